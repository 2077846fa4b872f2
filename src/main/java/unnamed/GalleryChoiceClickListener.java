package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3715326.view.CListGalleryView;

public final class GalleryChoiceClickListener implements DialogInterface.OnClickListener {
    private CListGalleryView gallery;
    private ApiResult2 result;
    private Context context;
    private CharSequence[] items;


    public GalleryChoiceClickListener(CListGalleryView gallery, ApiResult2 result, Context context, CharSequence[] items) {
        this.gallery = gallery;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog lists the result's actions first, then a retry entry at index actions.size()
        // unless noReload is set. With 3 actions, retry is index 3.
        if (which < result.actions.size()) {
            ActionLauncher.launch(context, result.actions.get(which), null);
        } else if (which == result.actions.size() && !result.noReload) {
            new Thread(CListGalleryView.getFetchTask(gallery)).start();
        } else {
            CharSequence[] choices = this.items;
        }
    }
}
