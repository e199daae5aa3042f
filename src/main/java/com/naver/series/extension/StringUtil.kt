/*
 * Formats display text. The functions pick a Korean object particle for a title, replace null with
 * empty text, truncate, convert to snake case, and render HTML or append a new-dot image span.
 * Others count calendar days between timestamps and print Korean-locale dates in fixed patterns.
 * calculateDay relies on getMaxiumDaysOfYear to add whole years when the target falls in an
 * earlier year.
 */
package com.naver.series.extension

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.ui.TopImageSpan
import com.naver.series.domain.model.alarm.PushInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StringUtil {
    companion object {
        fun appendVolumeNameStringPostfix(volumeName: String): String {
            // An empty volumeName throws NoSuchElementException here.
            val lastChar = volumeName.last()
            // Outside the Hangul Syllables block both particles are shown.
            if (lastChar.toInt() !in '가'.toInt() .. 0xD7AF) {
                return "$volumeName" + "을(를)"
            }

            // A syllable with a final consonant takes 을, otherwise 를.
            if ((lastChar.toInt() - '가'.toInt()) % 28 > 0) {
                return "$volumeName" + "을"
            }

            return "$volumeName" + "를"
        }
    }
}

fun CharSequence?.toEmptyIfNull(): CharSequence = this ?: ""

fun String?.toEmptyIfNull(): String = this ?: ""

/**
 * Keeps the first maxLength characters and adds an ellipsis, so "abcdef".ellipsizeEnd(3) is
 * "abc…", four characters long; a negative maxLength makes substring throw.
 */
fun String.ellipsizeEnd(maxLength: Int): String {
    if (maxLength >= length) {
        return this
    }
    return substring(0, maxLength) + "…"
}

/**
 * Each uppercase letter is lowercased and, unless nothing has been written yet, preceded by an
 * underscore. For example, "fooBar" gives "foo_bar" and "URLName" gives "u_r_l_name".
 */
fun String.toSnakeCase(): String {
    val str = StringBuffer()
    (0 until length).forEach { index ->
        val char = this[index]
        if (Character.isUpperCase(char)) {
            if (str.isNotEmpty()) {
                str.append("_")
            }
            str.append(char.toString().lowercase(Locale.ROOT))
        } else {
            str.append(char)
        }
    }
    return str.toString()
}

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String.appendNewDot(context: Context): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_new_dot)
    if (drawable != null) {
        // A one-character placeholder that the image span covers; without the drawable the text is
        // returned unchanged.
        builder.append("I")
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        builder.setSpan(
            TopImageSpan(drawable),
            builder.length - 1,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}

/**
 * Counts calendar-day boundaries from targetDate to now in the default time zone. For example, a
 * target on day 365 of a 365-day year and now on day 1 of the next year gives (365 - 365) + 1 = 1.
 * A target later in the same year yields a negative count, and one in a later year yields 0.
 */
fun calculateDay(targetDate: Long, now: Long = ServerTimeManager.getCurrentTimeMillis()): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = targetDate
    val targetYear = calendar.get(Calendar.YEAR)
    val targetDay = calendar.get(Calendar.DAY_OF_YEAR)
    calendar.timeInMillis = now
    val todayYear = calendar.get(Calendar.YEAR)
    val todayDay = calendar.get(Calendar.DAY_OF_YEAR)
    return when {
        // 같은 년도
        targetYear == todayYear -> todayDay - targetDay
        // 다른 년도
        targetYear > todayYear -> 0
        else -> {
            var day = 0
            (targetYear..todayYear).forEach { year ->
                day += when (year) {
                    // 타겟
                    targetYear -> getMaxiumDaysOfYear(year) - targetDay
                    // 오늘 년도, 1월 1일부터 계산
                    todayYear -> todayDay
                    // 1월 1일 ~ 12월 31일
                    else -> getMaxiumDaysOfYear(year)
                }
            }
            day
        }
    }
}

fun getPushAgreeMessage(
    context: Context, pushInfo: PushInfo, issued: Boolean? = false, issuedCount: Int? = 0
): String {
    val format = context.getString(R.string.format_push_agree_date)
    // The shown date is pushAgreeDate only for an event push that has one; otherwise it is the
    // current server time.
    val now = (pushInfo.pushAgreeDate?.takeIf{
        pushInfo.isEventPush
    } ?: ServerTimeManager.getCurrentTimeMillis())
    val date = SimpleDateFormat(format, Locale.KOREA).format(now)
    return when {
        // issued defaults to false, so the promotion message appears only when a caller passes
        // true.
        pushInfo.isEventPush && issued == true -> {
            context.getString(R.string.popup_msg_push_promotion_allow, date, issuedCount ?: 0)
        }
        pushInfo.isEventPush -> {
            context.getString(R.string.push_popup_msg_allow, date)
        }
        else -> {
            context.getString(R.string.push_popup_msg_deny, date)
        }
    }
}

fun getDayDateString(date: Long): String {
    return SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(date)
}

fun getDayDateStringEndDot(date: Long): String {
    return SimpleDateFormat("yyyy.MM.dd.", Locale.KOREA).format(date)
}

fun getMinuteDateString(date: Long): String {
    return SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA).format(date)
}

fun getMinuteDateStringEndDot(date: Long): String {
    return SimpleDateFormat("yyyy.MM.dd. HH:mm", Locale.KOREA).format(date)
}

fun getSecondDateString(date: Long): String {
    return SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.KOREA).format(date)
}

fun getMaxiumDaysOfYear(year: Int): Int {
    // Moving to January 1 of the year makes getActualMaximum return that year's length, 365 or
    // 366.
    val calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, 0)
        set(Calendar.DAY_OF_MONTH, 1)
    }
    return calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
}
