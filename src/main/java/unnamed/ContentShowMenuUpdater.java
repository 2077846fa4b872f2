/*
 * Hands a menu to a ContentShowView and reloads it, passing true only when the view's OrgURL is
 * non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3715326.view.ContentShowView;

public class ContentShowMenuUpdater {

    public final ContentShowView contentView;

    public ContentShowMenuUpdater(ContentShowView view) {
        this.contentView = view;
    }

    public void updateMenu(Menu menu) {
        this.contentView.mMenu = menu;
        this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
    }
}
