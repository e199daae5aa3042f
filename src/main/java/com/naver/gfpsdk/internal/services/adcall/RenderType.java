/*
 * Ad render types, each tied to a render type name string that toString also returns.
 * valueOfRenderTypeName maps a name back to its constant.
 */
package com.naver.gfpsdk.internal.services.adcall;

import androidx.annotation.NonNull;

public enum RenderType {
    NDA_BANNER("SF"),
    NDA_BANNER_JS("NDP"),
    NDA_BANNER_JS_TAG("JS_TAG"),
    NDA_VIDEO("GV"),
    DFP("GOOGLE_ADMOB"),
    IMA("GOOGLE_IMA"),
    FAN("FAN"),
    INMOBI("INMOBI"),
    UNITY("UNITY"),
    NDA_NATIVE_SIMPLE("NS"),
    NDA_NATIVE_NORMAL("NN"),
    APPLOVIN("APPLOVIN_NEW"),
    VUNGLE("VUNGLE"),
    DT("DIGITAL_TURBINE"),
    IS("IRONSOURCE"),
    APS("AMAZON"),
    LAN("LAN"),
    CHARTBOOST("CHARTBOOST"),
    BIDMACHINE("BIDMACHINE"),
    PANGLE("PANGLE"),
    TEADS("TEADS"),
    MOLOCO("MOLOCO"),
    EMPTY("EMPTY"),
    ;

    private final String renderTypeName;

    private RenderType(String renderTypeName) {
        this.renderTypeName = renderTypeName;
    }

    /**
     * Case-insensitive linear search, so "gv" matches NDA_VIDEO. An unknown name, or null
     * (equalsIgnoreCase(null) is false), returns null.
     */
    public static RenderType valueOfRenderTypeName(final String typeName) {
        for (final RenderType type : RenderType.values()) {
            if (type.getRenderTypeName().equalsIgnoreCase(typeName)) {
                return type;
            }
        }
        return null;
    }

    public String getRenderTypeName() {
        return renderTypeName;
    }

    /**
     * Returns the render type name, not the constant name, so string output shows GOOGLE_IMA for
     * IMA; use name() to get the constant name.
     */
    @Override
    @NonNull
    public String toString() {
        return renderTypeName;
    }
}
