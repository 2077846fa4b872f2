// Stand-in for the Alipay mobile payment SDK's client (billing): no payment service is reached.
// A payment is answered as cancelled by the user (result status 6001); only a test sets another
// status, 9000 for a paid order, whose result then carries the order's info back with its sign.
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class AlipayClient {
    /** The result status of the next payments; only a test sets another than 6001. */
    public static String resultStatus = "6001";

    /** Sends the payment's result text to the handler as message what; true when the payment started. */
    public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
        String result = resultStatus.equals("9000") ? orderInfo + "&success=\"true\"" : "";
        handler.sendMessage(handler.obtainMessage(what, "resultStatus={" + resultStatus + "};memo={};result={"
                + result + "}"));
        return true;
    }
}
