/*
 * Filters broadcast playback events so that only those sent by the current player, or by any
 * player, are handled, then routes each recognized action to a subclass hook. onReceive logs the
 * action and hands off to handleEvent. handleEvent reads the sender id extra, matches the action
 * string, unpacks that action's extras and calls the matching abstract or deprecated callback. Two
 * actions, forced next and error, first start the configured media service with a command and then
 * run the hook. The boolean result tells a caller whether the event was consumed, and for queue
 * changes the subclass decides it.
 */
package com.naver.playback.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.naver.audio.SoriPlayerManager;
import com.naver.playback.DisplayMessage;
import com.naver.playback.IPlaybackEventReceiver;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackState;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.utils.ServiceUtils;

/**
 * Subclasses must implement the abstract hooks; the three deprecated request hooks default to
 * empty bodies, so overriding them is optional.
 */
abstract public class PlaybackEventReceiver extends IPlaybackEventReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is logged and dropped, because handleEvent dereferences it right away.
        if (intent == null) {
            PlaybackLogger.w("## PlaybackEventReceiver.onReceive() : intent == null");
            return;
        }

        PlaybackLogger.i("## PlaybackEventReceiver.onReceive() : " + intent.getAction());
        // The boolean result is ignored here; a subclass may call handleEvent itself to learn
        // whether an event was consumed.
        handleEvent(context, intent);
    }

    /**
     * Returns true when the action is recognized, even if its payload turns out to be missing.
     * Returns false when the sender does not match or the action is unknown. Example: an intent
     * from another player id returns false before the action is even read.
     */
    protected final boolean handleEvent(Context context, Intent intent) {

        // A missing extra yields null, which passes the filter only if the current player id is
        // also null, because TextUtils.equals treats two nulls as equal.
        String playerId = intent.getStringExtra("com.naver.playback.PLAYER_EVENT_FROM");
        // 모든 Player 또는 현재 Player에 의해 발신된 이벤트만 수신한다.
        // 이 외의 Player에서 발신된 정보는 취급하지 않는다.
        if (!TextUtils.equals(playerId, "com.naver.playback.WILDCARD")
                && !TextUtils.equals(playerId, SoriPlayerManager.INSTANCE.getCurrentPlayerId())) {
            return false;
        }

        String action = intent.getAction();

        // Absent or blank messages are swallowed, yet the event still counts as handled.
        if ("com.naver.playback.action.ACTION_DISPLAY_MSG".equals(action)) {
            DisplayMessage message = intent.getParcelableExtra("com.naver.playback.DISPLAY_MESSAGE");
            if (message != null && !TextUtils.isEmpty(message.getMessage())) {
                onDisplayMessage(message);
            }

            return true;
        }

        if ("com.naver.playback.action.REQUEST_PLAY_PREV".equals(action)) {
            onRequestPlayPrev();
            return true;
        }

        if ("com.naver.playback.action.REQUEST_PLAY_NEXT".equals(action)) {
            onRequestPlayNext();
            return true;
        }

        if ("com.naver.playback.action.REQUEST_PLAY_CURRENT".equals(action)) {
            onRequestPlayCurrent();
            return true;
        }

        // The service gets the play-next command before the hook runs, so the skip is issued even
        // though the hook's default body is empty.
        if ("com.naver.playback.action.FORCE_STOP_AND_PLAY_NEXT".equals(action)) {
            sendServiceCommand(context, PlaybackServiceCommand.CMD_PLAY_NEXT);
            onRequestPlayNext();
            return true;
        }

        // Without a snapshot the event is consumed silently.
        if ("com.naver.playback.action.ITEM_CHANGED_EVENT".equals(action)) {
            PlaybackSnapshot snapshot = intent.getParcelableExtra("com.naver.playback.PLAYBACK_STATE_SNAPSHOT");
            if (snapshot != null) {
                onItemChanged(snapshot);
            }

            return true;
        }

        if ("com.naver.playback.action.PLAYBACK_STATE_CHANGED".equals(action)) {
            PlaybackSnapshot snapshot = intent.getParcelableExtra("com.naver.playback.PLAYBACK_STATE_SNAPSHOT");
            if (snapshot != null) {
                onPlaybackStateChanged(snapshot);

                // The stopped hook runs after the general state hook, so a subclass sees the new
                // state first; the snapshot's playback must be non-null here.
                if (snapshot.getPlayback().getState() == PlaybackState.STOPPED) {
                    onPlaybackStopped();
                }
            }

            return true;
        }

        if ("com.naver.playback.action.ON_SEEK".equals(action)) {
            PlaybackSnapshot snapshot = intent.getParcelableExtra("com.naver.playback.PLAYBACK_STATE_SNAPSHOT");
            // Defaults to false when the extra is absent, so a seek counts as not user-initiated
            // unless flagged.
            boolean userSeeked = intent.getBooleanExtra("com.naver.playback.SEEK_BY_USER", false);
            if (snapshot != null) {
                onSeek(snapshot, userSeeked);
            }

            return true;
        }

        if ("com.naver.playback.action.PLAYER_CHANGED".equals(action)) {
            // Passes the sender id as read, which may be the wildcard string rather than a real
            // player id.
            onPlayerChanged(playerId);
            return true;
        }

        if ("com.naver.playback.action.ERROR".equals(action)) {
            // The service is asked to stop and drop its notification before the hook runs; the
            // exception handed on is not null-checked and may be null.
            sendServiceCommand(context, PlaybackServiceCommand.CMD_STOP_AND_REMOVE_NOTIFICATION);

            PlaybackException exception = intent.getParcelableExtra("com.naver.playback.PLAYBACK_EXCEPTION");
            onPlaybackError(exception);

            return true;
        }

        if ("com.naver.playback.action.CANCEL_RUNNING_FOREGROUND".equals(action)) {
            onCancelForeground();
            return true;
        }

        // The subclass's own return value becomes the result, which lets it report the event as
        // unhandled.
        if ("com.naver.playback.action.QUE_ITEMS_CHANGED".equals(action)) {
            return onQueueItemsChanged();
        }

        if ("com.naver.playback.action.PLAY_INDEX_CHANGED".equals(action)) {
            onPlayIndexChanged();
            return true;
        }

        return false;
    }

    /**
     * 특정 서비스 명령어 전송
     */
    protected void sendServiceCommand(Context context, String cmd) {
        // Without a configuration there is no service class to target, so the command is skipped
        // without any log.
        PlaybackConfiguration config = PlaybackSettings.getConfiguration();
        if (config == null) {
            return;
        }

        // The command travels as the KEY_CMD extra on an explicit intent carrying SERVICE_ACTION.
        Intent serviceIntent = new Intent(context, config.getMediaServiceClazz());
        serviceIntent.setAction(PlaybackServiceCommand.SERVICE_ACTION);
        serviceIntent.putExtra(PlaybackServiceCommand.KEY_CMD, cmd);

        ServiceUtils.startForegroundServiceSafety(context, serviceIntent);
    }

    @Deprecated
    protected void onRequestPlayCurrent() { }
    @Deprecated
    protected void onRequestPlayPrev() { }
    @Deprecated
    protected void onRequestPlayNext() { }
    protected abstract boolean onQueueItemsChanged();
    protected abstract void onDisplayMessage(DisplayMessage message);
    protected abstract void onPlayIndexChanged();
    protected abstract void onItemChanged(PlaybackSnapshot snapshot);
    protected abstract void onPlaybackStateChanged(PlaybackSnapshot snapshot);
    protected abstract void onSeek(PlaybackSnapshot snapshot, boolean userSeeked);
    protected abstract void onPlayerChanged(String playerId);

    protected abstract void onPlaybackError(PlaybackException exception);
    protected abstract void onPlaybackStopped();

    protected abstract void onCancelForeground();
}
