/*
 * MarketMover subclass whose app package name is the string given to its constructor, returned
 * unchanged by getAppPackageName.
 */
package com.nhn.android.inappwebview;

import android.content.Context;

public class GeneralMarketMover extends MarketMover {
    private String packageName;

    public GeneralMarketMover(Context context, String packageName) {
        super(context);
        this.packageName = packageName;
    }

    protected String getAppPackageName() {
        return this.packageName;
    }
}
