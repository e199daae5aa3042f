/*
 * Binds thumbnails, text and layout ratios on views. Most thumbnail binders end in
 * setThumbnailWithRestriction. It shows only the placeholder for appointed-restricted content
 * until the adult terms are agreed, and otherwise loads through loadImageWithFallback.
 * loadImageWithFallback loads the url with Glide and sets the drawable itself from a request
 * listener, falling back to a placeholder on failure. The remaining helpers format dates, prices,
 * sort labels and file sizes into TextViews, and set a width-to-height ratio on a view inside a
 * ConstraintLayout.
 */
@file:JvmName("CustomBindingAdapterKt")

package com.naver.series.common.databinding

import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.naver.series.auth.terms.TermsAgreementHolderImpl
import com.naver.series.common.R
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.ui.home.bindRemainTime
import com.naver.series.core.ui.menu.SortingMenu
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.data.model.network.shared.contents.AbstractContentsResponse
import com.naver.series.domain.model.contents.AbstractContents
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Clears the view first so a reused view doesn't show its last image while loading. With a null
 * url the view is therefore left empty, because loadImageWithFallback returns at once.
 */
fun ImageView.loadThumbnailOrPlaceholder(url: String?) {
    setImageDrawable(null)
    loadImageWithFallback(
        url = url,
        placeholder = ContextCompat.getDrawable(context, R.drawable.placeholder_thumbnail)
    )
}

/**
 * A null url returns before any Glide call, so the view keeps whatever it shows.
 */
fun ImageView.loadImageWithFallback(url: String?, placeholder: Drawable?) {
    if (url == null) {
        return
    }
    Glide.with(context)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            // Returning true marks the failure as handled, so Glide does not pass it to the
            // target. The placeholder set here, or the default thumbnail placeholder when none was
            // given, is what stays on screen.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                setImageDrawable(
                    placeholder
                        ?: ContextCompat.getDrawable(context, R.drawable.placeholder_thumbnail)
                )
                return true
            }

            // Returning true stops Glide from delivering to the target, so the drawable is set
            // here by hand.
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                setImageDrawable(resource)
                return true
            }
        })
        .into(this)
}

/**
 * Null contents leaves the view unchanged.
 */
fun ImageView.setContentsThumbnail(contents: AbstractContents?, defaultThumbnailType: ThumbnailType) {
    if (contents == null) return

    this.setThumbnailWithRestriction(
        thumbnailUrl = contents.thumbnailUrl,
        isAppointedRestricted = contents.isAppointedRestriction,
        defaultThumbnailType = defaultThumbnailType
    )
}

/**
 * Reads the restriction from ageRestrictionTypeV2 and always uses MEDIUM as the thumbnail type.
 */
fun ImageView.setContentsResponseThumbnail(contents: AbstractContentsResponse?) {
    contents ?: return

    this.setThumbnailWithRestriction(
        thumbnailUrl = contents.thumbnail,
        isAppointedRestricted = contents.ageRestrictionTypeV2.isAppointedRestriction(),
        defaultThumbnailType = ThumbnailType.MEDIUM
    )
}

fun ImageView.setSmallContentsThumbnail(contents: AbstractContents?) {
    setContentsThumbnail(contents, ThumbnailType.SMALL)
}

fun ImageView.setThumbnailUrl(url: String?) {
    loadThumbnailOrPlaceholder(url)
}

fun ImageView.setThumbnailImage(url: String?) {
    loadThumbnailOrPlaceholder(url)
}

/**
 * A null url or null type returns before anything changes, including the scale type.
 */
fun ImageView.setThumbnailWithRestriction(
    thumbnailUrl: String?,
    isAppointedRestricted: Boolean,
    defaultThumbnailType: ThumbnailType?
) {
    if (thumbnailUrl == null || defaultThumbnailType == null) return

    scaleType = ImageView.ScaleType.CENTER_CROP

    // Restricted thumbnails are hidden behind the placeholder until the terms are agreed
    if (isAppointedRestricted && !TermsAgreementHolderImpl.value.agreeAdultAppointed) {
        val placeholder = ContextCompat.getDrawable(context, R.drawable.placeholder_thumbnail)

        // Cancels any pending Glide load on this view, so a late result can't replace the
        // placeholder on a reused view.
        Glide.with(context).clear(this)
        setImageDrawable(placeholder)
        return
    }

    loadImageWithFallback(
        url = thumbnailUrl,
        placeholder = ContextCompat.getDrawable(context, R.drawable.placeholder_thumbnail)
    )
}


