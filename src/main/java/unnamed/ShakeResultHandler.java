/*
 * Runs on the UI thread once a shake's result is in CShakeView. It fills the title, message, image
 * and open button on success, or only the status message on failure, and then starts listening for
 * the next shake.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CShakeView;

/**
 * Shows what a shake brought: its title and message, and a button that opens its item; a failed
 * status shows its message alone. Then the page waits for the next shake.
 */
public final class ShakeResultHandler implements Runnable {
    final CShakeView shakeView;

    public ShakeResultHandler(CShakeView view) {
        shakeView = view;
    }

    public final void run() {
        ActionResult result = CShakeView.getShakeResult(shakeView);
        if (result.status.success) {
            CShakeView.getTitleView(shakeView).setText(result.title);
            CShakeView.getMessageView(shakeView).setText(result.message);
            CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView),
                    ApiClient.getImageUrl(CShakeView.getActivity(shakeView), result.imageUrl, 0, 0),
                    CShakeView.getImageView(shakeView), null, 0, 0, null, 0);
            // The open button is visible only when the result has actions; its listener is set
            // either way.
            CShakeView.getOpenButton(shakeView).setVisibility(result.actions.size() > 0 ? View.VISIBLE : View.GONE);
            CShakeView.getOpenButton(shakeView).setOnClickListener(new ActionClickListener(this));
        } else {
            // The message is cleared so no text from an earlier shake remains beside the failure
            // message.
            CShakeView.getTitleView(shakeView).setText(result.status.message);
            CShakeView.getMessageView(shakeView).setText("");
            CShakeView.getOpenButton(shakeView).setVisibility(View.GONE);
        }
        // The next shake is started on both paths, after the result has been shown.
        new CShakeStarter(shakeView).startShake();
    }
}
