package old.com.nhn.android.nbooks.urischeme.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import old.com.nhn.android.nbooks.utils.DebugLogger;

/**
 * Opens the store page of the app that a subclass names (used when a share target app is
 * missing).
 */
public abstract class MarketMover implements MarketMovable {
    private static final String TAG = "MarketMover";
    protected Context context;

    public MarketMover(Context context) {
        this.context = context;
    }

    protected abstract String getAppPackage();

    public void moveToMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getAppPackage()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLogger.warning(TAG, e.getMessage());
        }
    }
}
