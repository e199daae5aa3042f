/*
 * MarketMover subclass whose package is the running app's own, read from the inherited context.
 */
package old.com.nhn.android.nbooks.urischeme.market;

import android.content.Context;

public class NaverBooksAppMarketMover extends MarketMover {

	public NaverBooksAppMarketMover(Context param) {
		super(param);
	}

	@Override
	protected String getAppPackage() {
		return context.getPackageName();
	}
}
