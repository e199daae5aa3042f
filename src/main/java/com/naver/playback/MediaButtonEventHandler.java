/*
 * Interface for handling media button intents, toggling play, and starting a command named by a
 * string.
 */
package com.naver.playback;

import android.content.Context;
import android.content.Intent;

public interface MediaButtonEventHandler {

    void startMediaPlaybackCommand(Context context, String cmd);

    void onTogglePlay(Context context);

    void handlerMediaButtonIntent(Context context, Intent inputIntent);

}
