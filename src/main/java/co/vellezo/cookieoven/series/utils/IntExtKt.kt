package co.vellezo.cookieoven.series.utils

import android.content.res.Resources
import java.text.DecimalFormat

/**
 * Groups thousands, e.g. 1234567 becomes "1,234,567" with the default locale's separator.
 */
private val groupingFormat = DecimalFormat("#,###")

fun Int.toGroupedString(): String {
    return groupingFormat.format(this)
}

/**
 * dp 값을 px 값으로 변환
 */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * 색상 값을 #FFFFFF 형태로 반환
 */
fun Int.toHexColorString(): String {
    // Alpha is masked off, so 0x80FF0000 gives "#FF0000".
    return String.format("#%06X", 0xFFFFFF and this)
}
