/*
 * Gives an article row press feedback: a highlight colour on touch down, then on release or cancel
 * the row's themed background comes back, with the theme 8 or 9 stripe for the position the
 * listener was created with.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.ModulePageLayout;

final class ArticleTouchListener implements View.OnTouchListener {
	ArticleTouchListener(ArticleListAdapter adapter, int position) { this.position = position; this.adapter = adapter; }
	private int position;
	private ArticleListAdapter adapter;
	
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if(motionEvent.getAction()==MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(R.color.transparent_yellow_c2));
		else if(motionEvent.getAction()!=MotionEvent.ACTION_MOVE) {
			if(adapter.config.theme != 0)
				view.setBackgroundColor(view.getResources().getColor(R.color.transparent_yellow_effect));
			ModulePageLayout.applyItemTheme(adapter.layout, view, adapter.config.theme);
			if(adapter.config.theme>7) {
				if(adapter.config.theme==8) {
					if(position % 2==0)
						view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).stripeEvenColor);
					else
						view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).stripeOddColor);
				} else if(adapter.config.theme==9) {
					if(position % 2==0)
						view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).altStripeEvenColor);
					else
						view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).altStripeOddColor);
				}
			}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
