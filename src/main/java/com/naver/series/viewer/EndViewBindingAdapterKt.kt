/*
 * Data-binding adapters that fill viewer end-screen TextViews: the author line, the genre line,
 * the multi-purchase discount text and the volume name. Each takes nullable bound values and
 * writes text built from string resources. The author and volume adapters return early on missing
 * input, which leaves whatever text the view already had.
 */
@file:JvmName("EndViewBindingAdapterKt")

package com.naver.series.viewer

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.naver.series.R
import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.fromHtml
import com.naver.series.viewer.model.Volume

/**
 * Comics put the picture author first and novels put the writer first. For example, COMIC with "A"
 * and "B" gives A, the separator, then B. A missing first name or any other service type returns
 * without changing the text.
 */
@BindingAdapter("pictureAuthorName", "writeAuthorName", "serviceType")
fun getAuthorTitle(
    textView: TextView,
    pictureAuthorName: String?,
    writeAuthorName: String?,
    serviceType: ServiceType?
) {
    val builder = StringBuilder()
    when (serviceType) {
        ServiceType.COMIC -> {
            if (pictureAuthorName == null) return
            builder.append(pictureAuthorName)
            if (writeAuthorName != null) {
                builder.append(textView.context.getString(R.string.middle_dot_margin))
                builder.append(writeAuthorName)
            }
        }
        ServiceType.NOVEL -> {
            if (writeAuthorName == null) return
            builder.append(writeAuthorName)
            if (pictureAuthorName != null) {
                builder.append(textView.context.getString(R.string.middle_dot_margin))
                builder.append(pictureAuthorName)
            }
        }
        else -> return
    }
    val spannedTitle = SpannableString(builder.toString()).apply {
        // The underline covers the whole string, including the separator.
        setSpan(UnderlineSpan(), 0, length, 0)
    }
    textView.text = spannedTitle
}

@BindingAdapter("genreName", "serviceType")
fun getGenreTitle(
    textView: TextView,
    genreName: String?,
    serviceType: ServiceType?
) {
    val serviceTypeName = serviceType?.let {
        // The service type is turned into its UI string resource, with the enum name as the
        // fallback.
        textView.context.getString(ServiceTypeUiState.toUiState(serviceType).stringResId) ?: serviceType.name }

    val title = serviceTypeName + textView.context.getString(R.string.middle_dot_margin) + genreName
    textView.text = title
}

@BindingAdapter("multiPurchaseVolumeCount", "volumeUnitName")
fun getMultipleDiscountText(
    textView: TextView,
    purchaseVolumeCount: Int,
    volumeUnitName: String?
) {
    // The unit name falls back to the episode unit string. The formatted result is parsed as HTML
    // so that markup in the resource is rendered.
    val discountText = textView.context.getString(
        R.string.viewer_end_view_discount_1,
        purchaseVolumeCount,
        volumeUnitName ?: textView.context.getString(R.string.volume_unit_name_episode)
        )
    textView.text = discountText.fromHtml()
}

@BindingAdapter("volume", "volumeUnitName")
fun getVolumeName(
    textView: TextView,
    volume: Volume?,
    volumeUnitName: String?
) {
    if (volume == null) return

    val defVolumeUnitName = textView.context.getString(R.string.volume_unit_name_episode)
    val finalSubtitle = volume.subtitle ?: ""

    // displayVolumeName wins when present. Otherwise the name is volumeNo followed by the unit:
    // volumeNo 3 with a null unit gives 3 plus the default episode unit. A null subtitle becomes
    // empty, so a trailing space remains.
    textView.text = "${volume.displayVolumeName ?: "${volume.volumeNo}${volumeUnitName ?: defVolumeUnitName}"} $finalSubtitle"
}
