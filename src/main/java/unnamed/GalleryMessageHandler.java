/*
 * Handler built per gallery that adds no message handling of its own beyond the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3715326.view.CListGalleryView;

public final class GalleryMessageHandler extends Handler {
    public GalleryMessageHandler(CListGalleryView gallery) {

    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
