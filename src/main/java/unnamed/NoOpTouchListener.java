/*
 * Touch listener that ignores its view argument and returns false, so no touch is consumed and the
 * touched view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.view.CListGridView;

public final class NoOpTouchListener implements View.OnTouchListener {
    public NoOpTouchListener(CListGridView view) {
		
	}

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
