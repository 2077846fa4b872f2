/*
 * Keeps a CShakeView and, on request, starts that view's shake detector, which it fetches through
 * a static accessor.
 */
package unnamed;

import cn.zhui.client3715326.view.CShakeView;

public class CShakeStarter {

    public final CShakeView shakeView;

    public CShakeStarter(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    public void startShake() {
        CShakeView.getShakeDetector(this.shakeView).start();
    }
}
