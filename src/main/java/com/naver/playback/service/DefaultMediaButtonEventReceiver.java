/*
 * Handles incoming broadcast intents: a null intent is logged as a warning and ignored, every
 * other intent has its action logged, and only ACTION_MEDIA_BUTTON intents are handed, with the
 * context, to a DefaultMediaButtonEventHandler.
 */
package com.naver.playback.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.naver.audio.DefaultMediaButtonEventHandler;
import com.naver.playback.logging.PlaybackLogger;

public class DefaultMediaButtonEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            PlaybackLogger.w("## DefaultMediaButtonEventReceiver.onReceive() : intent == null");
            return;
        }
        PlaybackLogger.i("DefaultMediaButtonEventReceiver.onReceive() : " + intent.getAction());

        // A new handler is built for each broadcast, so this receiver keeps no handler between
        // button presses.
        DefaultMediaButtonEventHandler receiver = new DefaultMediaButtonEventHandler();
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            receiver.handlerMediaButtonIntent(context, intent);
        }
    }
}
