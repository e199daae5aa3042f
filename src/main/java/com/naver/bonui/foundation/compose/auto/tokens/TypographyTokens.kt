/*
 * Builds a fixed catalogue of Compose TextStyle values, one public val for each combination of
 * role, size step and weight, for screens to pass as a Text style. Each token takes its size,
 * weight and line height from three private lists by index, so which positions a token reads
 * decides its look. Most tokens read fontSize and lineHeight at the same index, which pairs each
 * size with its own line height. The paragraph rows and the two extended tokens break that
 * pairing. Everything is computed once, when the object is first touched, and nothing changes
 * afterwards.
 */
package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Typography tokens for the app typography system.
 *
 * This object defines text styles organized by visual hierarchy.
 *
 * Token categories:
 * - **Display**: Large text
 * - **Heading**: Section headings and titles
 * - **Label**: Labels
 * - **Paragraph**: Body text
 * - **Detail**: Secondary information and metadata
 * - **Extended**: Specialized typography for specific features
 *
 * Each category provides the weights 400, 500, 600 and 700.
 *
 * All tokens use the system font stack via `FontFamily.Default`.
 *
 * Example usage:
 * ```kotlin
 * Text(
 *     text = "Welcome",
 *     style = TypographyTokens.displayLarge700
 * )
 *
 * Text(
 *     text = "Section Title",
 *     style = TypographyTokens.headingMedium600
 * )
 *
 * Text(
 *     text = "Email Address",
 *     style = TypographyTokens.labelMedium500
 * )
 * ```
 *
 * Note: These tokens provide partial TextStyle values (fontSize, fontWeight, lineHeight, fontFamily,
 * and letter spacing only). All other TextStyle properties use their default values.
 */
object TypographyTokens {
    /**
     * Letter spacing is a fixed -0.3.sp and does not scale with each token's font size. Every
     * token except extendedC2ctop shares this value.
     */
    private val BasicLetterSpacing = -0.3.sp

    // Shared font sizes, weights and line heights referenced by index below
    private val fontSize = listOf(40.sp, 32.sp, 28.sp, 24.sp, 22.sp, 20.sp, 19.sp, 18.sp, 17.sp, 16.sp, 15.sp, 14.sp, 13.sp, 12.sp, 11.sp, 10.sp)
    /**
     * Indices 0 to 3 map to weights 400, 500, 600 and 700, so a token's trailing digits match the
     * weight read here: displayLarge700 reads index 3. Any weight outside these four, such as 800,
     * has to be built inline at the token.
     */
    private val fontWeight = listOf(FontWeight(400), FontWeight(500), FontWeight(600), FontWeight(700))
    /**
     * Holds 16 entries, one for each fontSize entry, and most tokens read it at the same index:
     * index 4 gives 22.sp text on a 28.sp line. Indices 5 and 6 both hold 25.sp, so 20.sp and
     * 19.sp text share a line height. Inserting or removing an entry in either list shifts every
     * later index and re-pairs sizes and line heights for all tokens below it. Any index past 15
     * throws when the object initializes.
     */
    private val lineHeight = listOf(48.sp, 40.sp, 36.sp, 32.sp, 28.sp, 25.sp, 25.sp, 24.sp, 22.sp, 21.sp, 20.sp, 19.sp, 18.sp, 16.sp, 13.sp, 12.sp)
    /**
     * These shared values must stay declared above the tokens. Object properties initialize in
     * source order, so a token declared above them would read them before they are assigned.
     */
    private val fontFamily = FontFamily.Default

