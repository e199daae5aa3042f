/*
 * Builds the text, colors and visibility that the viewer's last page shows, as companion helpers
 * marked JvmStatic so Java callers need no instance. Three helpers resolve a theme attribute to a
 * resource id through the given view's context, so their output follows the current viewer theme.
 * Two read strings through the application context. Most null inputs give empty text or GONE.
 */
package com.naver.series.viewer

import android.content.Context
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.common.constants.ServiceType
import com.naver.series.end.constants.UseType
import com.naver.series.extension.fromHtml
import com.naver.series.viewer.model.ViewerContentsResponse
import com.naver.series.viewer.model.ViewerEndGiftBox
import com.naver.series.viewer.model.Volume
import java.text.NumberFormat

class LastPageUtils {

    companion object {
        @JvmStatic
        fun getBestCommentUserId(nickName: String?, userId: String?): Spanned {
            // Both values are needed: the resource's format receives the nickname, then the user
            // id, and if either is missing the result is an empty Spanned.
            return if (nickName != null && userId != null) {
                fromHtml(
                    String.format(SeriesApplication.context.getString(R.string.viewer_end_best_comment_id), nickName, userId)
                )
            } else {
                fromHtml("")
            }
        }

        @JvmStatic
        fun getNextVolumeName(volume: Volume?, volumeUnitName: String?): String {
            // A null displayVolumeName falls back to a leading space, the number and the unit,
            // with the unit defaulting to the literal shown, so volumeNo 12 with no unit gives "
            // 12" followed by that literal.
            return volume?.let {
                volume.displayVolumeName
                    ?: " ${volume.volumeNo}${volumeUnitName ?: "화"}"
            } ?: ""
        }

        @JvmStatic
        fun getAuthorTitle(pictureAuthorName: String?, writeAuthorName: String?, genreName: String?, serviceType: ServiceType?): String {
            return StringBuilder().apply {
                // Types other than NOVEL and COMIC, null included, give an empty string, and the
                // plain returns inside apply leave the whole function.
                if (serviceType != ServiceType.NOVEL && serviceType != ServiceType.COMIC) {
                    return ""
                }
                // The leading name is required: the writer for novels, the picture author for
                // comics. The other name follows after a comma, so writer A and picture author B
                // give "A, B".
                if (serviceType == ServiceType.NOVEL) {
                    if (writeAuthorName == null) return ""
                    append(writeAuthorName)
                    if (pictureAuthorName != null) {
                        append(", ")
                        append(pictureAuthorName)
                    }
                } else {
                    if (pictureAuthorName == null) return ""
                    append(pictureAuthorName)

                    if (writeAuthorName != null) {
                        append(", ")
                        append(writeAuthorName)
                    }
                }

                // A null genre ends only the builder block through return@apply, so toString still
                // runs; with genre G the result becomes "A, B", the middle-dot string, then G.
                genreName ?: return@apply

                append(SeriesApplication.context.getString(R.string.middle_dot))
                append(genreName)
            }.toString()
        }

        @JvmStatic
        fun getNumbericFormatString(number: Int): String = NumberFormat.getIntegerInstance().format(number.toLong())

        @JvmStatic
        fun getGiftBoxText(view: View, giftBox: ViewerEndGiftBox?): CharSequence {
            return giftBox?.let {
                // The format string comes from a theme attribute, so each viewer theme can supply
                // its own wording.
                val value = TypedValue()
                view.context.theme.resolveAttribute(R.attr.viewerLastPageGiftBox, value, true)
                val format = view.context.getString(value.resourceId)
                val useType = UseType.getType(giftBox.useType)
                fromHtml(String.format(format, useType.displayName, giftBox.issueCount))
            } ?: ""
        }

        @JvmStatic
        fun getSelectDiscountText(textView: TextView, purchaseVolumeCount: Int, volumeUnitName: String?): Spanned {
            val typedValue = TypedValue()
            textView.context.theme.resolveAttribute(R.attr.viewerSelectDownloadDiscountText, typedValue, true)
            val string = textView.context.getString(
                typedValue.resourceId,
                purchaseVolumeCount,
                volumeUnitName ?: "화"
            )
            return string.fromHtml()
        }

        @JvmStatic
        fun getStarScoreTextColor(view: View, isJoinStarScore: Boolean): Int {
            // A joined score always uses the fixed primary_dark color; otherwise the theme's
            // textColor attribute picks the color.
            return if (isJoinStarScore)
                ContextCompat.getColor(view.context, R.color.primary_dark)
            else {
                val value = TypedValue()
                view.context.theme.resolveAttribute(R.attr.textColor, value, true)
                ContextCompat.getColor(view.context, value.resourceId)
            }
        }

        @JvmStatic
        fun visibleDiscount(contentsModel: ViewerContentsResponse?, giftBox: ViewerEndGiftBox?): Int {
            // A null model hides the discount. With a next volume, only multiPurchaseDiscount
            // matters. On the final volume the discount gives way when the recommendation list is
            // non-empty and an unissued gift box exists. For example, the final volume with a
            // discount, two recommendations and an unissued box gives GONE; if the box was issued,
            // it gives VISIBLE.
            val isVisible = contentsModel?.let {
                if (contentsModel.volumes.nextVolume == null) {
                    val isRecommendShow =
                        !contentsModel.recommendContentList.isNullOrEmpty() && giftBox != null && giftBox.issued.not()
                    contentsModel.multiPurchaseDiscount != null && !isRecommendShow
                } else contentsModel.multiPurchaseDiscount != null
            } ?: false
            return if (isVisible) View.VISIBLE else View.GONE
        }

        fun fromHtml(html: String): Spanned {
            return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
