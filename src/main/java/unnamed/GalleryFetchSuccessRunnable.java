/*
 * Posted through the gallery's handler by GalleryFetchTask when the server answered but marked the
 * result as failed. On that handler's thread it passes the failed result to the gallery's
 * showResultChoices, with the gallery's activity as context.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GalleryFetchSuccessRunnable implements Runnable {
    private GalleryFetchTask task;
    private ApiResult2 result;
    private String text;

    GalleryFetchSuccessRunnable(GalleryFetchTask task, ApiResult2 result, String text) {
        this.task = task;
        this.result = result;
        this.text = text;
    }

    @Override
    public void run() {
        task.gallery.showResultChoices(CListGalleryView.getActivity(task.gallery), result);
        List<Map<String, String>> menus = new ArrayList<Map<String, String>>();
        Map<String, String> menuItem = new HashMap<String, String>();
        menuItem.put("text", text);
        menus.add(menuItem);
    }
}