    // Display
    val displayLarge400 = TextStyle(
        fontSize = fontSize[0],
        lineHeight = lineHeight[0],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    /**
     * Display tokens use indices 0 to 3 for both size and line height, from 40.sp on 48.sp down to
     * 24.sp on 32.sp. Within a size step, only the weight index changes.
     */
    val displayLarge500 = TextStyle(
        fontSize = fontSize[0],
        lineHeight = lineHeight[0],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    /**
     * TextStyle is immutable, so a caller can call copy on a token to change colour or alignment
     * without affecting any other use of the same token.
     */
    val displayLarge600 = TextStyle(
        fontSize = fontSize[0],
        lineHeight = lineHeight[0],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    /**
     * Reads fontWeight index 3, giving weight 700 on 40.sp text with a 48.sp line, the largest
     * combination in the catalogue.
     */
    val displayLarge700 = TextStyle(
        fontSize = fontSize[0],
        lineHeight = lineHeight[0],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 1 pairs 32.sp text with a 40.sp line. That is an 8.sp gap, the same as the 40.sp on
     * 48.sp step above.
     */
    val displayMedium400 = TextStyle(
        fontSize = fontSize[1],
        lineHeight = lineHeight[1],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val displayMedium500 = TextStyle(
        fontSize = fontSize[1],
        lineHeight = lineHeight[1],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val displayMedium600 = TextStyle(
        fontSize = fontSize[1],
        lineHeight = lineHeight[1],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val displayMedium700 = TextStyle(
        fontSize = fontSize[1],
        lineHeight = lineHeight[1],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 2 gives 28.sp text on a 36.sp line.
     */
    val displaySmall400 = TextStyle(
        fontSize = fontSize[2],
        lineHeight = lineHeight[2],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val displaySmall500 = TextStyle(
        fontSize = fontSize[2],
        lineHeight = lineHeight[2],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val displaySmall600 = TextStyle(
        fontSize = fontSize[2],
        lineHeight = lineHeight[2],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val displaySmall700 = TextStyle(
        fontSize = fontSize[2],
        lineHeight = lineHeight[2],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 3 gives 24.sp text on a 32.sp line, the smallest display step. The heading rows
     * continue from index 4.
     */
    val displayXsmall400 = TextStyle(
        fontSize = fontSize[3],
        lineHeight = lineHeight[3],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val displayXsmall500 = TextStyle(
        fontSize = fontSize[3],
        lineHeight = lineHeight[3],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val displayXsmall600 = TextStyle(
        fontSize = fontSize[3],
        lineHeight = lineHeight[3],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val displayXsmall700 = TextStyle(
        fontSize = fontSize[3],
        lineHeight = lineHeight[3],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    // Heading
    val headingLarge400 = TextStyle(
        fontSize = fontSize[4],
        lineHeight = lineHeight[4],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    /**
     * Heading sizes continue the same lists at indices 4 to 7, and headingLarge is 22.sp on 28.sp.
     * extendedClipprofile reads this same index 4, so a change to either entry moves both.
     */
    val headingLarge500 = TextStyle(
        fontSize = fontSize[4],
        lineHeight = lineHeight[4],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val headingLarge600 = TextStyle(
        fontSize = fontSize[4],
        lineHeight = lineHeight[4],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val headingLarge700 = TextStyle(
        fontSize = fontSize[4],
        lineHeight = lineHeight[4],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 5 gives 20.sp text on a 25.sp line. lineHeight[5] and lineHeight[6] hold the same
     * value, so editing only one of them would give headingMedium and headingSmall different line
     * heights.
     */
    val headingMedium400 = TextStyle(
        fontSize = fontSize[5],
        lineHeight = lineHeight[5],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    /**
     * Only the weight index separates this token from headingMedium400. Size and line height both
     * come from index 5.
     */
    val headingMedium500 = TextStyle(
        fontSize = fontSize[5],
        lineHeight = lineHeight[5],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val headingMedium600 = TextStyle(
        fontSize = fontSize[5],
        lineHeight = lineHeight[5],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val headingMedium700 = TextStyle(
        fontSize = fontSize[5],
        lineHeight = lineHeight[5],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 6 gives 19.sp on 25.sp. paragraphMedium also reads lineHeight[6], so altering that
     * entry changes the paragraph rows as well.
     */
    val headingSmall400 = TextStyle(
        fontSize = fontSize[6],
        lineHeight = lineHeight[6],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val headingSmall500 = TextStyle(
        fontSize = fontSize[6],
        lineHeight = lineHeight[6],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val headingSmall600 = TextStyle(
        fontSize = fontSize[6],
        lineHeight = lineHeight[6],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val headingSmall700 = TextStyle(
        fontSize = fontSize[6],
        lineHeight = lineHeight[6],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 7 gives 18.sp on 24.sp. paragraphSmall also borrows lineHeight[7].
     */
    val headingXsmall400 = TextStyle(
        fontSize = fontSize[7],
        lineHeight = lineHeight[7],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val headingXsmall500 = TextStyle(
        fontSize = fontSize[7],
        lineHeight = lineHeight[7],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val headingXsmall600 = TextStyle(
        fontSize = fontSize[7],
        lineHeight = lineHeight[7],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val headingXsmall700 = TextStyle(
        fontSize = fontSize[7],
        lineHeight = lineHeight[7],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    // Label
    val labelLarge400 = TextStyle(
        fontSize = fontSize[8],
        lineHeight = lineHeight[8],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    /**
     * Label tokens read indices 8 to 11, the same font sizes the paragraph tokens use. labelLarge
     * is 17.sp on a 22.sp line, while paragraphLarge sets 17.sp on 26.sp. A label and a paragraph
     * with the same size step and weight therefore differ only in line height.
     */
    val labelLarge500 = TextStyle(
        fontSize = fontSize[8],
        lineHeight = lineHeight[8],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val labelLarge600 = TextStyle(
        fontSize = fontSize[8],
        lineHeight = lineHeight[8],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val labelLarge700 = TextStyle(
        fontSize = fontSize[8],
        lineHeight = lineHeight[8],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 9 gives 16.sp on 21.sp.
     */
    val labelMedium400 = TextStyle(
        fontSize = fontSize[9],
        lineHeight = lineHeight[9],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val labelMedium500 = TextStyle(
        fontSize = fontSize[9],
        lineHeight = lineHeight[9],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val labelMedium600 = TextStyle(
        fontSize = fontSize[9],
        lineHeight = lineHeight[9],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val labelMedium700 = TextStyle(
        fontSize = fontSize[9],
        lineHeight = lineHeight[9],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 10 gives 15.sp on 20.sp.
     */
    val labelSmall400 = TextStyle(
        fontSize = fontSize[10],
        lineHeight = lineHeight[10],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val labelSmall500 = TextStyle(
        fontSize = fontSize[10],
        lineHeight = lineHeight[10],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val labelSmall600 = TextStyle(
        fontSize = fontSize[10],
        lineHeight = lineHeight[10],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val labelSmall700 = TextStyle(
        fontSize = fontSize[10],
        lineHeight = lineHeight[10],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 11 gives 14.sp on 19.sp, the last label step. The paragraph rows reuse these four font
     * sizes with taller lines.
     */
    val labelXsmall400 = TextStyle(
        fontSize = fontSize[11],
        lineHeight = lineHeight[11],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val labelXsmall500 = TextStyle(
        fontSize = fontSize[11],
        lineHeight = lineHeight[11],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val labelXsmall600 = TextStyle(
        fontSize = fontSize[11],
        lineHeight = lineHeight[11],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val labelXsmall700 = TextStyle(
        fontSize = fontSize[11],
        lineHeight = lineHeight[11],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    // Paragraph
    val paragraphLarge400 = TextStyle(
        fontSize = fontSize[8],
        lineHeight = 26.sp,
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    /**
     * Paragraph rows keep the label font sizes but take looser line heights from elsewhere.
     * paragraphLarge uses fontSize[8], which is 17.sp, with a literal 26.sp line that has no entry
     * in the lineHeight list, so edits to that list never reach it.
     */
    val paragraphLarge500 = TextStyle(
        fontSize = fontSize[8],
        lineHeight = 26.sp,
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val paragraphLarge600 = TextStyle(
        fontSize = fontSize[8],
        lineHeight = 26.sp,
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val paragraphLarge700 = TextStyle(
        fontSize = fontSize[8],
        lineHeight = 26.sp,
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * paragraphMedium is the first row whose two indices differ. fontSize[9] is 16.sp and
     * lineHeight[6] is 25.sp, a 9.sp gap against the 5.sp gap of labelMedium. Changing
     * lineHeight[6] for headingSmall would change this row too.
     */
    val paragraphMedium400 = TextStyle(
        fontSize = fontSize[9],
        lineHeight = lineHeight[6],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val paragraphMedium500 = TextStyle(
        fontSize = fontSize[9],
        lineHeight = lineHeight[6],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val paragraphMedium600 = TextStyle(
        fontSize = fontSize[9],
        lineHeight = lineHeight[6],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val paragraphMedium700 = TextStyle(
        fontSize = fontSize[9],
        lineHeight = lineHeight[6],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * fontSize[10] is 15.sp and lineHeight[7] is 24.sp, the line height of headingXsmall.
     */
    val paragraphSmall400 = TextStyle(
        fontSize = fontSize[10],
        lineHeight = lineHeight[7],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val paragraphSmall500 = TextStyle(
        fontSize = fontSize[10],
        lineHeight = lineHeight[7],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val paragraphSmall600 = TextStyle(
        fontSize = fontSize[10],
        lineHeight = lineHeight[7],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val paragraphSmall700 = TextStyle(
        fontSize = fontSize[10],
        lineHeight = lineHeight[7],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * fontSize[11] is 14.sp with a literal 23.sp line that is not in the lineHeight list. Only the
     * size follows the shared list here.
     */
    val paragraphXsmall400 = TextStyle(
        fontSize = fontSize[11],
        lineHeight = 23.sp,
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val paragraphXsmall500 = TextStyle(
        fontSize = fontSize[11],
        lineHeight = 23.sp,
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val paragraphXsmall600 = TextStyle(
        fontSize = fontSize[11],
        lineHeight = 23.sp,
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val paragraphXsmall700 = TextStyle(
        fontSize = fontSize[11],
        lineHeight = 23.sp,
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    // Detail
    val detailLarge400 = TextStyle(
        fontSize = fontSize[12],
        lineHeight = lineHeight[12],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    /**
     * Detail rows return to matched indices 12 to 15, the four smallest sizes. detailLarge is
     * 13.sp on 18.sp.
     */
    val detailLarge500 = TextStyle(
        fontSize = fontSize[12],
        lineHeight = lineHeight[12],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val detailLarge600 = TextStyle(
        fontSize = fontSize[12],
        lineHeight = lineHeight[12],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val detailLarge700 = TextStyle(
        fontSize = fontSize[12],
        lineHeight = lineHeight[12],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 13 gives 12.sp on 16.sp.
     */
    val detailMedium400 = TextStyle(
        fontSize = fontSize[13],
        lineHeight = lineHeight[13],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val detailMedium500 = TextStyle(
        fontSize = fontSize[13],
        lineHeight = lineHeight[13],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val detailMedium600 = TextStyle(
        fontSize = fontSize[13],
        lineHeight = lineHeight[13],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val detailMedium700 = TextStyle(
        fontSize = fontSize[13],
        lineHeight = lineHeight[13],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 14 gives 11.sp on a 13.sp line. That is a 2.sp gap, as in detailXsmall, against 5.sp
     * for detailLarge and 4.sp for detailMedium.
     */
    val detailSmall400 = TextStyle(
        fontSize = fontSize[14],
        lineHeight = lineHeight[14],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val detailSmall500 = TextStyle(
        fontSize = fontSize[14],
        lineHeight = lineHeight[14],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val detailSmall600 = TextStyle(
        fontSize = fontSize[14],
        lineHeight = lineHeight[14],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val detailSmall700 = TextStyle(
        fontSize = fontSize[14],
        lineHeight = lineHeight[14],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Index 15 is the last entry in both lists, 10.sp on 12.sp. Reading index 16 would throw when
     * the object initializes.
     */
    val detailXsmall400 = TextStyle(
        fontSize = fontSize[15],
        lineHeight = lineHeight[15],
        fontWeight = fontWeight[0],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val detailXsmall500 = TextStyle(
        fontSize = fontSize[15],
        lineHeight = lineHeight[15],
        fontWeight = fontWeight[1],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    val detailXsmall600 = TextStyle(
        fontSize = fontSize[15],
        lineHeight = lineHeight[15],
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )
    /**
     * Every one of the sixteen size and line-height positions is now read by at least one token.
     * The extended tokens below reuse index 4 and fontWeight index 2 rather than adding entries.
     */
    val detailXsmall700 = TextStyle(
        fontSize = fontSize[15],
        lineHeight = lineHeight[15],
        fontWeight = fontWeight[3],
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    // Extended
    val extendedClipprofile = TextStyle(
        fontSize = fontSize[4],
        lineHeight = lineHeight[4],
        fontWeight = FontWeight(800),
        fontFamily = fontFamily,
        letterSpacing = BasicLetterSpacing,
    )

    /**
     * Every value here is a literal, so edits to the shared lists never reach this token. The
     * letter spacing is a fixed -1.sp rather than the shared -0.3.sp.
     */
    val extendedC2ctop = TextStyle(
        fontSize = 26.sp,
        lineHeight = 34.sp,
        fontWeight = fontWeight[2],
        fontFamily = fontFamily,
        letterSpacing = -1.sp,
    )
}
