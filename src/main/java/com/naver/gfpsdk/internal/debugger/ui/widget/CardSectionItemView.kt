/*
 * Builds a debugger section: an optional bold heading above a rounded, slightly raised card whose
 * rows are rebuilt from a list of section items. The init block creates the fixed hierarchy once,
 * a padded vertical container holding the heading and then the card. Each bind call clears the
 * card, adds a divider before every item after the first, and sends each item by its subtype to a
 * row builder. Image, video and media-slider rows go through createLabeledRow, which stacks a
 * label over the content. Image rows load their bitmap through ImageLoader and apply it later on
 * the UI thread.
 */
package com.naver.gfpsdk.internal.debugger.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.core.net.toUri
import androidx.core.view.isVisible

import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageLoader
import com.naver.ads.image.ImageRequest
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.utils.ServiceUtils
import com.naver.gfpsdk.internal.util.ViewExtensions

/**
 * Root frame holding one vertical container; init leaves the card empty, so nothing but the
 * heading area shows until bind is called.
 */
internal class CardSectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NasFrameLayout(context, attrs), ViewExtensions {

    /**
     * Outer column padded 16dp at the sides, 8dp on top and 4dp at the bottom; it holds the
     * heading first and the card second.
     */
    private val container: LinearLayout

    /**
     * Section heading; bind hides it when showTitle is false, and isVisible then sets GONE, so the
     * card moves up with no gap.
     */
    private val titleView: TextView

    /**
     * Card body; after init only its children change, and each bind replaces all of them.
     */
    private val cardLayout: LinearLayout

    init {
        // The root fills the parent's width and wraps its height, so the section grows with the
        // rows bind adds.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // dp values are turned into pixels once here and used only while building the view tree.
        val sectionPaddingHorizontal = dpToPixelsCompat(16f)
        val sectionPaddingTop = dpToPixelsCompat(8f)
        val sectionPaddingVertical = dpToPixelsCompat(4f)

        container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
            setPadding(
                sectionPaddingHorizontal,
                sectionPaddingTop,
                sectionPaddingHorizontal,
                sectionPaddingVertical,
            )
        }

        val sectionTitlePaddingHorizontal = dpToPixelsCompat(4f)
        val sectionTitlePaddingBottom = dpToPixelsCompat(8f)

