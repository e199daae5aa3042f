/*
 * Defines a light and a dark colour palette for Compose UI, plus a lookup that finds a colour by
 * its enum constant name. Every SeriesColor property starts with the light value from
 * DefaultColor. The Light object keeps all of them. The Dark object replaces most t, b and l slots
 * with getters that return DarkColor values. Because both objects share one set of property names,
 * code can hold either one as a SeriesColor and read the same property or name from it; only the
 * colour returned differs.
 */
package com.naver.series.common.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Light and Dark are the only subclasses, so a when over a SeriesColor can be exhaustive. Both are
 * data objects, so each palette exists once and its values are read from the enums when that
 * object is first used.
 */
sealed class SeriesColor {
    /**
     * The p slots are not open, so neither palette can change them, and Dark returns the same p01
     * to p07 as Light.
     */
    val p01: Color = DefaultColor.P01.color
    val p02: Color = DefaultColor.P02.color
    val p03: Color = DefaultColor.P03.color
    val p04: Color = DefaultColor.P04.color
    val p05: Color = DefaultColor.P05.color
    val p06: Color = DefaultColor.P06.color
    val p07: Color = DefaultColor.P07.color
    /**
     * Each open slot that Dark does not override keeps the DefaultColor value shown here in both
     * palettes.
     */
    open val t01: Color = DefaultColor.T01.color
    open val t02: Color = DefaultColor.T02.color
    open val t03: Color = DefaultColor.T03.color
    open val t04: Color = DefaultColor.T04.color
    open val t05: Color = DefaultColor.T05.color
    /**
     * The numbering skips t06, and some b and l numbers are also absent. Neither enum has an entry
     * for those names, so a lookup such as "T06" returns null from both objects.
     */
    open val t07: Color = DefaultColor.T07.color
    open val t08: Color = DefaultColor.T08.color
    open val t09: Color = DefaultColor.T09.color
    open val t10: Color = DefaultColor.T10.color
    open val t11: Color = DefaultColor.T11.color
    open val t12: Color = DefaultColor.T12.color
    open val t13: Color = DefaultColor.T13.color
    open val t14: Color = DefaultColor.T14.color
    open val t15: Color = DefaultColor.T15.color
    open val t16: Color = DefaultColor.T16.color
    open val b01: Color = DefaultColor.B01.color
    open val b04: Color = DefaultColor.B04.color
    open val b05: Color = DefaultColor.B05.color
    open val b06: Color = DefaultColor.B06.color
    open val b08: Color = DefaultColor.B08.color
    open val b09: Color = DefaultColor.B09.color
    open val b10: Color = DefaultColor.B10.color
    open val b11: Color = DefaultColor.B11.color
    open val b12: Color = DefaultColor.B12.color
    open val b14: Color = DefaultColor.B14.color
    open val b16: Color = DefaultColor.B16.color
    open val b17: Color = DefaultColor.B17.color
    open val b18: Color = DefaultColor.B18.color
    open val b19: Color = DefaultColor.B19.color
    open val b20: Color = DefaultColor.B20.color
    open val b22: Color = DefaultColor.B22.color
    open val b23: Color = DefaultColor.B23.color
    open val b24: Color = DefaultColor.B24.color
    open val b25: Color = DefaultColor.B25.color
    open val b26: Color = DefaultColor.B26.color
    open val b28: Color = DefaultColor.B28.color
    open val b29: Color = DefaultColor.B29.color
    open val b30: Color = DefaultColor.B30.color
    open val b31: Color = DefaultColor.B31.color
    open val b33: Color = DefaultColor.B33.color
    open val b34: Color = DefaultColor.B34.color
    open val b35: Color = DefaultColor.B35.color
    open val b36: Color = DefaultColor.B36.color
    open val b37: Color = DefaultColor.B37.color
    open val b39: Color = DefaultColor.B39.color
    open val b40: Color = DefaultColor.B40.color
    open val b41: Color = DefaultColor.B41.color
    open val b42: Color = DefaultColor.B42.color
    open val b43: Color = DefaultColor.B43.color
    /**
     * Dark has neither a b44 override nor a DarkColor.B44 entry. Dark.b44 is therefore the light
     * value, and Dark.findColorByName("b44") reaches the same value through its fallback to Light.
     */
    open val b44: Color = DefaultColor.B44.color
    open val b45: Color = DefaultColor.B45.color
    open val l01: Color = DefaultColor.L01.color
    open val l02: Color = DefaultColor.L02.color
    open val l03: Color = DefaultColor.L03.color
    open val l04: Color = DefaultColor.L04.color
    open val l05: Color = DefaultColor.L05.color
    open val l07: Color = DefaultColor.L07.color
    open val l08: Color = DefaultColor.L08.color
    open val l09: Color = DefaultColor.L09.color
    open val l10: Color = DefaultColor.L10.color
    /**
     * l11 and l12 are likewise not overridden in Dark and read the same in both palettes.
     */
    open val l11: Color = DefaultColor.L11.color
    open val l12: Color = DefaultColor.L12.color
    /**
     * This uses a literal, not the TRANSPARENT enum entries, and no subclass overrides it. Both
     * palettes return fully transparent black, with alpha 0 in the top byte.
     */
    open val transparent = Color(0x00000000)

