/*
 * Maps the integer codes used by native code to enum constants and back; each constant records its
 * code when it is constructed, and swigToEnum turns a code back into a constant.
 */
package com.talsara.drm.xsync;

public enum enXSyncVersions {
    E_XSYNCV20_0,
    E_XSYNCV25_0,
    E_XSYNCV_NONE;

    private static class SwigNext {
        /**
         * Counter shared by the constructors; since all three constants use the no-argument
         * constructor in order, their codes come out as 0, 1 and 2.
         */
        private static int next;
    }

    private final int swigValue;

    public static enXSyncVersions swigToEnum(int swigValue) {
        enXSyncVersions[] swigValues = enXSyncVersions.class.getEnumConstants();
        // Fast path by index when the code equals the ordinal, then a linear scan; an unknown code
        // such as 5 throws.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (enXSyncVersions swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + enXSyncVersions.class + " with value " + swigValue);
    }

    enXSyncVersions() {
        this.swigValue = SwigNext.next++;
    }

    enXSyncVersions(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    enXSyncVersions(enXSyncVersions swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    public final int swigValue() {
        return swigValue;
    }
}
