/*
 * Fades the HTML-mode hint view from fully opaque to transparent over 1000 ms.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3715326.HtmlModeActivity;

public final class FadeOutTask implements Runnable {
	private HtmlModeActivity activity;

	public FadeOutTask(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(1000);
		HtmlModeActivity.getHintView(activity).startAnimation(anim);
		// GONE is set right after the animation starts, without waiting for it to end.
		HtmlModeActivity.getHintView(activity).setVisibility(View.GONE);
	}
}