    /**
     * Returns the colour whose enum constant name matches colorName without regard to case, or
     * null when none does. Enum names are never empty, so an empty string yields null.
     */
    abstract fun findColorByName(colorName: String): Color?

    data object Light: SeriesColor() {
        // Scans DefaultColor in declaration order on each call and returns the first entry whose
        // name matches ignoring case. All names are upper case and distinct, so at most one entry
        // can match. For example, "b09" and "B09" both give DefaultColor.B09, while "P08" gives
        // null.
        override fun findColorByName(colorName: String): Color? {
            return DefaultColor.entries.find { it.name.equals(colorName, true) }?.color
        }
    }

    /**
     * The dark values are copied into private fields set in this object's body, and each override
     * is a getter over one of those fields. The base class still builds its DefaultColor values,
     * but Dark never returns them for the slots it overrides.
     */
    data object Dark: SeriesColor() {
        /**
         * These fields are filled once, when the Dark object is first accessed, and never change
         * afterwards.
         */
        private val darkT01Color = DarkColor.T01.color
        private val darkT02Color = DarkColor.T02.color
        private val darkT03Color = DarkColor.T03.color
        private val darkT04Color = DarkColor.T04.color
        private val darkT05Color = DarkColor.T05.color
        private val darkT07Color = DarkColor.T07.color
        private val darkT08Color = DarkColor.T08.color
        private val darkT09Color = DarkColor.T09.color
        private val darkT10Color = DarkColor.T10.color
        private val darkT11Color = DarkColor.T11.color
        private val darkT12Color = DarkColor.T12.color
        private val darkT13Color = DarkColor.T13.color
        private val darkT14Color = DarkColor.T14.color
        private val darkT15Color = DarkColor.T15.color
        private val darkT16Color = DarkColor.T16.color
        private val darkB01Color = DarkColor.B01.color
        private val darkB04Color = DarkColor.B04.color
        private val darkB05Color = DarkColor.B05.color
        private val darkB06Color = DarkColor.B06.color
        private val darkB08Color = DarkColor.B08.color
        private val darkB09Color = DarkColor.B09.color
        private val darkB10Color = DarkColor.B10.color
        private val darkB11Color = DarkColor.B11.color
        private val darkB12Color = DarkColor.B12.color
        private val darkB14Color = DarkColor.B14.color
        private val darkB16Color = DarkColor.B16.color
        private val darkB17Color = DarkColor.B17.color
        private val darkB18Color = DarkColor.B18.color
        private val darkB19Color = DarkColor.B19.color
        private val darkB20Color = DarkColor.B20.color
        private val darkB22Color = DarkColor.B22.color
        private val darkB23Color = DarkColor.B23.color
        private val darkB24Color = DarkColor.B24.color
        private val darkB25Color = DarkColor.B25.color
        private val darkB26Color = DarkColor.B26.color
        private val darkB28Color = DarkColor.B28.color
        private val darkB29Color = DarkColor.B29.color
        private val darkB30Color = DarkColor.B30.color
        private val darkB31Color = DarkColor.B31.color
        private val darkB33Color = DarkColor.B33.color
        private val darkB34Color = DarkColor.B34.color
        private val darkB35Color = DarkColor.B35.color
        private val darkB36Color = DarkColor.B36.color
        private val darkB37Color = DarkColor.B37.color
        private val darkB39Color = DarkColor.B39.color
        private val darkB40Color = DarkColor.B40.color
        private val darkB41Color = DarkColor.B41.color
        private val darkB42Color = DarkColor.B42.color
        private val darkB43Color = DarkColor.B43.color
        /**
         * There is no field for b44 because DarkColor has no B44.
         */
        private val darkB45Color = DarkColor.B45.color
        private val darkL01Color = DarkColor.L01.color
        private val darkL02Color = DarkColor.L02.color
        private val darkL03Color = DarkColor.L03.color
        private val darkL04Color = DarkColor.L04.color
        private val darkL05Color = DarkColor.L05.color
        private val darkL07Color = DarkColor.L07.color
        private val darkL08Color = DarkColor.L08.color
        private val darkL09Color = DarkColor.L09.color
        /**
         * DarkColor has no L11 or L12, so the fields stop at l10.
         */
        private val darkL10Color = DarkColor.L10.color
        /**
         * Each getter returns the matching private field on every read. For example, Dark.t01
         * gives DarkColor.T01 rather than DefaultColor.T01.
         */
        override val t01: Color
            get() = darkT01Color
        override val t02: Color
            get() = darkT02Color
        override val t03: Color
            get() = darkT03Color
        override val t04: Color
            get() = darkT04Color
        override val t05: Color
            get() = darkT05Color
        override val t07: Color
            get() = darkT07Color
        override val t08: Color
            get() = darkT08Color
        override val t09: Color
            get() = darkT09Color
        override val t10: Color
            get() = darkT10Color
        override val t11: Color
            get() = darkT11Color
        override val t12: Color
            get() = darkT12Color
        override val t13: Color
            get() = darkT13Color
        override val t14: Color
            get() = darkT14Color
        override val t15: Color
            get() = darkT15Color
        override val t16: Color
            get() = darkT16Color
        override val b01: Color
            get() = darkB01Color
        override val b04: Color
            get() = darkB04Color
        override val b05: Color
            get() = darkB05Color
        override val b06: Color
            get() = darkB06Color
        override val b08: Color
            get() = darkB08Color
        override val b09: Color
            get() = darkB09Color
        override val b10: Color
            get() = darkB10Color
        override val b11: Color
            get() = darkB11Color
        override val b12: Color
            get() = darkB12Color
        override val b14: Color
            get() = darkB14Color
        override val b16: Color
            get() = darkB16Color
        override val b17: Color
            get() = darkB17Color
        override val b18: Color
            get() = darkB18Color
        override val b19: Color
            get() = darkB19Color
        override val b20: Color
            get() = darkB20Color
        override val b22: Color
            get() = darkB22Color
        override val b23: Color
            get() = darkB23Color
        override val b24: Color
            get() = darkB24Color
        override val b25: Color
            get() = darkB25Color
        override val b26: Color
            get() = darkB26Color
        override val b28: Color
            get() = darkB28Color
        override val b29: Color
            get() = darkB29Color
        override val b30: Color
            get() = darkB30Color
        override val b31: Color
            get() = darkB31Color
        override val b33: Color
            get() = darkB33Color
        override val b34: Color
            get() = darkB34Color
        override val b35: Color
            get() = darkB35Color
        override val b36: Color
            get() = darkB36Color
        override val b37: Color
            get() = darkB37Color
        override val b39: Color
            get() = darkB39Color
        override val b40: Color
            get() = darkB40Color
        override val b41: Color
            get() = darkB41Color
        override val b42: Color
            get() = darkB42Color
        override val b43: Color
            get() = darkB43Color
        /**
         * b44 is skipped here, so Dark.b44 resolves to the inherited light value.
         */
        override val b45: Color
            get() = darkB45Color
        override val l01: Color
            get() = darkL01Color
        override val l02: Color
            get() = darkL02Color
        override val l03: Color
            get() = darkL03Color
        override val l04: Color
            get() = darkL04Color
        override val l05: Color
            get() = darkL05Color
        override val l07: Color
            get() = darkL07Color
        override val l08: Color
            get() = darkL08Color
        override val l09: Color
            get() = darkL09Color
        override val l10: Color
            get() = darkL10Color

