/*
 * Posted to the UI handler when a page load returns an unsuccessful result. It asks the view to
 * show its result dialog for that ApiResult2 in the view's activity. It also builds a one-entry
 * list that maps "text" to the result message.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class LoadResultPoster implements Runnable
{

	private ApiResult2 result;
	private String text;
	private LoadDataTask loader;
	
	LoadResultPoster(LoadDataTask loader,ApiResult2 result,String text) {
		this.loader = loader;
		this.result = result;
		this.text = text;
	}
	
	public final void run()
	{
    	loader.view.showResultDialog(CListGridImgTxtView.getBaseActivity(loader.view), result);
        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> item = new HashMap<String, String>();
        item.put("text", text);
        list.add(item);
	}
}