/**
 * Loads a thumbnail url for an item that keeps its restriction as the data-model entity: the
 * APPOINTED_RESTRICTION rule hides it behind the placeholder as setThumbnailWithRestriction does.
 */
fun ImageView.loadThumbnailByUrl(
    thumbnailUrl: String?,
    ageRestrictionType: com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity?,
    defaultThumbnailType: ThumbnailType?
) {
    // A null entity or any other rule counts as unrestricted, so the url is loaded.
    setThumbnailWithRestriction(
        thumbnailUrl = thumbnailUrl,
        isAppointedRestricted = ageRestrictionType?.restrictionType ==
            com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION,
        defaultThumbnailType = defaultThumbnailType
    )
}

/**
 * The view needs an id, because the ratio is stored under it. For example, 16 and 9 give "h,16:9",
 * which sizes the height from the width.
 */
fun View.setAspectRatio(width: Int, height: Int) {
    val parent = parent
    if (parent !is ConstraintLayout) {
        Timber.w("Parent is not ConstraintLayout.")
        return
    }

    // Cloning copies the parent's current constraints for every child, so applyTo changes only
    // this view's ratio.
    val constraintSet = ConstraintSet()
        .apply {
        clone(parent)
        setDimensionRatio(id, "h,${width}:${height}")
    }

    constraintSet.applyTo(parent)
}

/**
 * Shows the days left until [endDate], measured against server time, as bindRemainTime does.
 */
fun TextView.setRemainDate(endDate: Long) {
    // Passes the remaining milliseconds; an endDate already in the past gives a negative value.
    bindRemainTime(endDate - ServerTimeManager.getCurrentTimeMillis())
}

/**
 * Shows [time] (epoch millis) formatted with [datePattern] (yyyy.MM.dd. when null), put into
 * [textFormat] when one is given, e.g. "Start date %1$s".
 */
fun TextView.setSimpleDate(time: Long, textFormat: String?, datePattern: String?) {
    // Formats in the default locale and time zone. A new formatter is made on each call.
    val date = SimpleDateFormat(datePattern ?: "yyyy.MM.dd.", Locale.getDefault()).format(Date(time))
    text = if (textFormat == null) date else String.format(textFormat, date)
}

/**
 * Shows [price] as the cookie charge price, with thousands separators (e.g. 1,000).
 */
fun TextView.setCookiePrice(price: Int) {
    // The pattern groups digits by three, so 1234567 becomes "1,234,567" before it is put into the
    // string resource.
    text = context.getString(R.string.cookie_charge_price, DecimalFormat("##,###,###").format(price))
}

/**
 * Shows the label of the chosen sort order; a null order leaves the text as it is.
 */
fun TextView.setSortName(sortingMenu: SortingMenu?) {
    sortingMenu ?: return
    setText(sortingMenu.labelResId)
}

fun TextView.setFileSizeText(space: Long) {
    // The unit and rounding follow the platform formatter for the view's context.
    text = Formatter.formatFileSize(context, space)
}

/**
 * Loads [url]; while loading, or when it fails, the default thumbnail of the size is shown.
 */
private fun ImageView.loadImageWithDefault(url: String?, type: com.naver.series.common.databinding.ThumbnailType) {
    // The drawable comes from the size's defaultDrawableId. It is shown at once only for a null
    // url; for a non-null url the current drawable stays until Glide delivers, and the placeholder
    // is used only on failure.
    val placeholder = ContextCompat.getDrawable(context, type.defaultDrawableId)
    if (url == null) {
        setImageDrawable(placeholder)
        return
    }
    loadImageWithFallback(url = url, placeholder = placeholder)
}

fun ImageView.loadImageWithSmall(url: String?) = loadImageWithDefault(url, com.naver.series.common.databinding.ThumbnailType.SMALL)

/**
 * Identical to loadImageWithSmall.
 */
fun ImageView.loadImageWithSamll(url: String?) = loadImageWithDefault(url, com.naver.series.common.databinding.ThumbnailType.SMALL)

fun ImageView.loadImageWithMedium(url: String?) = loadImageWithDefault(url, com.naver.series.common.databinding.ThumbnailType.MEDIUM)

fun ImageView.loadImageWithLarge(url: String?) = loadImageWithDefault(url, com.naver.series.common.databinding.ThumbnailType.LARGE)
