/*
 * Runs on the UI handler after a failed page load. It applies the failed status to CListFullView
 * and replaces the list's adapter with one that shows a single row holding the status message.
 */
package unnamed;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListFullPostAdapterRunnable implements Runnable {

    private ListFullLoadRunnable parentTask;

    private ApiResult2 result;

    private String text;

    ListFullPostAdapterRunnable(ListFullLoadRunnable parentTask, ApiResult2 result, String text) {
        this.parentTask = parentTask;
        this.result = result;
        this.text = text;
    }

    @Override
    public final void run() {
        parentTask.listFullView.applyStatus(result);
        ArrayList listItems = new ArrayList();
        // The "text" key must match the from array below so that SimpleMapAdapter binds the
        // message into the no_detail_result view.
        HashMap map = new HashMap(); //提示项目
        map.put("text", text);
        listItems.add(map);
        SimpleMapAdapter adapter = new SimpleMapAdapter(
                CListFullView.getActivity(parentTask.listFullView),
                listItems, 2130903103,
                new String[]{"text"}, new int[]{R.id.no_detail_result});
        CListFullView.getListView(parentTask.listFullView).setAdapter(adapter);
    }

}
