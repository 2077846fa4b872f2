/*
 * Builds one banner gallery from the banner template, showing the page-dot indicator and hiding
 * the hint area. While it is built, it registers with the owning ModulePageLayout by appending to
 * the gallery touch-state and flag lists. It keeps its slot index so GalleryTouchListener can mark
 * this gallery as touched from down or move until up or cancel.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.ModulePageLayout;
import cn.zhui.client3715326.component.MyGallery;
import cn.zhui.client3715326.component.PointPageView;

public final class GalleryPageLayout extends LinearLayout {
	final ModulePageLayout layout;
	public MyGallery gallery;
	private RelativeLayout hint;
	public PointPageView pointView;
	
	int galleryIndex;
	boolean enabled = true;
	
	public GalleryPageLayout(ModulePageLayout owner, Context context) {
		super(context);
		this.layout = owner;
		inflate(context, R.layout.template_banner, this);
		gallery = (MyGallery) findViewById(R.id.galleryPageHintImages);
		hint = (RelativeLayout) findViewById(R.id.galleryPageHintLayout);
		pointView = (PointPageView) findViewById(R.id.galleryPagePointsView);
		pointView.setVisibility(View.VISIBLE);
		hint.setVisibility(View.GONE);
		// A spacing of -1 makes neighbouring gallery items overlap by one pixel.
		gallery.setSpacing(-1);
		// Both lists grow by one per gallery. galleryIndex is this gallery's slot, so the lists must
		// only grow in step and never shrink.
		ModulePageLayout.getGalleryTouchStates(owner).add(false);
		ModulePageLayout.getGalleryFlags(owner).add(true);
		// The slot is the last index after the append. For example, the third gallery appended to
		// the lists gets index 2.
		this.galleryIndex = ModulePageLayout.getGalleryTouchStates(owner).size()-1;
		
		gallery.setOnTouchListener(new GalleryTouchListener(this, owner));
	}
	
	public final void setPointIndex(int index) {
		// Only the dot indicator moves. The gallery's own selection is not changed here.
		pointView.setPageIndex(index);
	}
}
