/*
 * Holds a seek position and a loop start/end pair. The nested Builder builds it once, and it
 * travels across processes as a Parcelable or as a Serializable. Every position starts as
 * POSITION_UNDEFINED unless the builder sets it. clearSeekPosition is the only way to change an
 * object after it is built.
 */
package com.naver.playback;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TimelineOptions implements Parcelable, Serializable {
    private long seekPosition;
    private long loopStartPos;
    private long loopEndPos;

    /**
     * Sentinel for a position that was never set; the builder's defaults and clearSeekPosition
     * both use this value.
     */
    public static final long POSITION_UNDEFINED = -1;

    private TimelineOptions(Builder builder) {
        this.seekPosition = builder.seekPosition;
        this.loopStartPos = builder.loopStartPos;
        this.loopEndPos = builder.loopEndPos;
    }

    /**
     * Reads the three longs in the order writeToParcel writes them: seek, loop start, loop end.
     * Reordering either side would swap values on the receiving end.
     */
    private TimelineOptions(Parcel in) {
        seekPosition = in.readLong();
        loopStartPos = in.readLong();
        loopEndPos = in.readLong();
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    /**
     * Resets only the seek position to POSITION_UNDEFINED; the loop range keeps its built values.
     */
    public void clearSeekPosition() {
        seekPosition = POSITION_UNDEFINED;
    }

    public long getLoopStartPos() {
        return loopStartPos;
    }

    public long getLoopEndPos() {
        return loopEndPos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(seekPosition);
        dest.writeLong(loopStartPos);
        dest.writeLong(loopEndPos);
    }

    public static final Creator<TimelineOptions> CREATOR = new Creator<TimelineOptions>() {
        @Override
        public TimelineOptions createFromParcel(final Parcel source) {
            return new TimelineOptions(source);
        }

        @Override
        public TimelineOptions[] newArray(final int size) {
            return new TimelineOptions[size];
        }
    };

    @Override
    public String toString() {
        return "TimelineOptions{" +
                "seekPosition=" + seekPosition +
                ", loopStartPos=" + loopStartPos +
                ", loopEndPos=" + loopEndPos +
                '}';
    }

    public static class Builder {
        private long seekPosition;
        private long loopStartPos;
        private long loopEndPos;

        public Builder() {
            seekPosition = TimelineOptions.POSITION_UNDEFINED;
            loopStartPos = TimelineOptions.POSITION_UNDEFINED;
            loopEndPos = TimelineOptions.POSITION_UNDEFINED;
        }

        public Builder setSeekPosition(long seekPos) {
            seekPosition = seekPos;
            return this;
        }

        /**
         * Sets both loop ends together without checks, so a start after the end or negative values
         * pass through unchanged.
         */
        public Builder setLoopPos(long startPos, long endPos) {
            loopStartPos = startPos;
            loopEndPos = endPos;
            return this;
        }

        public TimelineOptions build() {
            return new TimelineOptions(this);
        }
    }
}
