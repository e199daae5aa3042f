/*
 * Playback error raised when playback is disallowed. It carries a next-action code and a
 * DisplayMessage for the user. The exception message joins the two as "code && message", and
 * shouldReportError returns false so this case is excluded from error reporting. The constructor
 * is package-private, so only code in this package creates it.
 */
package com.naver.audio.track.navermusic;

import com.naver.playback.DisplayMessage;
import com.naver.playback.exception.PlaybackException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DisallowedPlaybackException extends PlaybackException {
    public static final int NEXT_ACTION_UNKNOWN = 0;
    public static final int NEXT_ACTION_STOP_AND_START = 1;
    public static final int NEXT_ACTION_STOP = 2;

    /**
     * Source-retention marker for int values that hold one of the NEXT_ACTION constants; it
     * performs no checking at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisallowedPlaybackNextAction {
    }

    private final int nextAction;
    private final DisplayMessage displayMsg;

    /**
     * For example, nextAction 2 produces the message "2 && " followed by the DisplayMessage's
     * string form.
     */
    DisallowedPlaybackException(@DisallowedPlaybackNextAction int nextAction, DisplayMessage displayMsg) {
        super(nextAction + " && " + displayMsg);
        this.nextAction = nextAction;
        this.displayMsg = displayMsg;
    }

    @DisallowedPlaybackNextAction
    public int getNextAction() {
        return nextAction;
    }

    public DisplayMessage getDisplayMsg() {
        return displayMsg;
    }

    @Override
    public String toString() {
        return "DisallowedPlaybackException{" +
                "nextAction='" + nextAction + '\'' +
                ", displayMsg=" + displayMsg +
                '}';
    }

    @Override
    public boolean shouldReportError() {
        return false;
    }
}
