// Stand-in for the UnionPay payment plugin's launcher (billing): the payment starts the plugin's
// pay page for the result (request 10, "pay_result" success/fail/cancel); where no plugin is
// installed, as here unless a test installs one, the payment is refused with -1.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class UnionPayLauncher {
    public static final String ACTION_PAY = "com.unionpay.uppay.PAY";
    public static final int REQUEST_PAY = 10;

    private UnionPayLauncher() {
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(ACTION_PAY).putExtra("tn", tn).putExtra("mode", mode);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return -1;
        }
        activity.startActivityForResult(intent, REQUEST_PAY);
        return 0;
    }
}
