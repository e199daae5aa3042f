/*
 * Runs on the owner's handler and uses the owner's activity counts to decide whether the app has
 * moved to the foreground or the background, broadcasting the change.
 */
package com.nhn.android.system;

import android.os.PowerManager;

class AppActiveCheckTask implements Runnable {

    AppActiveCallback owner;

    // 시작된 액티비티 수로 포그라운드/백그라운드 전환을 판단하여 알린다.
    @Override
    public void run() {
        // Going to the foreground needs at least one started activity while flagged as background.
        // The SCREEN_ON extra is the inverse of the screen state saved on going to background,
        // which is then reset.
        if ((owner.startedCount >= 1) && owner.inBackground) {
            owner.log("Go to FG", 0);
            owner.inBackground = false;
            AppActiveChecker.sendBroadcast(owner.context, "com.nhn.android.common.APP_ACTIVATED", !owner.wasScreenOn, false);
            owner.wasScreenOn = false;
        } else {
            if (owner.startedCount == 0) {
                // A pending resume delays the decision by one handler pass, so zero started
                // activities is checked once more before it counts as background.
                if (owner.resumePending) {
                    owner.resumePending = false;
                    owner.handler.post(owner.checkRunnable);
                    return;
                }
                // With no created activities left, no background event is sent.
                if (owner.resumePending || owner.createdCount <= 0) {
                    return;
                }
                owner.wasScreenOn = ((PowerManager) owner.context.getSystemService("power")).isScreenOn();
                owner.log("Go to BG", 0);
                owner.inBackground = true;
                AppActiveChecker.sendBroadcast(owner.context, "com.nhn.android.common.APP_DEACTIVATED", !owner.wasScreenOn, false);
            }
        }
    }

}
