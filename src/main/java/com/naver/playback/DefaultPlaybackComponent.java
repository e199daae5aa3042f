/*
 * Chooses which MediaService class to run. The in-process MediaPlaybackService is used on API 22
 * devices that DeviceInfoUtil reports as made by the listed manufacturer; otherwise the given
 * class is used, and the no-argument form defaults to RemoteMediaPlaybackService.
 */
package com.naver.playback;

import android.os.Build;

import com.naver.playback.service.MediaPlaybackService;
import com.naver.playback.service.RemoteMediaPlaybackService;
import com.naver.playback.utils.DeviceInfoUtil;

public class DefaultPlaybackComponent {

    public static Class<? extends MediaService> resolveMediaServiceClazz() {
        return resolveMediaServiceClazz(RemoteMediaPlaybackService.class);
    }

    public static Class<? extends MediaService> resolveMediaServiceClazz(Class<? extends MediaService> old) {
        // The override wins only when both conditions in isAffectedLgeDevice hold; on any other
        // API level the caller's class is returned unchanged.
        return isAffectedLgeDevice() ? MediaPlaybackService.class : old;
    }

    private static boolean isAffectedLgeDevice() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && DeviceInfoUtil.isDeviceMadeByLGE();
    }
}
