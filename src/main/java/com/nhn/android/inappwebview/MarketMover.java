package com.nhn.android.inappwebview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the package a subclass names.
 */
public abstract class MarketMover implements MarketMovable {
    protected Context context;

    public MarketMover(Context context) {
        this.context = context;
    }

    protected abstract String getAppPackageName();

    @Override
    public void move() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getAppPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
