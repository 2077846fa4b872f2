/*
 * Holds the views of one shop row so AroundShopAdapter looks them up once per inflated row; the
 * constructor's argument is not kept.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3715326.component.RoundImageView;
import cn.zhui.client3715326.view.WeShopAroundView;

public final class AroundItemHolder {
	RoundImageView photo;
	TextView discountText;
	TextView nameText;
	TextView hoursText;
	TextView addressText;
	
	public AroundItemHolder(WeShopAroundView around) {
		
	}
}
