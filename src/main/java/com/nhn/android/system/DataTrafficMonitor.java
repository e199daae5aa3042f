/*
 * Watches mobile receive traffic by sampling TrafficStats and warns with a toast when the average
 * of the last three deltas reaches 1048576 bytes. Samples live in static fields shared by all
 * instances. schedule posts task to the handler after 60 seconds, and DataTrafficTask samples and
 * then calls schedule again.
 */
package com.nhn.android.system;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.widget.Toast;

import com.nhn.android.log.Logger;

public class DataTrafficMonitor {

    Handler handler;
    Runnable task;

    /**
     * A three-slot ring of deltas; sampleIndex is the next slot to overwrite.
     */
    static long[] samples = new long[3];
    static int sampleIndex = 0;
    static long lastRx = 0;
    static Context appContext = null;
    static long lastCheckTime;

    static {

        DataTrafficMonitor.lastCheckTime = 0L;
    }

    public static void sampleTraffic() {
        final long rx = TrafficStats.getMobileRxBytes();
        DataTrafficMonitor.lastCheckTime = System.currentTimeMillis();
        // -1 means the counter is unsupported, so nothing is recorded and lastRx is left
        // unchanged.
        if (rx != -1L) {
            final long diff = rx - DataTrafficMonitor.lastRx;
            // Deltas above 1048576 are stored as 1048586. One spike with two zero slots then
            // averages 349528, below the threshold, so all three slots must be high. The first
            // sample measures against lastRx 0 and is usually capped.
            DataTrafficMonitor.samples[DataTrafficMonitor.sampleIndex] = ((diff > 1048576L) ? (1048576L + 10L) : diff);
            DataTrafficMonitor.sampleIndex = (DataTrafficMonitor.sampleIndex + 1) % DataTrafficMonitor.samples.length;
            DataTrafficMonitor.lastRx = rx;
            long sum = 0L;
            final long[] samples = DataTrafficMonitor.samples;
            final int length = samples.length;
            int i = 0;
            while (i < length) {
                sum += samples[i];
                ++i;
            }
            Logger.log("TRAFFIC", String.format("Rx-%d avg-%d diff-%d", rx, sum / DataTrafficMonitor.samples.length, diff));
            // Uses an integer average; for example, slots 1048586, 1048586 and 1048576 give
            // 1048582, which shows the toast when appContext is set.
            if (sum / DataTrafficMonitor.samples.length >= 1048576L && DataTrafficMonitor.appContext != null) {
                Toast.makeText(DataTrafficMonitor.appContext, "\uacbd\uace0: \uacfc\ub3c4\ud55c \ubb34\uc120 \ub370\uc774\ud130(3G/LTE)\ub97c \uc0ac\uc6a9\ud558\uace0 \uacc4\uc2ed\ub2c8\ub2e4. \ubb34\ud55c \uc694\uae08\uc81c\uac00 \uc544\ub2c8\uba74 \uacfc\ub3c4\ud55c \uc694\uae08\uc774 \ub098\uc62c \uc218 \uc788\uc73c\ubbc0\ub85c \ub879\uc778 \ubd80\ud0c1\ub4dc\ub9bd\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void schedule() {
        if (this.handler != null) {
            this.handler.postDelayed(this.task, 60000L);
        }
    }
}
