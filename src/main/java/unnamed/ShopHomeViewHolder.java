/*
 * Caches the views of one shop home row, one set for each side, so ShopHomeAdapter looks them up
 * only when it inflates a row; the constructor argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.view.WeShopShopHomeView;

public final class ShopHomeViewHolder {
	
	LinearLayout leftContainer;
	
	LinearLayout rightContainer;
	
	RelativeLayout leftImageHolder;
	
	RelativeLayout rightImageHolder;
		
	ImageView leftImage;
	
	ImageView rightImage;
	
	TextView leftTitle;
	
	TextView rightTitle;
	
	TextView leftPrice;
	
	TextView rightPrice;

	ShopHomeViewHolder(WeShopShopHomeView shopHomeView) {

	}

}
