/*
 * Wraps the Material3 ModalBottomSheet with theme colors, a width capped to a dimension resource
 * or the screen width, and a content height capped to the screen space left between the system
 * bars. SeriesModalBottomSheet first works out the width and height. Inside the sheet it can set
 * the system bar icon appearance on the dialog window. It then stacks a scrolling Column, which
 * holds a leading spacer and the caller's content, under an optional Header in the same Box.
 * Header draws its close button over the top of the content, using drawBackgroundCircle for the
 * round background.
 */
package com.naver.series.common.ui.common

import android.view.View
import android.view.Window
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.naver.series.common.ui.R
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.getNavigationBarHeight
import com.naver.series.common.ui.compose.extension.getScreenHeight
import com.naver.series.common.ui.compose.extension.getScreenWidth
import com.naver.series.common.ui.compose.extension.getStatusBarHeight
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import kotlin.ranges.coerceAtMost

/**
 * Series 공용 ModalBottomSheet
 * - 내부 Content 는 Column 형태
 * - CompositionLocal 직접 사용 (색상 접근)
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeriesModalBottomSheet(
    sheetState: androidx.compose.material3.SheetState,
    onDismissRequest: () -> Unit,
    spacerHeight: Dp = 0.dp,
    showDragHandle: Boolean = false,
    cornerRadius: Dp = 20.dp,
    maxHeight: Dp = 340.dp,
    scrimColor: Color? = null,
    title: String? = null,
    onClose: (() -> Unit)? = null,
    lightStatusBars: Boolean? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = LocalSeriesColor.current
    // The width is the smaller of the resource width and the screen width, so a 600dp resource on
    // a 360dp-wide screen gives 360dp.
    val sheetWidth = Dp(dimensionResource(id = R.dimen.bottom_sheet_max_width).value.coerceAtMost(getScreenWidth().value))
    val scrollState = rememberScrollState()
    // This height is given to the Column as a fixed height, so the sheet keeps this height even
    // when the content is short.
    val contentHeight = getAdaptiveSheetHeight(maxHeight = maxHeight)
    // With no scrimColor the scrim falls back to b17, and a null dragHandle shows no handle at
    // all.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colors.b12,
        scrimColor = scrimColor ?: colors.b17,
        shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        sheetMaxWidth = sheetWidth,
        dragHandle = if (showDragHandle) {
            { BottomSheetDefaults.DragHandle() }
        } else {
            null
        },
    ) {
        val view = LocalView.current

        // In layout preview there is no real dialog window, so the window setup is skipped there.
        val isInspectionMode = view.isInEditMode
        if (!isInspectionMode && lightStatusBars != null) {
            // SideEffect runs after every successful recomposition, so the flags are set again
            // each time the sheet recomposes, not only once.
            SideEffect {
                // Nothing is changed when the view's parent is not a DialogWindowProvider, because
                // findWindow then returns null.
                view.findWindow()?.let { window ->
                    WindowCompat.getInsetsController(window, view).apply {
                        // 시스템 상태바의 아이콘 색상
                        isAppearanceLightStatusBars = lightStatusBars
                        // Navigation bar icons follow the same flag as the status bar icons; they
                        // cannot be set apart.
                        isAppearanceLightNavigationBars = lightStatusBars
                    }
                }
            }
        }

        // The Header is declared after the Column, so it is drawn on top of the content and
        // overlaps it instead of pushing it down.
        Box(modifier = Modifier.fillMaxWidth().heightIn(max = maxHeight)) {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .height(contentHeight),
            ) {
                // The spacer is the only space kept at the top of the content, so callers that
                // show a Header need a spacerHeight large enough to clear it.
                Spacer(modifier = Modifier.fillMaxWidth().height(spacerHeight))
                content()
            }
            // The header appears only when onClose is given, so a title passed without onClose is
            // never shown.
            onClose?.let {
                Header(title = title, onCloseClick = it)
            }
        }
    }
}

/**
 * Returns the window of the dialog that hosts the sheet, found through the view's direct parent.
 */
private fun View.findWindow(): Window? = (parent as? DialogWindowProvider)?.window

/**
 * A radius of 16dp, centred, exactly fills the 32dp close button box it is drawn behind.
 */
private fun DrawScope.drawBackgroundCircle(colors: SeriesColor) {
    drawCircle(
        color = colors.b06,
        radius = 16.dp.toPx(),
        center = Offset(x = size.width / 2, y = size.height / 2),
    )
}

// Header
@Composable
private fun Header(
    title: String?,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    val colors = LocalSeriesColor.current

    Box(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        if (title != null) {
            SeriesText(
                text = title,
                appearance = SeriesTextAppearance.H5,
                color = colors.t01,
                weight = FontWeight.Bold,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 15.dp),
            )
        }

        // The close button is a 32dp tap area, inset 8dp from the top and 10dp from the end edge,
        // with the 12dp icon centred in it.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 10.dp)
                .size(32.dp)
                .clickable(onClick = onCloseClick)
                .withA11ySemantics()
                .drawBehind {
                    drawBackgroundCircle(colors)
                },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_x),
                contentDescription = stringResource(id = R.string.bottom_sheet_close_content_description),
                modifier = Modifier.size(12.dp),
                tint = colors.b04,
            )
        }
    }
}

/**
 * For example, an 800dp screen with a 24dp status bar and a 48dp navigation bar leaves 728dp, so a
 * 340dp maxHeight is kept. A 360dp-high landscape screen leaves 288dp, so the sheet shrinks to
 * 288dp.
 */
@Composable
private fun getAdaptiveSheetHeight(
    maxHeight: Dp,
): Dp {
    val screenHeight = getScreenHeight()
    val statusBarHeight = getStatusBarHeight()
    val navigationBarHeight = getNavigationBarHeight()

    val safeScreenHeight = screenHeight - statusBarHeight - navigationBarHeight

    return if (maxHeight > safeScreenHeight) safeScreenHeight else maxHeight
}
