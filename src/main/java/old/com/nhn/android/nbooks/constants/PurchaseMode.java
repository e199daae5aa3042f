/*
 * getContentsPaymentType maps LENDING_MODE to "LEND" and anything else, null included, to "BUY".
 */
package old.com.nhn.android.nbooks.constants;

public enum PurchaseMode {
    LENDING_MODE,
    EVERLASTING_MODE
    ;

    public static String getContentsPaymentType(PurchaseMode mode) {
        return mode == LENDING_MODE ? "LEND" : "BUY";
    }
}
