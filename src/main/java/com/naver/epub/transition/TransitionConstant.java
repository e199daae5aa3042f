/*
 * Groups the enums shared by the transition code: the page-turn direction, whether a curl is
 * MENUAL (edge-started) or AUTO, the handler's state machine, and whether the touch was in the
 * upper or lower half.
 */
package com.naver.epub.transition;

public interface TransitionConstant {
    public static enum TransitionDirection {
        FROMRIGHT_TOLEFT, FROMLEFT_TORIGHT;

        private TransitionDirection() {
        }
    }

    public static enum TransitionMode {
        MENUAL, AUTO;

        private TransitionMode() {
        }
    }

    public static enum TransitionState {
        NONE, READY_FOR_START, ON_MOVE, FINISH_WITH_CANCEL, WAIT_FINISH_AUTO_CURL;

        private TransitionState() {
        }
    }

    public static enum TransitionVerticality {
        UPPER, LOWER;

        private TransitionVerticality() {
        }
    }
}
