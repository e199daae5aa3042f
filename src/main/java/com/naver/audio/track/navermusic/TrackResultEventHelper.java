/*
 * Folds the message parts of a server track result into one DisplayMessage, then either aborts
 * playback or broadcasts that message. Both public entry points only pull the parts out and funnel
 * them into dispatchEvent. When the next action is "STOP" or "STOP_AND_START", a
 * DisallowedPlaybackException carrying the message is thrown, so callers must handle it, and in
 * that case nothing is broadcast.
 */
package com.naver.audio.track.navermusic;

import com.naver.audio.SoriPlaybackEventUtils;
import com.naver.audio.service.music.Dialog;
import com.naver.audio.service.music.Notification;
import com.naver.audio.service.music.PlayerDialog;
import com.naver.audio.service.music.TrackLogResult;
import com.naver.audio.service.music.TrackResult;
import com.naver.playback.DisplayMessage;

/**
 * TrackResult에 포함된 Notification, Dialog, PlayerDialog를 처리한다.
 */
public class TrackResultEventHelper {

    /**
     * Any part may be null; only trackResult itself must be non-null.
     */
    public static void parseAndProcessEvent(TrackResult trackResult) throws DisallowedPlaybackException {
        Notification notification = trackResult.getNotification();
        Dialog dialog = trackResult.getDialog();
        PlayerDialog playerDialog = trackResult.getPlayerDialog();
        String nextAction = trackResult.getNextAction();
        dispatchEvent(notification, dialog, playerDialog, nextAction);
    }

    public static void parseAndProcessEvent(TrackLogResult trackLogResult) throws DisallowedPlaybackException {
        // for TrackLogResult
        Notification notification = trackLogResult.getNotification();
        Dialog dialog = trackLogResult.getDialog();
        String nextAction = trackLogResult.getNextAction();
        // The log result supplies no player dialog, so null is passed and that step is skipped.
        dispatchEvent(notification, dialog, null, nextAction);
    }

    private static void dispatchEvent(Notification notification, Dialog dialog, PlayerDialog playerDialog, String nextAction) throws DisallowedPlaybackException {
        // Every displayed part is parsed into this one message, in the order notification, dialog,
        // player dialog.
        DisplayMessage displayMessage = NaverMusicDisplayMessage.Factory.create();
        // Set only when some part has its display flag on; it decides whether the message is
        // broadcast.
        boolean bHasMessages = false;
        if (notification != null) {
            if (notification.isDisplay()) {
                NaverMusicDisplayMessage.Parser.parseNotification(notification, displayMessage);
                bHasMessages = true;
            }
        }
        if (dialog != null) {
            if (dialog.isDisplay()) {
                NaverMusicDisplayMessage.Parser.parseDialog(dialog, displayMessage);
                bHasMessages = true;
            }
        }
        if (playerDialog != null) {
            if (playerDialog.isDisplay()) {
                NaverMusicDisplayMessage.Parser.parsePlayerDialog(playerDialog, displayMessage);
                bHasMessages = true;
            }
        }
        // The stop checks run before the broadcast, so on a stop the message travels only inside
        // the exception, even when no part was displayed. "STOP" maps to code 2 and
        // "STOP_AND_START" to code 1. A null or other action falls through.
        if ("STOP".equals(nextAction)) {
            throw new DisallowedPlaybackException(2, displayMessage);
        } else if ("STOP_AND_START".equals(nextAction)) {
            throw new DisallowedPlaybackException(1, displayMessage);
        }
        // Reached only when playback may continue; with no displayed part, nothing is sent.
        if (bHasMessages) {
            SoriPlaybackEventUtils.sendDisplayMessage("com.naver.playback.WILDCARD", displayMessage);
        }
    }

}