        // Names missing from the dark palette fall back to the light palette.
        override fun findColorByName(colorName: String): Color? {
            // DarkColor is searched first, so a name present in both enums, such as "t01", returns
            // the dark colour. A name found only in DefaultColor, such as "P03", "B44" or "L11",
            // falls through to Light. A name in neither enum gets null from both steps. The result
            // is that any name Light can resolve, Dark can resolve too.
            return DarkColor.entries.find { it.name.equals(colorName, true) }?.color ?: Light.findColorByName(colorName)
        }
    }

    /**
     * Holds the dark values under the same constant names as DefaultColor, so one name can be
     * matched against both enums. It has no P entries and no B44, L11 or L12. Each value is an
     * ARGB long with alpha in the top byte.
     */
    private enum class DarkColor(val color: Color) {
        T01(Color(0xFFF8F8F8)),
        /**
         * T02, T03 and T04 keep T01's colour bytes and only lower the alpha byte, so they are T01
         * drawn at reduced opacity.
         */
        T02(Color(0xD9F8F8F8)),
        T03(Color(0x8CF8F8F8)),
        T04(Color(0x73F8F8F8)),
        T05(Color(0xFF000000)),
        T07(Color(0xFFF8F8F8)),
        T08(Color(0xC0F8F8F8)),
        T09(Color(0x59F8F8F8)),
        T10(Color(0xFFFFFFFF)),
        T11(Color(0xFF121212)),
        T12(Color(0x8CF8F8F8)),
        T13(Color(0xFF6240F0)),
        T14(Color(0x66909090)),
        T15(Color(0xFF909090)),
        T16(Color(0xFF00DC64)),
        B01(Color(0xFFFFFFFF)),
        B04(Color(0x66FFFFFF)),
        B05(Color(0x26FFFFFF)),
        B06(Color(0x0DFFFFFF)),
        B08(Color(0xFF5C5C5C)),
        B09(Color(0xFF121212)),
        B10(Color(0xFF1C1C1C)),
        B11(Color(0xFF121212)),
        B12(Color(0xFF1C1C1C)),
        B14(Color(0xFF233029)),
        B16(Color(0xCC000000)),
        B17(Color(0x99000000)),
        B18(Color(0xFFF8F8F8)),
        B19(Color(0xFF2C2C2C)),
        B20(Color(0xE6EEEEEE)),
        B22(Color(0xFF909090)),
        B23(Color(0x99909090)),
        B24(Color(0x66909090)),
        B25(Color(0x33909090)),
        B26(Color(0xFF5B24E5)),
        B28(Color(0x4D000000)),
        B29(Color(0x4D00DC64)),
        B30(Color(0x4DFFFFFF)),
        B31(Color(0xFF1D1D1D)),
        B33(Color(0x59000000)),
        B34(Color(0xFF252525)),
        B35(Color(0x0D00DC64)),
        B36(Color(0xFFC7C9D5)),
        B37(Color(0xFF2C2C2C)),
        B39(Color(0x3300DC64)),
        B40(Color(0x0DFF2F5D)),
        B41(Color(0xFFEBEBEB)),
        B42(Color(0xFF2C2C2C)),
        B43(Color(0x66FFFFFF)),
        B45(Color(0xFF00DC64)),
        L01(Color(0x33FFFFFF)),
        L02(Color(0x1AFFFFFF)),
        L03(Color(0x0C000000)),
        L04(Color(0xFF4A5D88)),
        L05(Color(0x99FFFFFF)),
        L07(Color(0x33FFFFFF)),
        L08(Color(0x0DFFFFFF)),
        L09(Color(0xFFF8F8F8)),
        L10(Color(0xFF121212)),
        /**
         * This entry is reached only through Dark.findColorByName; the transparent property uses
         * its own literal.
         */
        TRANSPARENT(Color(0x00000000));
    }

