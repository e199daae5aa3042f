/*
 * Lists ad providers. Each constant may be tied to a RenderType and to a short parameter key.
 * Static lookups turn a RenderType, a render type name, or a constant name compared without case
 * back into a constant, and return null when nothing matches.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.Nullable;

import com.naver.gfpsdk.internal.services.adcall.RenderType;

/**
 * Provider Types are used to distinguish the Adapter / View Binder used in each Mediation.
 * Ensure that there are no duplication of different provider types.
 * It is managed by linking with the "C2sRenderType" of GFP.
 */
public enum ProviderType {

    // placeholder for NDA, NDV for tracking purposes
    NDA,
    /**
     * NDA and NDA_VIDEO use the no-argument constructor, so both fields are null and
     * fromRenderType never returns them.
     */
    NDA_VIDEO,

    /**
     * Has a param key but no render type, so PREBID can be found through parse but never through
     * fromRenderType.
     */
    PREBID("prebid"),

    // ProviderTypes from C2sRenderType.
    DFP(RenderType.DFP),

    IMA(RenderType.IMA),

    FAN(RenderType.FAN, "fb"),

    INMOBI(RenderType.INMOBI),

    UNITY(RenderType.UNITY),

    APPLOVIN(RenderType.APPLOVIN),

    VUNGLE(RenderType.VUNGLE, "vungle"),

    DT(RenderType.DT, "dt"),

    IS(RenderType.IS),

    APS(RenderType.APS, "amznhb"),

    LAN(RenderType.LAN),

    CHARTBOOST(RenderType.CHARTBOOST, "cb"),

    BIDMACHINE(RenderType.BIDMACHINE, "bm"),

    PANGLE(RenderType.PANGLE, "pangle"),

    TEADS(RenderType.TEADS),

    MOLOCO(RenderType.MOLOCO, "moloco");

    /**
     * fromRenderType compares this field by reference and returns the first constant in
     * declaration order that matches. A second constant sharing a RenderType would therefore never
     * be returned.
     */
    @Nullable
    public final RenderType c2sRenderType;

    /**
     * Null for constants declared without a key, such as DFP, IMA or INMOBI.
     */
    @Nullable
    public final String paramKey;

    /**
     * Each shorter constructor delegates to the two-argument one and fills the missing field with
     * null.
     */
    ProviderType() {
        this(null, null);
    }

    ProviderType(@Nullable RenderType c2sRenderType) {
        this(c2sRenderType, null);
    }

    ProviderType(@Nullable String paramKey) {
        this(null, paramKey);
    }

    ProviderType(@Nullable RenderType c2sRenderType, @Nullable String paramKey) {
        this.c2sRenderType = c2sRenderType;
        this.paramKey = paramKey;
    }

    @Nullable
    public static ProviderType fromRenderType(@Nullable String c2sRenderTypeName) {
        RenderType c2sRenderType = RenderType.valueOfRenderTypeName(c2sRenderTypeName);
        return fromRenderType(c2sRenderType);
    }

    @Nullable
    public static ProviderType fromRenderType(@Nullable RenderType c2sRenderType) {
        if (c2sRenderType == null) {
            return null;
        }

        // values() returns a new copy of the array on each call; the scan covers all 19 constants
        // at most.
        ProviderType[] values = values();
        for (ProviderType providerType : values) {
            if (providerType.c2sRenderType == c2sRenderType) {
                return providerType;
            }
        }
        return null;
    }

    @Nullable
    public static ProviderType parse(@Nullable String value) {
        // Matches the constant's name, not paramKey, ignoring case: parse("fan") returns FAN but
        // parse("fb") returns null. A null value matches nothing, because equalsIgnoreCase(null)
        // is false.
        ProviderType[] values = values();
        for (ProviderType providerType : values) {
            if (providerType.name().equalsIgnoreCase(value)) {
                return providerType;
            }
        }
        return null;
    }
}
