/*
 * Inflates the basic view template into this LinearLayout and exposes its FrameImageView through
 * the public image field, with the same body as FrameImageLayout.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.FrameImageView;
import cn.zhui.client3715326.component.ModulePageLayout;

public final class BannerImageLayout extends LinearLayout {
	public FrameImageView image;
	
	public BannerImageLayout(ModulePageLayout owner, Context context) {
		super(context);
		inflate(context, R.layout.template_basic_view, this);
		image = (FrameImageView) findViewById(R.id.basicImageView);
	}
}
