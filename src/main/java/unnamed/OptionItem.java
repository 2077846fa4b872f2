package unnamed;

import cn.zhui.client3715326.OptionListActivity;

/**
 * 
 * 应用显示列表项
 * 
 */
public final class OptionItem {
	
	/**
	 * 文本
	 */
	String text = "";
	
	/**
	 * 操作
	 */
	int action = 0;
	
	/**
	 * 应用显示列表项
	 * @param activity Activity
	 * @param text 文本
	 * @param action 操作
	 */
	public OptionItem(final OptionListActivity activity, final String text,
			final int action) {
		// action also serves as the item id and picks the click listener in OptionListAdapter.
		this.text = text;
		this.action = action;
	}
}
