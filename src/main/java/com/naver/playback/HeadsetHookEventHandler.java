/*
 * Base for handling a headset hook button press, given the context and key code, and reporting
 * through the boolean result.
 */
package com.naver.playback;

import android.content.Context;

public abstract  class HeadsetHookEventHandler {

    public abstract boolean onHeadsetHookButtonDown(Context context, int keyCode);
}
