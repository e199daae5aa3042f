/*
 * Lists ad providers, each with an optional RenderType used to look it up. fromRenderType scans
 * the values in declaration order and returns the first whose RenderType matches, or null.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.internal.services.adcall.RenderType;

/**
 * SDK에서 지원하는 광고 서비스 사를 정의하고 있습니다.<br>
 * RenderType에서 새롭게 만들어진 Provider를 ProviderType에서 등록할 수 있습니다.
 * 반드시 RenderType만으로 ProviderType을 등록할 수 있진 않습니다. NDA가 이에 해당합니다.
 */
public enum ProviderType {
    /**
     * NDA and NDA_VIDEO hold a null RenderType, so fromRenderType never returns either of them.
     */
    NDA(),
    NDA_VIDEO(),
    DFP(RenderType.DFP),
    IMA(RenderType.IMA),
    FAN(RenderType.FAN),
    INMOBI(RenderType.INMOBI),
    UNITY(RenderType.UNITY),
    APPLOVIN(RenderType.APPLOVIN),
    VUNGLE(RenderType.VUNGLE),
    DT(RenderType.DT),
    IS(RenderType.IS),
    APS(RenderType.APS),
    LAN(RenderType.LAN);

    public final RenderType c2sRenderType;

    ProviderType() {
        this(null);
    }

    ProviderType(RenderType c2sRenderType) {
        this.c2sRenderType = c2sRenderType;
    }

    public static ProviderType fromRenderType(String renderTypeName) {
        return fromRenderType(RenderType.valueOfRenderTypeName(renderTypeName));
    }

    public static ProviderType fromRenderType(RenderType c2sRenderType) {
        // A null argument returns null at once, so it never matches the null-typed NDA entries.
        if (c2sRenderType == null) return null;
        for (ProviderType value : ProviderType.values()) {
            if (value.c2sRenderType == c2sRenderType) {
                return value;
            }
        }
        return null;
    }

    /**
     * Matches the constant name ignoring case, so "dfp" gives DFP. A null or unknown string gives
     * null, since equalsIgnoreCase(null) is false.
     */
    public static ProviderType parse(String providerTypeString) {
        for(ProviderType value : ProviderType.values()) {
            if(value.name().equalsIgnoreCase(providerTypeString)) {
                return value;
            }
        }
        return null;
    }

}
