/*
 * On refresh, passes the evaluation view's own current rating back to setRating, so whatever
 * setRating does runs again with an unchanged value.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopEvaluationView;

/**
 * 刷新服务评价星级
 */
public final class WeShopEvaluationRefresher implements ActionCallback {
	
	/** 服评视图 */
	private WeShopEvaluationView view;

	/**
	 * @param view 服评视图
	 */
	public WeShopEvaluationRefresher(
			WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public void refresh() {
		WeShopEvaluationView.setRating(this.view, WeShopEvaluationView.getRating(this.view));
	}
	
}
