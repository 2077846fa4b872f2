package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.ModulePageLayout;

final class ArticleTouchListener implements View.OnTouchListener {
	ArticleTouchListener(ArticleListAdapter holder, int position) { this.position = position; this._this = holder; }
	private int position;
	private ArticleListAdapter _this;
	
	/**
	 * Down paints the pressed highlight. Any action other than move, such as up or cancel,
	 * restores the themed background, including the even/odd stripe for themes 8 and 9.
	 */
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if(motionEvent.getAction()==MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(R.color.transparent_yellow_c2));
		else if(motionEvent.getAction()!=MotionEvent.ACTION_MOVE) {
			// The effect colour is set first, so applyItemTheme and the stripe colours below can
			// override it.
			if(_this.config.theme != 0)
				view.setBackgroundColor(view.getResources().getColor(R.color.transparent_yellow_effect));
			ModulePageLayout.applyItemTheme(_this.layout, view, _this.config.theme);
			if(_this.config.theme>7) {
				if(_this.config.theme==8) {
					if(position % 2==0)
						view.setBackgroundColor(ModulePageLayout.getColorScheme(_this.layout).stripeEvenColor);
					else
						view.setBackgroundColor(ModulePageLayout.getColorScheme(_this.layout).stripeOddColor);
				} else if(_this.config.theme==9) {
					if(position % 2==0)
						view.setBackgroundColor(ModulePageLayout.getColorScheme(_this.layout).altStripeEvenColor);
					else
						view.setBackgroundColor(ModulePageLayout.getColorScheme(_this.layout).altStripeOddColor);
				}
			}
		}
		// Returning false lets the click listener still receive the tap.
		return false;
	}
}
