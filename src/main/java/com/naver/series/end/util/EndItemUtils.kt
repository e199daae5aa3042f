/*
 * Turns price, rights and date data into display text for Android views, all through static
 * companion functions backed by string resources. getPriceInfo builds a styled price summary from
 * a PriceInfoGettable, and the remaining-time functions measure end dates against
 * ServerTimeManager's clock. getRemainedDate, getRightRemainedDate and getChargeSpecialRemainDate
 * all end in longToRemainDate, which formats the day, hour or minute text.
 */
package com.naver.series.end.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan

import androidx.core.text.HtmlCompat

import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.data.model.end.RightsInfoVO
import com.naver.series.end.constants.UseType
import com.naver.series.data.model.viewer.end.PriceInfoGettable
import com.naver.series.extension.getDayDateStringEndDot

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.max

class EndItemUtils {
    companion object {

        @JvmStatic
        fun getNumbericFormatString(number: Int): String {
            // Counts above 9999 are capped before Korean-locale grouping, and a "+" is added from
            // 10000 up: 12345 gives "9,999+", 9999 gives "9,999". Negative numbers are not capped.
            var result = NumberFormat.getNumberInstance(Locale.KOREA).format(number.toLong().coerceAtMost(9999))
            if (number >= 10000) result += "+"
            return result
        }

        @JvmStatic
        fun getPriceInfo(context: Context, contents: PriceInfoGettable?, textHighlight: Boolean): CharSequence? {
            return contents?.let {
                SpannableStringBuilder().apply {
                    if (contents.isAllLendFree()) {
                        append(context.getString(R.string.price_all_lend_free))
                        return@apply
                    }
                    // The rental section needs a non-null lendPrice as well as availability,
                    // because that price is shown struck through when on sale.
                    if (contents.isRentalAvailable() && contents.lendPrice != null) {
                        val resourceId = if (textHighlight) R.string.price_rental_colored else R.string.price_rental_basic
                        val rentalString = context.getString(resourceId, contents.getActualPriceForRental())
                        append(parseHtml(rentalString))
                        if (contents.isRentalOnSale()) {
                            append(" ")
                            val priceStart = this.length
                            append(context.getString(R.string.price_regular, contents.lendPrice))
                            // The strikethrough covers only the regular-price text just appended.
                            // Later appends land after its exclusive end and stay unstruck.
                            setSpan(StrikethroughSpan(), priceStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // The period is added when either date is present, and the missing
                            // side prints as an empty string.
                            if (contents.discountStartDate != null || contents.discountEndDate != null) {
                                append(formatDiscountPeriod(context, contents.discountStartDate, contents.discountEndDate))
                            }
                        } else contents.limitLendEndDate?.let {
                            val date = SimpleDateFormat("M.d", Locale.getDefault()).format(it)
                            val rentalLimitText = context.getString(R.string.price_rental_limit, date)
                            append(rentalLimitText)
                        }
                    }

                    if (contents.isBuyingAvailable()) {
                        // The newline is added only when rental text already exists, so buy-only
                        // items do not start with a blank line.
                        if (length > 0) append("\n")
                        val resourceId = if (textHighlight) R.string.price_buy_colored else R.string.price_buy_basic
                        val buyString = context.getString(resourceId, contents.getActualPriceForBuying())
                        append(parseHtml(buyString))

                        if (contents.isBuyingOnSale()) {
                            append(" ")
                            val priceStart = this.length
                            append(context.getString(R.string.price_regular, contents.buyPrice))
                            setSpan(StrikethroughSpan(), priceStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                            // When both rental and buying are on sale, the same discount period
                            // appears once in each section.
                            if (contents.discountStartDate != null || contents.discountEndDate != null) {
                                append(formatDiscountPeriod(context, contents.discountStartDate, contents.discountEndDate))
                            }
                        }
                    }
                    append(context.getString(R.string.end_price_notice))
                }
            }
        }

        /**
         * Formats both dates as month.day in the default locale, and a null date becomes an empty
         * string. The formatter is created on every call.
         */
        private fun formatDiscountPeriod(context: Context, discountStartDate: Long?, discountEndDate: Long?): String {
            val startDate: String
            val endDate: String
            val dateFormat = SimpleDateFormat("M.d", Locale.getDefault())

            startDate = discountStartDate?.let {
                dateFormat.format(it)
            } ?: ""
            endDate = discountEndDate?.let { dateFormat.format(it) } ?: ""

            return context.getString(R.string.price_discount_period, startDate, endDate)
        }

        @JvmStatic
        fun getDiscountItemText(volumes: Int?, discount: Int?, useType: String?, unitName: String?): Spanned {
            // Only the exact string "BUY" selects the buy label, and any other value, null
            // included, selects the lend label.
            val scope = if (useType == "BUY") SeriesApplication.context.getString(R.string.multi_purchase_button_buy)
            else SeriesApplication.context.getString(R.string.multi_purchase_button_lend)

            val text: String = SeriesApplication.context.getString(R.string.item_discount_text, scope, volumes, unitName, discount)
            return fromHtml(text)
        }

        @JvmStatic
        fun getDailyFreeStampDescription(): Spanned {
            val text: String = SeriesApplication.context.getString(R.string.end_title_daily_free_stamp_description)
            return fromHtml(text)
        }

        @JvmStatic
        fun getByteToMega(length: Long): String {
            // Zero bytes yields an empty string. Otherwise the value is divided by 1,000,000, not
            // 1,048,576, and anything under 0.1 is shown as 0.1: 50,000 gives "0.1MB" and
            // 2,345,678 gives "2.3MB".
            if (length == 0L) return ""
            var mega = length / 1000000f
            mega = if (mega < 0.1) 0.1f else mega
            return String.format("%.1f", mega) + "MB"
        }

        @JvmStatic
        fun getLendHistoryDate(rightsInfo: RightsInfoVO?): String {
            return rightsInfo?.let {
                // A start date of 0 means no history is shown.
                if (it.rightStartDate == 0L) ""
                else "･" + UseType.getType(it.useType).displayName + " " + getDayDateStringEndDot(it.rightStartDate)
            } ?: ""
        }

        @JvmStatic
        fun getChargeSpecialRemainDate(endDate: Long): String {
            // An end date in the past gives a negative difference, and longToRemainDate returns an
            // empty string for that.
            val addCalendar = endDate - ServerTimeManager.getCurrentTimeMillis()
            return longToRemainDate(addCalendar)
        }

        @JvmStatic
        fun isExpired(endData: Long?): Boolean {
            // A null end date counts as expired. An end equal to the current server time does not.
            return endData == null || endData < ServerTimeManager.getCurrentTimeMillis()
        }

        @JvmStatic
        fun getRemainedDate(useType: String?, endDate: Long?): String {
            // Branch order matters: a BUY right reads as everlasting even if endDate is null or
            // past, and only then are null or elapsed dates treated as expired.
            return when {
                useType == UseType.BUY.name -> {
                    SeriesApplication.context.getString(R.string.end_volume_rights_everlasting)
                }
                endDate == null -> {
                    SeriesApplication.context.getString(R.string.end_volume_rights_expired)
                }
                else -> {
                    val remained = endDate - ServerTimeManager.getCurrentTimeMillis()

                    if (remained <= 0) SeriesApplication.context.getString(R.string.end_volume_rights_expired)
                    else longToRemainDate(remained)
                }
            }
        }

        /**
         * Anything over one hour prints whole days (when above zero) and leftover hours:
         * 90,000,000 ms gives "1일 1시간 남음". From one hour down it prints minutes, with at least 1:
         * exactly 3,600,000 ms gives "60분 남음" and 30,000 ms gives "1분 남음". Zero or negative gives
         * an empty string.
         */
        fun longToRemainDate(remained: Long): String {
            val info = StringBuilder()

            if (remained > TimeUnit.HOURS.toMillis(1)) {
                val day = (remained / (1000 * (60 * 60 * 24))).toInt()
                val time = (remained % (1000 * (60 * 60 * 24)) / (1000 * 60 * 60)).toInt()
                if (day > 0) info.append("${day}일 ")
                info.append("${time}시간")
                info.append(" 남음")
            } else if (remained > 0) {
                val calRemainMinutes = max(TimeUnit.MILLISECONDS.toMinutes(remained), 1)
                info.append("${calRemainMinutes}분 남음")
            }
            return info.toString()
        }

        private fun parseHtml(string: String): Spanned = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)

        fun fromHtml(html: String) = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

        @JvmStatic
        fun getRightRemainedDate(availableRight: RightsInfoVO?): String {
            // A missing right is shown as expired and never reaches the useType check.
            if (availableRight == null) {
                return SeriesApplication.context.getString(R.string.end_volume_rights_expired)
            }

            return getRemainedDate(availableRight.useType, availableRight.rightEndDate)
        }

        fun isPermanentLicense(rightEndDate: Long?): Boolean {
            // A null end date becomes epoch 0, whose year in the default time zone is never 2099,
            // so it returns false.
            val calendar = Calendar.getInstance().apply { timeInMillis = rightEndDate ?: 0 }
            return calendar.get(Calendar.YEAR) == 2099
        }
    }
}
