/*
 * Defines the typography scale for the comment screens. Each private style copies one of the
 * shared weight bases from AppPlatformTypographyTokensKt and sets a font size, a line height and
 * zero letter spacing. A public property for each size then hands that style out. The styles are
 * built once, when the object is created, so every read of a public property returns the same
 * TextStyle object. Callers choose a weight and a size through the public names, and the private
 * names are only the storage behind them.
 */
package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Takes no constructor arguments and has no mutable state, so any two instances build styles with
 * equal values; sharing one instance only avoids building the styles again.
 */
public class AppPlatformTypographyTokens {
    /**
     * Bold sizes copy AppPlatformBoldTextStyle, which keeps its font family, weight and platform
     * style, and override only the three metrics. letterSpacing is an explicit 0.sp rather than
     * unspecified, so merging this style over another fixes spacing at zero.
     */
    private val bold256: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 10.sp,
        letterSpacing = 0.sp,
        lineHeight = 13.sp
    )

    private val bold266: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 11.sp,
        letterSpacing = 0.sp,
        lineHeight = 14.sp
    )

    private val bold276: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 12.sp,
        letterSpacing = 0.sp,
        lineHeight = 15.sp
    )

    private val bold286: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 13.sp,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    )

    /**
     * Line height grows a little faster than font size across the scale: 14.sp text gets 19.sp
     * lines, and 20.sp text gets 27.sp lines. Both values are in sp, so they scale together with
     * the user's font size setting.
     */
    private val bold297: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 19.sp
    )

    private val bold306: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 15.sp,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    )

    private val bold316: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        lineHeight = 22.sp
    )

    private val bold326: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 17.sp,
        letterSpacing = 0.sp,
        lineHeight = 23.sp
    )

    /**
     * Has the same size, spacing and line height as bold297, so boldText14Alt and boldText14
     * currently render alike, but editing one does not change the other. The same holds for
     * bold346, bold356 and bold366 against bold306, bold316 and bold326.
     */
    private val bold336: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 19.sp
    )

    private val bold346: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 15.sp,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    )

    private val bold356: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        lineHeight = 22.sp
    )

    private val bold366: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 17.sp,
        letterSpacing = 0.sp,
        lineHeight = 23.sp
    )

    private val bold376: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 18.sp,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    )

    private val bold386: TextStyle = AppPlatformBoldTextStyle.copy(
        fontSize = 20.sp,
        letterSpacing = 0.sp,
        lineHeight = 27.sp
    )

    /**
     * Medium sizes use the same size-to-line-height pairs as the bold ones on the medium base,
     * from 10.sp text on 13.sp lines up to 20.sp text on 27.sp lines.
     */
    private val medium236: TextStyle = AppPlatformMediumTextStyle.copy(
        fontSize = 10.sp,
        letterSpacing = 0.sp,
        lineHeight = 13.sp
    )

    private val medium246: TextStyle = AppPlatformMediumTextStyle.copy(
        fontSize = 11.sp,
        letterSpacing = 0.sp,
        lineHeight = 14.sp
    )

    private val medium256: TextStyle = AppPlatformMediumTextStyle.copy(
        fontSize = 12.sp,
        letterSpacing = 0.sp,
        lineHeight = 15.sp
    )

    private val medium266: TextStyle = AppPlatformMediumTextStyle.copy(
        fontSize = 13.sp,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    )

    private val medium277: TextStyle = AppPlatformMediumTextStyle.copy(
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 19.sp
    )

    private val medium287: TextStyle = AppPlatformMediumTextStyle.copy(
        fontSize = 15.sp,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    )

    private val medium297: TextStyle = AppPlatformMediumTextStyle.copy(
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        lineHeight = 22.sp
    )

    private val medium307: TextStyle = AppPlatformMediumTextStyle.copy(
        fontSize = 17.sp,
        letterSpacing = 0.sp,
        lineHeight = 23.sp
    )

    private val medium317: TextStyle = AppPlatformMediumTextStyle.copy(
        fontSize = 18.sp,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    )

    private val medium327: TextStyle = AppPlatformMediumTextStyle.copy(
        fontSize = 20.sp,
        letterSpacing = 0.sp,
        lineHeight = 27.sp
    )

    /**
     * Regular styles reuse those pairs and extend the scale past 20.sp, up to 36.sp text on 48.sp
     * lines.
     */
    private val regular206: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 10.sp,
        letterSpacing = 0.sp,
        lineHeight = 13.sp
    )

    private val regular247: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 19.sp
    )

    /**
     * Holds the same values as regular247, so regularText14Alt and regularText14 differ only in
     * which field backs them.
     */
    private val regular248: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 19.sp
    )

    private val regular257: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 15.sp,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    )

    private val regular267: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        lineHeight = 22.sp
    )

    private val regular277: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 17.sp,
        letterSpacing = 0.sp,
        lineHeight = 23.sp
    )

    private val regular287: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 18.sp,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    )

    private val regular297: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 20.sp,
        letterSpacing = 0.sp,
        lineHeight = 27.sp
    )

    private val regular307: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 22.sp,
        letterSpacing = 0.sp,
        lineHeight = 30.sp
    )

    private val regular317: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 26.sp,
        letterSpacing = 0.sp,
        lineHeight = 34.sp
    )

    private val regular327: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 30.sp,
        letterSpacing = 0.sp,
        lineHeight = 40.sp
    )

    private val regular337: TextStyle = AppPlatformRegularTextStyle.copy(
        fontSize = 36.sp,
        letterSpacing = 0.sp,
        lineHeight = 48.sp
    )

    /**
     * The only style built on the semi-bold base, using the 14.sp text on 19.sp lines shared by
     * the other 14.sp styles.
     */
    private val semiBold: TextStyle = AppPlatformSemiBoldTextStyle.copy(
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 19.sp
    )

    /**
     * Each public property is a getter over a private field, so a read allocates nothing and
     * returns the instance built at construction. The number in each public name is the font size
     * in sp, which does not match the number in the private name.
     */
    public val boldText10: TextStyle
        get() = this.bold256

    public val boldText11: TextStyle
        get() = this.bold266

    public val boldText12: TextStyle
        get() = this.bold276

    public val boldText13: TextStyle
        get() = this.bold286

    public val boldText14: TextStyle
        get() = this.bold297

    /**
     * Maps to bold336 rather than bold297, although both hold the same values.
     */
    public val boldText14Alt: TextStyle
        get() = this.bold336

    public val boldText15: TextStyle
        get() = this.bold306

    public val boldText15Alt: TextStyle
        get() = this.bold346

    public val boldText16: TextStyle
        get() = this.bold316

    public val boldText16Alt: TextStyle
        get() = this.bold356

    public val boldText17: TextStyle
        get() = this.bold326

    public val boldText17Alt: TextStyle
        get() = this.bold366

    public val boldText18: TextStyle
        get() = this.bold376

    public val boldText20: TextStyle
        get() = this.bold386

    public val mediumText10: TextStyle
        get() = this.medium236

    public val mediumText11: TextStyle
        get() = this.medium246

    public val mediumText12: TextStyle
        get() = this.medium256

    public val mediumText13: TextStyle
        get() = this.medium266

    public val mediumText14: TextStyle
        get() = this.medium277

    public val mediumText15: TextStyle
        get() = this.medium287

    public val mediumText16: TextStyle
        get() = this.medium297

    public val mediumText17: TextStyle
        get() = this.medium307

    public val mediumText18: TextStyle
        get() = this.medium317

    public val mediumText20: TextStyle
        get() = this.medium327

    public val regularText10: TextStyle
        get() = this.regular206

    public val regularText14: TextStyle
        get() = this.regular247

    public val regularText14Alt: TextStyle
        get() = this.regular248

    public val regularText15: TextStyle
        get() = this.regular257

    public val regularText16: TextStyle
        get() = this.regular267

    public val regularText17: TextStyle
        get() = this.regular277

    public val regularText18: TextStyle
        get() = this.regular287

    public val regularText20: TextStyle
        get() = this.regular297

    public val regularText22: TextStyle
        get() = this.regular307

    public val regularText26: TextStyle
        get() = this.regular317

    public val regularText30: TextStyle
        get() = this.regular327

    public val regularText36: TextStyle
        get() = this.regular337

    /**
     * The only public way to reach the semi-bold weight.
     */
    public val semiBoldText14: TextStyle
        get() = this.semiBold
}
