/*
 * Holds the schedule settings for video ads in a serializable Param and exposes them through
 * getters. The settings are a name, start and end offsets, a duration, and a pre-roll, mid-roll
 * and post-roll policy. Each policy is a SchedulePolicy that pairs whether the ad plays with
 * whether that choice can be changed. getAdSchedulePolicy turns the three policies into one
 * compact string. Every getter reads through the param field, so it must be set before any getter
 * is called.
 */
package com.naver.gfpsdk;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Locale;

/** 동영상 광고 스케줄 파라미터 */
public class VideoAdScheduleParam implements Serializable {
    protected static final class Param implements Serializable {
        private String name;
        private long startOffset;
        private long endOffset;
        private long duration;
        private SchedulePolicy preRollPolicy;
        private SchedulePolicy midRollPolicy;
        private SchedulePolicy postRollPolicy;
    }

    public enum SchedulePolicy {
        /**
         * 항상 광고 재생. <br>
         * 변경 불가능
         */
        ON_ALWAYS(true, false),

        /**
         * 항상 광고 재생하지 않음.<br>
         * 변경 불가능
         */
        OFF_ALWAYS(false, false),

        /**
         * 광고 재생.<br>
         * 변경 가능
         */
        ON(true, true),

        /**
         * 광고 재생하지 않음.<br>
         * 변경 가능
         */
        OFF(false, true);

        private final boolean isEnable;
        private final boolean isMutable;

        @Nullable
        public static SchedulePolicy valueOf(boolean enable, boolean mutable) {
            for (SchedulePolicy item : SchedulePolicy.values()) {
                if ((item.isEnable() == enable) && (item.isMutable() == mutable)) {
                    return item;
                }
            }
            return null;
        }

        SchedulePolicy(boolean isEnable, boolean isMutable) {
            this.isEnable = isEnable;
            this.isMutable = isMutable;
        }

        boolean isEnable() {
            return isEnable;
        }

        public boolean isMutable() {
            return isMutable;
        }
    }

    private Param param;

    public long getStartOffset() {
        return this.param.startOffset;
    }

    public String getName() {
        return this.param.name;
    }

    public long getEndOffset() {
        return this.param.endOffset;
    }

    public long getDuration() {
        return this.param.duration;
    }

    /**
     * Locale.US keeps %d printing ASCII digits. Only the enable flag of each policy is encoded and
     * mutability is dropped; for example ON, OFF_ALWAYS, ON_ALWAYS gives "pre:1,mid:0,post:1". All
     * three policies must be non-null.
     */
    public String getAdSchedulePolicy() {
        return String.format(Locale.US, "pre:%d,mid:%d,post:%d",
                param.preRollPolicy.isEnable ? 1 : 0,
                param.midRollPolicy.isEnable ? 1 : 0,
                param.postRollPolicy.isEnable ? 1 : 0);
    }

    public String getPlatformName() {
        return "aos";
    };

    /**
     * Builder is declared here with no members.
     */
    public static final class Builder {
    }
}
