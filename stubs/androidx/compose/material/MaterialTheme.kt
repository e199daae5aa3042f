// Stand-in for androidx.compose.material (Material 2), which the registry does not serve: the
// theme's colour set and typography, provided to the content through composition locals (the
// members the app calls: MaterialTheme, lightColors, darkColors, Colors, Typography).
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

@Immutable
data class Colors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onSurface: Color,
    val onError: Color,
    val isLight: Boolean,
)

fun lightColors(
    primary: Color = Color(0xFF6200EE),
    primaryVariant: Color = Color(0xFF3700B3),
    secondary: Color = Color(0xFF03DAC6),
    secondaryVariant: Color = Color(0xFF018786),
    background: Color = Color.White,
    surface: Color = Color.White,
    error: Color = Color(0xFFB00020),
    onPrimary: Color = Color.White,
    onSecondary: Color = Color.Black,
    onBackground: Color = Color.Black,
    onSurface: Color = Color.Black,
    onError: Color = Color.White,
): Colors = Colors(
    primary, primaryVariant, secondary, secondaryVariant, background, surface, error,
    onPrimary, onSecondary, onBackground, onSurface, onError, isLight = true,
)

fun darkColors(
    primary: Color = Color(0xFFBB86FC),
    primaryVariant: Color = Color(0xFF3700B3),
    secondary: Color = Color(0xFF03DAC6),
    secondaryVariant: Color = secondary,
    background: Color = Color(0xFF121212),
    surface: Color = Color(0xFF121212),
    error: Color = Color(0xFFCF6679),
    onPrimary: Color = Color.Black,
    onSecondary: Color = Color.Black,
    onBackground: Color = Color.White,
    onSurface: Color = Color.White,
    onError: Color = Color.Black,
): Colors = Colors(
    primary, primaryVariant, secondary, secondaryVariant, background, surface, error,
    onPrimary, onSecondary, onBackground, onSurface, onError, isLight = false,
)

/**
 * Each style sets only its font size, unlike Material's Typography, which also gives its styles
 * weights and letter spacing (h6 and button medium) and has more of them (h1 to h5, subtitle2,
 * overline).
 */
@Immutable
class Typography(
    val h6: TextStyle = TextStyle(fontSize = 20.sp),
    val subtitle1: TextStyle = TextStyle(fontSize = 16.sp),
    val body1: TextStyle = TextStyle(fontSize = 16.sp),
    val body2: TextStyle = TextStyle(fontSize = 14.sp),
    val button: TextStyle = TextStyle(fontSize = 14.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp),
)

private val LocalColors = staticCompositionLocalOf { lightColors() }
private val LocalTypography = staticCompositionLocalOf { Typography() }

object MaterialTheme {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
}

@Composable
fun MaterialTheme(
    colors: Colors = MaterialTheme.colors,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit,
) {
    // Provides only colours and typography, unlike Material's MaterialTheme, which also takes
    // shapes, sets ripple indication and text selection colours, and gives its content body1 as
    // the default text style.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        content = content,
    )
}
