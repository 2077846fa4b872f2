/*
 * Keeps the SDK's result text and, on each check, parses it afresh with AlixResult and returns
 * verify's code for the given key.
 */
package unnamed;

/**
 * Checks a payment SDK's result text against the verify key of the pay info: 1 when the result is
 * signed for another order.
 */
final class PayResultChecker {
    private final String resultInfo;

    PayResultChecker(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    int check(String verifyKey) {
        return new AlixResult(resultInfo).verify(verifyKey);
    }
}
