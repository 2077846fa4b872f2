// Stand-in for the Alipay SDK's result checker: a payment's result is checked against the sign
// the server gave for the order (the verify key) instead of the service's public key.
package unnamed;

public final class AlixResult {
    private final String result;

    public AlixResult(String result) {
        this.result = result;
    }

    /** 1 when the result carries a sign other than the key; 0 when it carries the key or none. */
    public int verify(String key) {
        int at = result.indexOf("sign=\"");
        if (at < 0) {
            return 0;
        }
        String sign = result.substring(at + 6, result.indexOf('"', at + 6));
        return sign.equals(key) ? 0 : 1;
    }
}
