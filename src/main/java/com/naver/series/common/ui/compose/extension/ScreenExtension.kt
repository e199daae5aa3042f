/*
 * Answers screen-size questions for Compose UI: window width, height and smallest side in Dp,
 * whether they pass 600dp, grid span counts, and system bar heights. The current functions read
 * the window container size in pixels through the private containerSize getter and convert it with
 * toLocalDensityDp. The legacy ones read dp sizes from LocalConfiguration instead. The selector
 * helpers pick between two values or lambdas based on the 600dp checks.
 */
package com.naver.series.common.ui.compose.extension

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.series.extension.kotlin.ceilToInt
import kotlin.ReplaceWith
import kotlin.ranges.coerceAtLeast

/**
 * Configuration.screenHeightDp가 실제 디스플레이 크기와 다른 케이스가 존재함
 * LocalWindowInfo.containerSize의 Dp값을 사용하도록 변경
 */
@Composable
@ReadOnlyComposable
fun isScreenWidthOver600dp(): Boolean = getScreenWidth() > 600.dp

/**
 * The check is strictly greater, so a height of exactly 600dp counts as not over.
 */
@Composable
@ReadOnlyComposable
fun isScreenHeightOver600dp(): Boolean = getScreenHeight() > 600.dp

/**
 * Both sides must pass 600dp, so an 800x600dp window gives false, while a 1000x700dp window gives
 * true in either orientation.
 */
@Composable
@ReadOnlyComposable
fun isOverSW600dp(): Boolean = isScreenWidthOver600dp() && isScreenHeightOver600dp()

/**
 * containerSize.width is in pixels, and toLocalDensityDp turns it into Dp.
 */
@Composable
@ReadOnlyComposable
fun getScreenWidth(): Dp = containerSize.width.toLocalDensityDp()

@Composable
@ReadOnlyComposable
fun getScreenHeight(): Dp = containerSize.height.toLocalDensityDp()

@Composable
@ReadOnlyComposable
fun getCommonSpanCount(
    horizontalPadding: Dp = 12.dp,
    maximumWidth: Dp = 148.dp,
    minimumSpanCount: Int = 2
): Int {
    // Divides the width left after padding on both sides by maximumWidth. Example: a 360dp screen
    // minus 2 x 12dp leaves 336dp, and 336 / 148 ≈ 2.27 then goes through ceilToInt. Any result
    // under minimumSpanCount is raised to it, including one from padding wider than the screen.
    val totalHorizontalPadding = horizontalPadding * 2
    val width = getScreenWidth()
    return (width - totalHorizontalPadding)
        .div(maximumWidth)
        .ceilToInt()
        .coerceAtLeast(minimumSpanCount)
}

@Composable
inline fun <I, O> I.letBySW600dp(
    general: @Composable I.() -> O,
    overSW600dp: @Composable I.() -> O
): O = if (isOverSW600dp()) overSW600dp() else general()

/**
 * Not composable: the caller supplies the condition, and the receiver is passed to whichever
 * function is picked.
 */
inline fun <I, O> I.letByCondition(
    condition: Boolean,
    ifTrueLet: (I) -> O,
    ifFalseLet: (I) -> O
) = if (condition) ifTrueLet(this) else ifFalseLet(this)

/**
 * Both arguments are evaluated before the check, so only the choice depends on the screen.
 */
@Composable
fun <O> getBySW600dp(general: O, overSW600dp: O): O =
    if (isOverSW600dp()) overSW600dp else general

/**
 * Checks width only, so a wide but short window still gets over600dp.
 */
@Composable
fun <O> getByScreenWidth(general: O, over600dp: O): O =
    if (isScreenWidthOver600dp()) over600dp else general

@Composable
fun getStatusBarHeight(): Dp {
    return WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        .takeIf { it > 0.dp }
        ?: run {
            val context = LocalContext.current
            // Looked up once per call site and kept across recompositions. A missing resource id
            // yields 0, which gives 0dp.
            val intValue = remember {
                val result = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (result > 0) context.resources.getDimensionPixelSize(result) else 0
            }
            // return@run makes this the value of the fallback block rather than leaving
            // getStatusBarHeight early.
            return@run intValue.toLocalDensityDp()
        }
}

/**
 * Bottom inset only, with no resource fallback, so it can be 0dp when the insets report none.
 */
@Composable
fun getNavigationBarHeight(): Dp {
    return WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
}

/**
 * Takes the shorter side, so the value is the same in portrait and landscape: 800x400dp gives
 * 400dp.
 */
@Composable
@ReadOnlyComposable
fun getSmallestScreenWidth(): Dp {
    val size = containerSize
    return minOf(size.width.toLocalDensityDp(), size.height.toLocalDensityDp())
}

/**
 * Shared by the width, height and smallest-width functions. Reading LocalWindowInfo is why they
 * must be called from composition.
 */
private val containerSize
    @Composable
    @ReadOnlyComposable
    get() = LocalWindowInfo.current.containerSize

/**
 * Same formula as getCommonSpanCount, but here maximumWidth is the available width, defaulting to
 * the screen width, and itemWidth is the divisor. Passing a container width sizes grids narrower
 * than the screen.
 */
