package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.ui.graphics.Color

/**
 * Each value is a Compose Color built from a 0xAARRGGBB literal, so the top byte is alpha and FF
 * means fully opaque.
 */
object PaletteTokens {
    /**
     * Soft state layers overlay translucent white. Alpha 0x1A is 26/255, about 10%, and 0x33 is
     * 51/255, about 20%, so Down reads stronger than Hover.
     */
    val greenDarkFunctionEffectStatelayerSoftHover = Color(0x1AFFFFFF)
    val greenDarkFunctionEffectStatelayerSoftDown = Color(0x33FFFFFF)
    /**
     * Solid state layers darken instead, using black at 0x26 (about 15%) and 0x4D (about 30%).
     */
    val greenDarkFunctionEffectStatelayerSolidHover = Color(0x26000000)
    val greenDarkFunctionEffectStatelayerSolidDown = Color(0x4D000000)
    val greenDarkFunctionEffectGradationPlaceholderStatic1 = Color(0xFF2A2A2C)
    val greenDarkFunctionEffectGradationPlaceholderStatic2 = Color(0xFF212225)
    /**
     * Decorative and Default share one value here, as they also do for green, neongreen and
     * paleorange. They are separate tokens, so editing one leaves the other unchanged.
     */
    val greenDarkFunctionGeneralOrangeDecorative = Color(0xFFFD9A06)
    val greenDarkFunctionGeneralOrangeDefault = Color(0xFFFD9A06)
    val greenDarkFunctionGeneralOrangeSubtle = Color(0xFF362711)
    val greenDarkFunctionGeneralGreenDecorative = Color(0xFF03C75A)
    val greenDarkFunctionGeneralGreenDefault = Color(0xFF03C75A)
    val greenDarkFunctionGeneralGreenSubtle = Color(0xFF112E1E)
    val greenDarkFunctionGeneralNeongreenDecorative = Color(0xFF00FF8D)
    val greenDarkFunctionGeneralNeongreenDefault = Color(0xFF00FF8D)
    val greenDarkFunctionGeneralNeongreenSubtle = Color(0xFF103625)
    val greenDarkFunctionGeneralOrangeredDefault = Color(0xFFF5693B)
    val greenDarkFunctionGeneralOrangeredSubtle = Color(0xFF38221B)
    val greenDarkFunctionGeneralOrangeredDecorative = Color(0xFFD35C35)
    val greenDarkFunctionGeneralAquablueDefault = Color(0xFF42A6F5)
    val greenDarkFunctionGeneralAquablueSubtle = Color(0xFF162938)
    val greenDarkFunctionGeneralAquablueDecorative = Color(0xFF2196F3)
    val greenDarkFunctionGeneralBlueDefault = Color(0xFF5196FD)
    val greenDarkFunctionGeneralBlueSubtle = Color(0xFF1A283D)
    val greenDarkFunctionGeneralBlueDecorative = Color(0xFF3283FD)
    val greenDarkFunctionGeneralCobaltblueDefault = Color(0xFF7878FF)
    val greenDarkFunctionGeneralCobaltblueSubtle = Color(0xFF242445)
    val greenDarkFunctionGeneralCobaltblueDecorative = Color(0xFF6060FF)
    val greenDarkFunctionGeneralMagentaDefault = Color(0xFFFA4FC1)
    val greenDarkFunctionGeneralMagentaSubtle = Color(0xFF3A1E30)
    val greenDarkFunctionGeneralPaleredDefault = Color(0xFFF29D9D)
    val greenDarkFunctionGeneralPaleredSubtle = Color(0xFF342828)
    val greenDarkFunctionGeneralPaleorangeDefault = Color(0xFFEFB272)
    val greenDarkFunctionGeneralPaleorangeDecorative = Color(0xFFEFB272)
    val greenDarkFunctionGeneralPaleorangeSubtle = Color(0xFF342B21)
    val greenDarkFunctionGeneralPaleyellowDefault = Color(0xFFE0C27B)
    val greenDarkFunctionGeneralPalegreenDefault = Color(0xFF76D6A8)
    val greenDarkFunctionGeneralPalegreenSubtle = Color(0xFF223029)
    val greenDarkFunctionGeneralPaletealDefault = Color(0xFF76CED6)
    val greenDarkFunctionGeneralPaletealSubtle = Color(0xFF222F30)
    val greenDarkFunctionGeneralPaleblueDefault = Color(0xFF8DB6F7)
    val greenDarkFunctionGeneralPaleblueSubtle = Color(0xFF252B35)
    val greenDarkFunctionGeneralPalenavyDefault = Color(0xFF92A8D1)
    val greenDarkFunctionGeneralPalenavySubtle = Color(0xFF26292F)
    val greenDarkFunctionGeneralPalevioletDefault = Color(0xFFB28FF7)
    val greenDarkFunctionGeneralPalevioletSubtle = Color(0xFF2B2635)
    val greenDarkFunctionGeneralPalemagentaDefault = Color(0xFFED8EDF)
    val greenDarkFunctionGeneralPalemagentaSubtle = Color(0xFF342532)
}
