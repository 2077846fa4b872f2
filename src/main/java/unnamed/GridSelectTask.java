/*
 * Runs on the grid's handler after GridFetchTask gets an unsuccessful status, and hands the grid's
 * activity and that status result to the grid view's showFailure.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class GridSelectTask implements Runnable
{
	private GridFetchTask owner;
	private ApiResult2 result;
	private String text;
	
	GridSelectTask(GridFetchTask owner, ApiResult2 result, String message)
	{
		this.owner = owner;
		this.result = result;
		text = message;
	}
	
	@Override
	public final void run()
	{
		owner.gridView.showFailure(CListGridView.getActivity(owner.gridView), result);
		ArrayList<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
		Map<String, Object> t = new HashMap<String, Object>();
		t.put("text", text);
		dataList.add(t);
	}
}