    /**
     * These are the light values. They serve as the base default for every SeriesColor property
     * and as the lookup fallback for Dark. The enum has an entry for every property name,
     * including transparent, so looking up any property's name through either object never returns
     * null.
     */
    private enum class DefaultColor(val color: Color) {
        P01(Color(0xFF000000)),
        P02(Color(0xFFFFFFFF)),
        P03(Color(0xFF00DC64)),
        P04(Color(0xFFFF2F5D)),
        P05(Color(0xFF5385F6)),
        P06(Color(0xFF4B0AF0)),
        P07(Color(0xFFFF6721)),
        /**
         * As in the dark enum, T02 to T04 repeat T01's colour bytes with smaller alpha bytes.
         */
        T01(Color(0xFF121212)),
        T02(Color(0xD9121212)),
        T03(Color(0x8C121212)),
        T04(Color(0x73121212)),
        T05(Color(0xFFFFFFFF)),
        T07(Color(0xFFF8F8F8)),
        T08(Color(0xC0F8F8F8)),
        T09(Color(0x59F8F8F8)),
        T10(Color(0xFF2F61D0)),
        T11(Color(0xFFF8F8F8)),
        T12(Color(0x8CF8F8F8)),
        T13(Color(0xFF4B0AF0)),
        T14(Color(0x66909090)),
        T15(Color(0xFF909090)),
        T16(Color(0xFF00A555)),
        B01(Color(0xFF000000)),
        B04(Color(0x66000000)),
        B05(Color(0x26000000)),
        B06(Color(0x0D000000)),
        B08(Color(0xFF5C5C5C)),
        B09(Color(0xFFF7F7F7)),
        B10(Color(0xFFF7F7F7)),
        B11(Color(0xFFFFFFFF)),
        B12(Color(0xFFFFFFFF)),
        B14(Color(0xFFEBFCF1)),
        B16(Color(0xCC000000)),
        B17(Color(0x99000000)),
        B18(Color(0xFF1C1C1C)),
        B19(Color(0xFFFFFFFF)),
        B20(Color(0xE6202020)),
        B22(Color(0xFF909090)),
        B23(Color(0x99909090)),
        B24(Color(0x66909090)),
        B25(Color(0x33909090)),
        B26(Color(0xFF4B0AF0)),
        B28(Color(0xFFFFFFFF)),
        B29(Color(0x4D00DC64)),
        B30(Color(0xFFFFFFFF)),
        B31(Color(0xFFEBEBEB)),
        B33(Color(0x59000000)),
        B34(Color(0xFFEBEBEB)),
        B35(Color(0x0D00DC64)),
        B36(Color(0xFFF5F7F9)),
        B37(Color(0xFF2C2C2C)),
        B39(Color(0x0D00DC64)),
        B40(Color(0x0DFF2F5D)),
        B41(Color(0xFFEBEBEB)),
        B42(Color(0xFFF0F5F6)),
        B43(Color(0x66FFFFFF)),
        /**
         * B44 exists only in this enum, which is why both the b44 property and the name lookup
         * give the light colour in Dark as well.
         */
        B44(Color(0xCCFFFFFF)),
        B45(Color(0xFF000000)),
        L01(Color(0x33000000)),
        L02(Color(0x1A000000)),
        L03(Color(0x0C000000)),
        L04(Color(0xFFD8E4FF)),
        L05(Color(0x99FFFFFF)),
        L07(Color(0xFF4B0AF0)),
        L08(Color(0x0D000000)),
        L09(Color(0xFF121212)),
        L10(Color(0xFFF8F8F8)),
        /**
         * L11 and L12 exist only here, so Dark resolves them through the Light fallback.
         */
        L11(Color(0x4D00DC64)),
        L12(Color(0xCCFF2F5D)),
        /**
         * Matches DarkColor.TRANSPARENT, so the name "transparent" gives the same colour from both
         * objects, although Dark finds its own entry first.
         */
        TRANSPARENT(Color(0x00000000))
    }
}
