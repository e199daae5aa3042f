package com.naver.playback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/**
 * Playback 상태를 나타내는 constants.
 *
 */
public enum PlaybackState implements Parcelable {
    /**
     * 아무것도 하지 않는 상태. 초기 상태에서 이 상태로 시작한다
     */
    IDLE,

    /**
     * 재생할 컨텐츠를 준비한다. 컨텐츠 정보를 업데이트, 재생 옵션 업데이트 등을 한다
     */
    PREPARING_SOURCE,

    /**
     * 미디어를 재생할 준비를 한다. 미디어 소스를 로딩하여 미디어를 재생할 준비가 된 상태로 간다
     */
    LOADING_SOURCE,

    /**
     * 재생 중
     */
    PLAYING,

    /**
     * 미디어 재생을 잠시 중지한 상태
     */
    PAUSED,

    /**
     * 미디어 재생이 완료된 상태
     */
    COMPLETED,

    /**
     * 미디어를 건너뛴 상태
     */
    SKIPPED,

    /**
     * 하나의 미디어가 관여 중이 아닌 상태
     */
    STOPPED,

    /**
     * 에러가 발생한 상태
     */
    ERROR;

    /**
     * Parcels carry only the ordinal, so reordering, inserting or removing constants changes what
     * an already written parcel decodes to.
     */
    public static final Creator<PlaybackState> CREATOR = new Creator<PlaybackState>() {
        @Override
        public PlaybackState createFromParcel(Parcel in) {
            // An int outside 0..values().length-1 throws ArrayIndexOutOfBoundsException instead of
            // yielding a state.
            return PlaybackState.values()[in.readInt()];
        }

        @Override
        public PlaybackState[] newArray(int size) {
            return new PlaybackState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    /**
     * Transition table. STOPPED and ERROR can only go back to IDLE or PREPARING_SOURCE, so a new
     * source must be prepared before playing again.
     */
    public static class Utils {

        /**
         * 상태 전환 유틸리티 함수
         * @param from 전환 할 내부 상태
         * @param to 전환 될 내부 상태
         * @return 상태 전환 가능 여부
         */
        public static boolean isValidStateTransition(PlaybackState from, PlaybackState to) {
            // A null from throws NullPointerException at the switch; a target not in the list
            // makes contains() return false.
            switch (from) {
                case IDLE:
                    // IDLE may move to any other state, including PLAYING directly; only IDLE to
                    // IDLE is rejected.
                    return to != IDLE;

                case PREPARING_SOURCE:
                    return preparingSourceTargets.contains(to);

                case LOADING_SOURCE:
                    return loadingSourceTargets.contains(to);

                case PLAYING:
                    return playingTargets.contains(to);

                case PAUSED:
                    return pausedTargets.contains(to);

                case COMPLETED:
                    return completedTargets.contains(to);

                case SKIPPED:
                    return skippedTargets.contains(to);

                case STOPPED:
                    return stoppedTargets.contains(to);

                case ERROR:
                    return errorTargets.contains(to);

                default:
                    return false;
            }
        }

        /**
         * 재생 준비가 된 상태인지 여부
         *
         * @return 준비가 되었으면 true
         */
        public static boolean isReadyToPlay(PlaybackState state) {
            // LOADING_SOURCE is not counted as ready; only states reached after the source has
            // loaded are.
            switch (state) {
                case PLAYING:
                case PAUSED:
                case COMPLETED:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * 재생 중인 상태인지 여부
         *
         * @return 재생 중이면 true
         */
        public static boolean isPlaying(PlaybackState state) {
            switch (state) {
                case PLAYING:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * No list contains its own state, so a same-state transition is always rejected.
         */
        private static final List<PlaybackState> preparingSourceTargets = Arrays.asList(LOADING_SOURCE, STOPPED, SKIPPED, ERROR);

        private static final List<PlaybackState> loadingSourceTargets = Arrays.asList(PLAYING, PAUSED, STOPPED, SKIPPED, ERROR);

        private static final List<PlaybackState> playingTargets = Arrays.asList(
                IDLE, PAUSED, COMPLETED, STOPPED, SKIPPED, ERROR);

        private static final List<PlaybackState> pausedTargets = Arrays.asList(IDLE, PLAYING, STOPPED, SKIPPED, ERROR);

        private static final List<PlaybackState> completedTargets = Arrays.asList(IDLE, PLAYING, STOPPED, SKIPPED, ERROR);

        private static final List<PlaybackState> skippedTargets = Arrays.asList(IDLE, PREPARING_SOURCE, PLAYING, STOPPED, ERROR);

        private static final List<PlaybackState> stoppedTargets = Arrays.asList(IDLE, PREPARING_SOURCE);

        private static final List<PlaybackState> errorTargets = Arrays.asList(IDLE, PREPARING_SOURCE);
    }
}
