/*
 * MarketMover subclass whose getAppPackage hook always returns one fixed package identifier.
 */
package old.com.nhn.android.nbooks.urischeme.market;

import android.content.Context;

public class NaverCafeAppMarketMover extends MarketMover {

    public NaverCafeAppMarketMover(Context param) {
        super(param);
    }

    @Override
    protected String getAppPackage() {
        return "com.nhn.android.navercafe";
    }
}
