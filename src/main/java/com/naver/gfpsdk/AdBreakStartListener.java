/*
 * Start listener for an in-stream ad manager that carries the ad break session it was created for.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

public final class AdBreakStartListener implements BaseInStreamAdManager.OnStartListener {
    @NonNull
    public final VideoAdBreakManager.AdBreakSession session;

    public AdBreakStartListener(@NonNull VideoAdBreakManager.AdBreakSession session) {
        this.session = session;
    }
}
