/*
 * Filters page-move log events so that each start is reported once and then followed by its
 * matching end. The generic PAGE_MOVE_END is turned into the end type that matches the pending
 * start.
 */
package com.naver.epub.api.callback;

public class SPLogManager {

    /**
     * Shared by all callers and all listeners; null means no move is pending or the sequence
     * broke.
     */
    private static SPLogType lastLogType;

    private static void notifyListener(EPubSPLogListener listener, SPLogType logtype) {
        if (listener != null) {
            listener.onLogEvent(logtype);
        }
    }

    public static synchronized void logPageMove(EPubSPLogListener listener, SPLogType logtype) {
        if (logtype == SPLogType.PAGE_GENERAL_MOVE_START || logtype == SPLogType.PAGE_JUMP_MOVE_START) {

            // A start arriving while another start is pending resets the state silently, so the
            // next start is accepted.
            if (lastLogType == null || lastLogType == SPLogType.PAGE_GENERAL_MOVE_END || lastLogType == SPLogType.PAGE_JUMP_MOVE_END) {
                lastLogType = logtype;
                notifyListener(listener, logtype);
            } else {
                lastLogType = null;
            }

        } else if (logtype == SPLogType.PAGE_MOVE_END) {

            // Example: GENERAL_START then PAGE_MOVE_END notifies GENERAL_MOVE_END; a second
            // PAGE_MOVE_END then resets the state to null silently.
            if (lastLogType == SPLogType.PAGE_GENERAL_MOVE_START) {
                lastLogType = SPLogType.PAGE_GENERAL_MOVE_END;
                notifyListener(listener, lastLogType);
            } else if (lastLogType == SPLogType.PAGE_JUMP_MOVE_START) {
                lastLogType = SPLogType.PAGE_JUMP_MOVE_END;
                notifyListener(listener, lastLogType);
            } else {
                lastLogType = null;
            }

        } else {
            lastLogType = null;
        }
    }
}
