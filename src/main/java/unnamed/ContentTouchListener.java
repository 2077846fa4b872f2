/*
 * Records where a finger starts and where it moves over the content view, and uses that to decide
 * whether the enclosing sliding layout may take touches. It also reveals the menu and back
 * controls. The start X is stored on the view at ACTION_DOWN and the current X at each
 * ACTION_MOVE.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	private ActionItem item;
	private ContentShowView view;

	public ContentTouchListener(ContentShowView view,
			ActionItem item)
	{
		this.view = view;
		this.item = item;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		// This runs on every touch event, not only on down, unless the item's display mode is 1.
		if (this.item.displayMode != 1)
		{
			view.toolbar.setVisibility(View.GONE);
			this.view.menu.setVisibility(View.VISIBLE);
			this.view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			view.x1 = event.getX();
			if (!v.hasFocus())
			{
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
			{
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			view.x2 = event.getX();
			// let the outer layout take the swipe only when the content is scrolled to its left edge
			if ((v.getScrollX() == 0)
					&& (view.x1 - view.x2 < 0.0D))
			{
				view.context.slidingLayout.setTouchable(true);
			}else
			{
				view.context.slidingLayout.setTouchable(false);
			}
			break;
			default:
				break;
		}
		
		// Returning false leaves the event unconsumed, so the view's own scrolling still runs.
		return false;
	}
}