        titleView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            setPadding(
                sectionTitlePaddingHorizontal,
                0,
                sectionTitlePaddingHorizontal,
                sectionTitlePaddingBottom,
            )
            setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_on_surface))
            textSize = 16f
            // Keeps the TextView's current typeface and applies the bold style to it.
            setTypeface(typeface, Typeface.BOLD)
        }

        val cardCornerRadius = dpToPixelsAsFloatCompat(12f)

        val cardPadding = dpToPixelsCompat(16f)

        val cardElevation = dpToPixelsAsFloatCompat(1f)

        cardLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            setPadding(cardPadding, cardPadding, cardPadding, cardPadding)
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(getColorCompat(R.color.gfp__ad__debugger_color_surface))
                cornerRadius = cardCornerRadius
            }
            // Clipping to the background outline keeps row content inside the 12dp rounded
            // corners, and the 1dp elevation casts its shadow along the same outline.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
            elevation = cardElevation
        }

        // The order of these calls puts the heading above the card.
        container.addView(titleView)
        container.addView(cardLayout)

        addView(container)
    }

    /**
     * Full-width line in the outline-variant color; bind adds one between neighbouring rows, so n
     * items get n - 1 dividers.
     */
    private fun createDivider(dividerHeight: Int): View {
        return View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dividerHeight,
            )
            setBackgroundColor(getColorCompat(R.color.gfp__ad__debugger_color_outline_variant))
        }
    }

    /**
     * Key and value each take zero width with weight 1, so they split the space equally; when the
     * copy icon is present, its fixed 18dp plus 8dp start margin is taken first and only the rest
     * is split.
     */
    private fun createKeyValueRow(
        item: GfpAdDebuggerListViewAdapter.SectionItem.KeyValue,
        rowMinHeight: Int,
    ): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            // Rows shorter than the 48dp passed from bind are stretched to it, and their content
            // is centred vertically.
            minimumHeight = rowMinHeight
            gravity = Gravity.CENTER_VERTICAL
            addView(
                TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f,
                    )
                    text = item.key
                    setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant))
                    textSize = 14f
                },
            )
            addView(
                TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f,
                    )
                    text = item.value
                    gravity = Gravity.END
                    // The value color comes from the item's own color resource, so callers can
                    // tint individual values.
                    setTextColor(getColorCompat(item.valueColorRes))
                    textSize = 14f
                },
            )

            // An icon is added only when the item asks for it and the value has text; a null or
            // empty value gets no icon even if showCopyButton is true.
            if (item.showCopyButton && !item.value.isNullOrEmpty()) {
                val copyIconSize = dpToPixelsCompat(18f)
                val copyIconMargin = dpToPixelsCompat(8f)
                addView(
                    ImageView(context).apply {
                        val params = LinearLayout.LayoutParams(copyIconSize, copyIconSize).apply {
                            gravity = Gravity.CENTER_VERTICAL
                            marginStart = copyIconMargin
                        }
                        layoutParams = params
                        setImageResource(R.drawable.gfp__ad__debugger_ic_content_copy)
                        imageTintList = ColorStateList.valueOf(getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant))
                        setOnClickListener {
                            // Copies the value the item held when this row was built.
                            ServiceUtils.copyToClipboard(context, item.value)
                        }
                    },
                )
            }
        }
    }

    /**
     * Labels a media slider that is given the item's list of media entries.
     */
    private fun createMediaSliderRow(item: GfpAdDebuggerListViewAdapter.SectionItem.MediaSlider): View {
        return createLabeledRow(
            item.label,
            GfpAdDebuggerMediaSliderView(context).apply {
                setItems(item.items)
            },
        )
    }

    /**
     * The whole row is one click target showing a ripple, with the label on the left and a chevron
     * icon on the right.
     */
    private fun createNavigableRow(
        item: GfpAdDebuggerListViewAdapter.SectionItem.Navigable,
        rowMinHeight: Int,
    ): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            minimumHeight = rowMinHeight
            gravity = Gravity.CENTER_VERTICAL

            val rippleColor = ColorStateList.valueOf(
                getColorCompat(R.color.gfp__ad__debugger_color_outline_variant),
            )
            // A ripple mask only bounds the ripple, so the ripple stays inside the row's
            // rectangle; the mask's fill color is never drawn.
            val rippleMask = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.WHITE)
            }
            foreground = RippleDrawable(rippleColor, null, rippleMask)

            isClickable = true
            isFocusable = true
            // onClickAction is nullable; when it is null the row still shows a ripple but does
            // nothing.
            setOnClickListener { item.onClickAction?.invoke() }

            addView(
                TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f,
                    )
                    text = item.label
                    setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_on_surface))
                    textSize = 14f
                },
            )

            val iconSize = dpToPixelsCompat(18f)
            addView(
                ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    setImageResource(R.drawable.gfp__ad__debugger_ic_chevron_right)
                    imageTintList = ColorStateList.valueOf(
                        getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant)
                    )
                },
            )
        }
    }

    /**
     * Reuses the standalone foldable text view and binds it with no second text argument.
     */
    private fun createTextFoldableRow(item: GfpAdDebuggerListViewAdapter.SectionItem.TextFoldable): View {
        return TextFoldableItemView(context).apply {
            // bind runs before the first child is adjusted; if that child is not a ViewGroup, the
            // as? casts skip the changes and the standalone styling stays.
            bind(item.key, null, item.value, item.showCopyButton)
            // Strip the standalone card styling so the row blends into this card
            (getChildAt(0) as? ViewGroup)?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
                background = null
                elevation = 0f
            }
        }
    }

    /**
     * Plain full-width paragraph padded 8dp above and below; unlike key/value rows it has no 48dp
     * minimum height.
     */
    private fun createTextRow(item: GfpAdDebuggerListViewAdapter.SectionItem.Text): View {
        val rowPadding = dpToPixelsCompat(8f)
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            text = item.text
            setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_on_surface))
            textSize = 14f
            setPadding(0, rowPadding, 0, rowPadding)
        }
    }

    /**
     * Builds a 200dp-tall preview; FIT_CENTER scales the whole image to fit inside the rounded
     * surface-variant background without cropping.
     */
    private fun createImagePreviewRow(item: GfpAdDebuggerListViewAdapter.SectionItem.ImagePreview): View {
        val imagePreviewHeight = dpToPixelsCompat(200f)

        val imagePreviewRadius = dpToPixelsAsFloatCompat(8f)

        val imageView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                imagePreviewHeight,
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(getColorCompat(R.color.gfp__ad__debugger_color_surface_variant))
                cornerRadius = imagePreviewRadius
            }
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
            // The tag records which URL this view expects, for the check made when the bitmap
            // arrives.
            tag = item.imageUrl
        }

        ImageLoader.loadImage(
            ImageRequest(item.imageUrl.toUri()),
            object : ImageCallback {
                // On failure the view keeps only its rounded background, with no image.
                override fun onFailure(request: ImageRequest, t: Exception) {
                }

                override fun onResponse(request: ImageRequest, response: Bitmap) {
                    // post queues the bitmap update on the view's UI thread, whichever thread
                    // delivers the response.
                    imageView.post {
                        setBitmapIfSameTag(imageView, item, response)
                    }
                }

                // Ignore results for a URL the view no longer shows
                private fun setBitmapIfSameTag(
                    imageView: ImageView,
                    item: GfpAdDebuggerListViewAdapter.SectionItem.ImagePreview,
                    response: Bitmap,
                ) {
                    // The bitmap is set only while the view's tag still equals the URL this
                    // request was made for.
                    if (imageView.tag == item.imageUrl) {
                        imageView.setImageBitmap(response)
                    }
                }
            },
            false,
        )

        // The image view is wrapped with its label before it is returned, so the card gets one
        // child for this item.
        return createLabeledRow(item.label, imageView)
    }

    /**
     * The video URI is set but playback is not started here; it is driven by a MediaController
     * anchored to the VideoView itself.
     */
    private fun createVideoPreviewRow(item: GfpAdDebuggerListViewAdapter.SectionItem.VideoPreview): View {
        val videoPreviewHeight = dpToPixelsCompat(200f)
        val videoView = VideoView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                videoPreviewHeight,
            )
            setVideoURI(item.videoUrl.toUri())
            setMediaController(MediaController(context).also { it.setAnchorView(this) })
        }
        return createLabeledRow(item.label, videoView)
    }

    /**
     * Vertical pair with the label above the given content, both full width.
     */
    private fun createLabeledRow(label: String, contentView: View): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            addView(createLabelView(label))
            addView(contentView)
        }
    }

    /**
     * Secondary-colored 14sp label with 4dp of bottom padding to separate it from the content
     * below.
     */
    private fun createLabelView(label: String): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            text = label
            setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant))
            textSize = 14f
            setPadding(0, 0, 0, dpToPixelsCompat(4f))
        }
    }

    /**
     * Shows or hides the heading, then rebuilds every card row from the items; showTitle defaults
     * to true.
     */
    fun bind(title: String, items: List<GfpAdDebuggerListViewAdapter.SectionItem>, showTitle: Boolean = true) {
        titleView.text = title
        titleView.isVisible = showTitle
        // Clearing first stops rows from piling up when the same view is bound again.
        cardLayout.removeAllViews()

        // The 48dp minimum height applies only to key/value and navigable rows; the 1dp divider
        // height applies to every divider.
        val rowMinHeight = dpToPixelsCompat(48f)
        val dividerHeight = dpToPixelsCompat(1f)
        // For three items the card receives row, divider, row, divider, row; an empty list leaves
        // the card showing only its padding.
        items.forEachIndexed { index, item ->
            if (index > 0) {
                cardLayout.addView(createDivider(dividerHeight))
            }
            when (item) {
                is GfpAdDebuggerListViewAdapter.SectionItem.KeyValue ->
                    cardLayout.addView(createKeyValueRow(item, rowMinHeight))

                is GfpAdDebuggerListViewAdapter.SectionItem.TextFoldable ->
                    cardLayout.addView(createTextFoldableRow(item))

                is GfpAdDebuggerListViewAdapter.SectionItem.Text ->
                    cardLayout.addView(createTextRow(item))

                is GfpAdDebuggerListViewAdapter.SectionItem.Navigable ->
                    cardLayout.addView(createNavigableRow(item, rowMinHeight))

                is GfpAdDebuggerListViewAdapter.SectionItem.ImagePreview ->
                    cardLayout.addView(createImagePreviewRow(item))

                is GfpAdDebuggerListViewAdapter.SectionItem.VideoPreview ->
                    cardLayout.addView(createVideoPreviewRow(item))

                is GfpAdDebuggerListViewAdapter.SectionItem.MediaSlider ->
                    cardLayout.addView(createMediaSliderRow(item))
            }
        }
    }

    companion object
}
