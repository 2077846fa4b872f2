/*
 * Updates the remaining-characters label of the evaluation input after each edit; the other two
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3715326.view.WeShopEvaluationView;

/**
 * 评价文本输入监听
 */
public final class WeShopEvaluationTextWatcher implements TextWatcher {
	
	/** 服评视图 */
	private WeShopEvaluationView view;

	/**
	 * @param view 服评视图
	 */
	public WeShopEvaluationTextWatcher(
			WeShopEvaluationView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// Remaining is 140 minus the current length; e.g. 25 characters give 115, which replaces
		// every "#" in the template string. The value goes negative past 140 characters if the
		// input allows them.
		int remaining = 140 - s.length();
		WeShopEvaluationView.getCountText(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(2131165614).replace("#", String.valueOf(remaining)));
	}
	
}
