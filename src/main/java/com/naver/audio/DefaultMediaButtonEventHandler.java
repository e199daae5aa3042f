/*
 * Turns media-button intents into string commands for the configured media service.
 * handlerMediaButtonIntent reads the KeyEvent from the intent, acts only on key-down and maps each
 * key code to a command. startMediaPlaybackCommand wraps that command in an explicit service
 * intent and starts it through ServiceUtils. Both methods read the shared PlaybackSettings
 * configuration and silently do nothing while it is null, so PlaybackSettings must be initialized
 * before any button event arrives.
 */
package com.naver.audio;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.naver.playback.MediaButtonEventHandler;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.utils.ServiceUtils;

/**
 * 미디어 버튼 (ex. 물리적인 미디어 버튼, 이어셋의 미디어 버튼) 이벤트를 핸들링 할 클래스
 */
public class DefaultMediaButtonEventHandler implements MediaButtonEventHandler {

    @Override
    public void handlerMediaButtonIntent(Context context, Intent intent) {
        PlaybackConfiguration config = PlaybackSettings.getConfiguration();
        if(config == null){
            return;
        }

        // An intent without EXTRA_KEY_EVENT is ignored.
        final KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (keyEvent == null) {
            return;
        }

        int action = keyEvent.getAction();
        int keyCode = keyEvent.getKeyCode();
        PlaybackLogger.d("handlerMediaButtonIntent : " + keyCode + "_" + action);
        // Only ACTION_DOWN issues commands, and key-up and other actions fall through, so one
        // press sends one command rather than two.
        switch (action) {
            case KeyEvent.ACTION_DOWN:
                switch (keyCode) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        // 리스너가 있으면 헤드셋 버튼 입력은 HeadsetHookButtonStateHelper가 처리
                        if(HeadsetHookButtonStateHelper.INSTANCE.onHeadsetHookEvent()){
                            break;
                        }

                        // Reached only when no headset listener is registered, because the helper
                        // then returns false and leaves the press to this handler.
                        startMediaPlaybackCommand(context, "toggle_play");
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        // Play/pause, stop and pause are dropped unless the configured service
                        // class is reported running, while previous, next and play start it in any
                        // case.
                        if(ServiceUtils.checkServiceRunning(context, config.getMediaServiceClazz())) {
                            startMediaPlaybackCommand(context, "toggle_play");
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        if(ServiceUtils.checkServiceRunning(context, config.getMediaServiceClazz())) {
                            startMediaPlaybackCommand(context, "stop");
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        startMediaPlaybackCommand(context, "playPrev");
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        startMediaPlaybackCommand(context, "playNext");
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        if(ServiceUtils.checkServiceRunning(context, config.getMediaServiceClazz())) {
                            startMediaPlaybackCommand(context, "pause");
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        startMediaPlaybackCommand(context, "play");
                        break;
                }
                break;
            case KeyEvent.ACTION_UP:
                break;
            default:
                break;
        }
    }

    @Override
    public void startMediaPlaybackCommand(Context context, String commandValue) {
        PlaybackConfiguration config = PlaybackSettings.getConfiguration();
        if(config == null){
            return;
        }
        // Explicit intent to the configured service class; the command string travels in the
        // command extra, and the origin extra is set to the wildcard value.
        Intent intent = new Intent(context, config.getMediaServiceClazz());
        intent.setAction("com.naver.playback.ACTION_SERVICE");
        intent.putExtra("com.naver.playback.PLAYER_EVENT_FROM", "com.naver.playback.WILDCARD");
        intent.putExtra("com.naver.playback.command", commandValue);
        ServiceUtils.startForegroundServiceSafety(context, intent);
    }

    @Override
    public void onTogglePlay(Context context) {
        // Sends the same toggle_play command that a headset hook press sends when no listener is
        // set.
        startMediaPlaybackCommand(context, "toggle_play");
    }
}