@Composable
@ReadOnlyComposable
fun calculateCommonSpanCount(
    maximumWidth: Dp = getScreenWidth(),
    horizontalPadding: Dp = 12.dp,
    itemWidth: Dp = 148.dp,
    minimumSpanCount: Int = 2
) =
    (maximumWidth - horizontalPadding * 2).div(itemWidth).ceilToInt()
        .coerceAtLeast(minimumSpanCount)

/**
 * The legacy variants mirror the current ones but take sizes from Configuration.screenWidthDp and
 * screenHeightDp.
 */
@Deprecated(
    message = """
        실제 화면 크기와 screenWidthDp가 다른 경우가 있어 사용하지 않음.
        대신 LocalWindowInfo 기반 isScreenWidthOver600dp로 대체.
    """,
    replaceWith = ReplaceWith("isScreenWidthOver600dp()")
)
@Composable
@ReadOnlyComposable
fun legacyIsScreenWidthOver600dp(): Boolean = legacyGetScreenWidth() > 600.dp

@Deprecated(
    message = """
        실제 화면 크기와 screenHeightDp가 다른 경우가 있어 사용하지 않음.
        대신 LocalWindowInfo 기반 isScreenHeightOver600dp로 대체.
    """,
    replaceWith = ReplaceWith("isScreenHeightOver600dp()")
)
@Composable
@ReadOnlyComposable
fun legacyIsScreenHeightOver600dp(): Boolean = legacyGetScreenHeight() > 600.dp

@Deprecated(
    message = """
        실제 화면 크기와 Configuration의 크기가 다른 경우가 있어 사용하지 않음.
        대신 LocalWindowInfo 기반 isOverSW600dp로 대체.
    """,
    replaceWith = ReplaceWith("isOverSW600dp()")
)
@Composable
@ReadOnlyComposable
fun legacyIsOverSW600dp() = legacyIsScreenWidthOver600dp() && legacyIsScreenHeightOver600dp()

@Deprecated(
    message = """
        실제 화면 크기와 screenWidthDp가 다른 경우가 있어 사용하지 않음.
        대신 LocalWindowInfo 기반 getScreenWidth로 대체.
    """,
    replaceWith = ReplaceWith("getScreenWidth()")
)
/**
 * screenWidthDp is already an Int in dp, so .dp needs no density conversion.
 */
@Composable
@ReadOnlyComposable
fun legacyGetScreenWidth(): Dp = LocalConfiguration.current.screenWidthDp.dp

@Deprecated(
    message = """
        실제 화면 크기와 screenHeightDp가 다른 경우가 있어 사용하지 않음.
        대신 LocalWindowInfo 기반 getScreenHeight로 대체.
    """,
    replaceWith = ReplaceWith("getScreenHeight()")
)
@Composable
@ReadOnlyComposable
fun legacyGetScreenHeight(): Dp = LocalConfiguration.current.screenHeightDp.dp

@Deprecated(
    message = """
        실제 화면 크기와 screenWidthDp가 다른 경우가 있어 사용하지 않음.
        대신 LocalWindowInfo 기반 getCommonSpanCount로 대체.
    """,
    replaceWith = ReplaceWith("getCommonSpanCount(horizontalPadding, maximumWidth, minimumSpanCount)")
)
/**
 * Same formula as getCommonSpanCount, applied to the Configuration width.
 */
@Composable
@ReadOnlyComposable
fun legacyGetCommonSpanCount(
    horizontalPadding: Dp = 12.dp,
    maximumWidth: Dp = 148.dp,
    minimumSpanCount: Int = 2
) =
    (legacyGetScreenWidth() - horizontalPadding * 2).div(maximumWidth).ceilToInt()
        .coerceAtLeast(minimumSpanCount)

@Deprecated(
    message = """
        실제 화면 크기와 Configuration의 크기가 다른 경우가 있어 사용하지 않음.
        대신 LocalWindowInfo 기반 letBySW600dp로 대체.
    """,
    replaceWith = ReplaceWith("letBySW600dp(general, overSW600dp)")
)
/**
 * Only the chosen lambda runs, as in letBySW600dp.
 */
@Composable
inline fun <I, O> I.legacyLetBySW600dp(
    general: @Composable I.() -> O,
    overSW600dp: @Composable I.() -> O
): O = if (legacyIsOverSW600dp()) overSW600dp() else general()


@Deprecated(
    message = """
        실제 화면 크기와 screenWidthDp가 다른 경우가 있어 사용하지 않음.
        대신 LocalWindowInfo 기반 getBySW600dp로 대체.
    """,
    replaceWith = ReplaceWith("getBySW600dp(general, overSW600dp)")
)
@Composable
fun <O> legacyGetBySW600dp(general: O, overSW600dp: O): O =
    if (legacyIsOverSW600dp()) overSW600dp else general

@Deprecated(
    message = """
        실제 화면 크기와 screenWidthDp가 다른 경우가 있어 사용하지 않음.
        대신 LocalWindowInfo 기반 getByScreenWidth로 대체.
    """,
    replaceWith = ReplaceWith("getByScreenWidth(general, over600dp)")
)
/**
 * Width check only, like getByScreenWidth.
 */
@Composable
fun <O> legacyGetByScreenWidth(general: O, over600dp: O): O =
    if (legacyIsScreenWidthOver600dp()) over600dp else general
