/*
 * MarketMover subclass whose getAppPackage hook returns one fixed package identifier.
 */
package old.com.nhn.android.nbooks.urischeme.market;

import android.content.Context;

public class BandAppMarketMover extends MarketMover {

    public BandAppMarketMover(Context param) {
        super(param);
    }

    @Override
    protected String getAppPackage() {
        return "com.nhn.android.band";
    }
}
