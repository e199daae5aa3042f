package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.ui.graphics.Color

/**
 * Each value is a packed 0xAARRGGBB long, so the first two hex digits are alpha. 0xFF means fully
 * opaque.
 */
public object PaletteTokens {

    /**
     * Black at alpha 0x0F (15/255, about 6%). It is meant to be layered over a surface rather than
     * used as a fill, so the underlying color stays visible.
     */
    public val greenLightFunctionEffectStatelayerSoftHover: Color = Color(0x0F000000)

    /**
     * Black at alpha 0x26 (38/255, about 15%). This is the same value as the solid hover layer, so
     * the soft press and solid hover states look equally dark.
     */
    public val greenLightFunctionEffectStatelayerSoftDown: Color = Color(0x26000000)

    public val greenLightFunctionEffectStatelayerSolidHover: Color = Color(0x26000000)

    /**
     * Black at alpha 0x4D (77/255, about 30%), the darkest of the four state layers.
     */
    public val greenLightFunctionEffectStatelayerSolidDown: Color = Color(0x4D000000)

    /**
     * The two placeholder stops are both opaque and differ only slightly.
     */
    public val greenLightFunctionEffectGradationPlaceholderStatic1: Color = Color(0xFF2A2A2C)

    public val greenLightFunctionEffectGradationPlaceholderStatic2: Color = Color(0xFF212225)

    public val greenLightFunctionGeneralOrangeDecorative: Color = Color(0xFFFD9A06)

    public val greenLightFunctionGeneralOrangeDefault: Color = Color(0xFFB16C04)

    public val greenLightFunctionGeneralOrangeSubtle: Color = Color(0xFFFFF5E6)

    public val greenLightFunctionGeneralGreenDecorative: Color = Color(0xFF03C75A)

    public val greenLightFunctionGeneralGreenDefault: Color = Color(0xFF03A94D)

    public val greenLightFunctionGeneralGreenSubtle: Color = Color(0xFFE6F9EE)

    public val greenLightFunctionGeneralNeongreenDecorative: Color = Color(0xFF00FF8D)

    public val greenLightFunctionGeneralNeongreenDefault: Color = Color(0xFF008047)

    public val greenLightFunctionGeneralNeongreenSubtle: Color = Color(0xFFE5FFF4)

    public val greenLightFunctionGeneralOrangeredDefault: Color = Color(0xFFF5693B)

    public val greenLightFunctionGeneralOrangeredSubtle: Color = Color(0xFFFEF0EB)

    /**
     * This has the same value as the Default token. They are separate constants, so editing one
     * leaves the other unchanged.
     */
    public val greenLightFunctionGeneralOrangeredDecorative: Color = Color(0xFFF5693B)

    public val greenLightFunctionGeneralAquablueDefault: Color = Color(0xFF2196F3)

    public val greenLightFunctionGeneralAquablueSubtle: Color = Color(0xFFE9F4FE)

    public val greenLightFunctionGeneralAquablueDecorative: Color = Color(0xFF2196F3)

    public val greenLightFunctionGeneralBlueDefault: Color = Color(0xFF3283FD)

    public val greenLightFunctionGeneralBlueSubtle: Color = Color(0xFFEAF3FF)

    public val greenLightFunctionGeneralBlueDecorative: Color = Color(0xFF3283FD)

    public val greenLightFunctionGeneralCobaltblueDefault: Color = Color(0xFF6060FF)

    public val greenLightFunctionGeneralCobaltblueSubtle: Color = Color(0xFFEFEFFF)

    public val greenLightFunctionGeneralCobaltblueDecorative: Color = Color(0xFF6060FF)

    public val greenLightFunctionGeneralMagentaDefault: Color = Color(0xFFFA4FC1)

    public val greenLightFunctionGeneralMagentaSubtle: Color = Color(0xFFFEEDF9)

    public val greenLightFunctionGeneralPaleredDefault: Color = Color(0xFFE35454)

    public val greenLightFunctionGeneralPaleredSubtle: Color = Color(0xFFFAF3F3)

    public val greenLightFunctionGeneralPaleorangeDefault: Color = Color(0xFFBE7529)

    public val greenLightFunctionGeneralPaleorangeDecorative: Color = Color(0xFFDF8A30)

    public val greenLightFunctionGeneralPaleorangeSubtle: Color = Color(0xFFFAF6F2)

    public val greenLightFunctionGeneralPaleyellowDefault: Color = Color(0xFFBF8C13)

    public val greenLightFunctionGeneralPaleyellowSubtle: Color = Color(0xFFFAF7F0)

    public val greenLightFunctionGeneralPalegreenDefault: Color = Color(0xFF03AA5A)

    public val greenLightFunctionGeneralPalegreenSubtle: Color = Color(0xFFF0F7F4)

    public val greenLightFunctionGeneralPaletealDefault: Color = Color(0xFF229FAB)

    public val greenLightFunctionGeneralPaletealSubtle: Color = Color(0xFFF0F7F7)

    public val greenLightFunctionGeneralPaleblueDefault: Color = Color(0xFF5088E5)

    public val greenLightFunctionGeneralPaleblueSubtle: Color = Color(0xFFF1F5FA)

    public val greenLightFunctionGeneralPalenavyDefault: Color = Color(0xFF687EA8)

    public val greenLightFunctionGeneralPalenavySubtle: Color = Color(0xFFF2F4F7)

    public val greenLightFunctionGeneralPalevioletDefault: Color = Color(0xFF8349F5)

    public val greenLightFunctionGeneralPalevioletSubtle: Color = Color(0xFFF5F2FA)

    public val greenLightFunctionGeneralPalemagentaDefault: Color = Color(0xFFD43FBD)

    public val greenLightFunctionGeneralPalemagentaSubtle: Color = Color(0xFFFAF5F9)
}
