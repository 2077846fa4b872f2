package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	private GalleryPageLayout owner;

	GalleryTouchListener(GalleryPageLayout owner, ModulePageLayout parentLayout) {
		this.owner = owner;
	}

	/**
	 * Down and move mark this gallery as touched, and up or cancel clears the mark. Returning false lets the
	 * gallery still handle the event.
	 */
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if(motionEvent.getAction()==MotionEvent.ACTION_DOWN || motionEvent.getAction()==MotionEvent.ACTION_MOVE)
			ModulePageLayout.getGalleryTouchStates(owner.layout).set(owner.galleryIndex, true);
		else if(motionEvent.getAction()==MotionEvent.ACTION_UP || motionEvent.getAction()==MotionEvent.ACTION_CANCEL)
			ModulePageLayout.getGalleryTouchStates(owner.layout).set(owner.galleryIndex, false);
		return false;
	}
}
