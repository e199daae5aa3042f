/*
 * Holds a start and end position for a looping range and passes it across process boundaries as a
 * Parcelable. The nested Utils class checks a possibly null range, so callers can read positions
 * without their own null or sign checks.
 */
package com.naver.playback;

import android.os.Parcel;
import android.os.Parcelable;

public class LoopRange implements Parcelable {

    public static final Parcelable.Creator<LoopRange> CREATOR = new Parcelable.Creator<LoopRange>() {
        @Override
        public LoopRange createFromParcel(Parcel in) {
            return new LoopRange(in);
        }

        @Override
        public LoopRange[] newArray(int size) {
            return new LoopRange[size];
        }
    };

    private long startPos;
    private long endPos;
    /**
     * Returned by the Utils parse methods when the range is null or the position is negative.
     */
    public static final long RANGE_POSITION_UNDEFINED = -1;

    public LoopRange(long startPos, long endPos) {
        this.startPos = startPos;
        this.endPos = endPos;
    }

    /**
     * Reads the two longs in the order writeToParcel writes them, start then end; changing either
     * side alone would swap or misread the positions.
     */
    protected LoopRange(Parcel in) {
        startPos = in.readLong();
        endPos = in.readLong();
    }

    public static class Utils {

        /**
         * Looping needs a non-null range, a non-negative start and an end strictly after the
         * start. Start 1000 with end 5000 gives true, while start 5000 with end 5000, or start -1,
         * gives false.
         */
        public static boolean isLoopingEnabled(LoopRange loopRange) {
            if (loopRange == null
                    || loopRange.getStartPos() < 0
                    || loopRange.getEndPos() <= loopRange.getStartPos()) {
                return false;
            }
            return true;
        }

        /**
         * Checks only the start, so a range with a valid start but an end before it still returns
         * that start.
         */
        public static long parseStartPosSafety(LoopRange loopRange) {
            if (loopRange == null
                    || loopRange.getStartPos() < 0) {
                return RANGE_POSITION_UNDEFINED;
            }
            return loopRange.getStartPos();
        }

        public static long parseEndPosSafety(LoopRange loopRange) {
            if (loopRange == null
                    || loopRange.getEndPos() < 0) {
                return RANGE_POSITION_UNDEFINED;
            }
            return loopRange.getEndPos();
        }
    }

    public long getStartPos() {
        return startPos;
    }

    public long getEndPos() {
        return endPos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(startPos);
        out.writeLong(endPos);
    }

    @Override
    public String toString() {
        return "LoopRange{" +
                "startPos=" + startPos +
                ", endPos=" + endPos +
                '}';
    }
}
