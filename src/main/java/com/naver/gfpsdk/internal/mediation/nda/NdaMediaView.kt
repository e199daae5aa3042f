/*
 * Hosts media content above a full-size background container that holds a center-cropped thumbnail
 * and an overlay view. enableBackgroundBlur fills these with a drawable and a half-transparent
 * black, and disableBackgroundBlur clears both. The container is added at construction and kept as
 * a child through removeView and removeAllViews. Measuring sizes the view to the largest untagged
 * content child, then forces the container and children tagged FOLLOW_MEDIA_VIEW_SIZE to exactly
 * that size.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.ads.util.MeasureUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.max

class NdaMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NdaMedia {

    companion object {
        /**
         * A child whose tag equals this value does not drive the size and is stretched to the
         * resolved size instead.
         */
        const val FOLLOW_MEDIA_VIEW_SIZE = "follow_media_view_size"
    }

    private val backgroundContainer: FrameLayout = FrameLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
    private val thumbnailImageView: ImageView = ImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val blurView: View = View(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    init {
        backgroundContainer.addView(thumbnailImageView)
        backgroundContainer.addView(blurView)
        // Added first, so it sits at index 0 and draws beneath any content added later.
        super.addView(backgroundContainer)
    }

    override fun disableBackgroundBlur() {
        thumbnailImageView.setImageDrawable(null)
        blurView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun enableBackgroundBlur(blurDrawable: Drawable) {
        thumbnailImageView.setImageDrawable(blurDrawable)
        // Alpha 127 of 255 lays a roughly half-opaque black over the thumbnail.
        blurView.setBackgroundColor(Color.argb(127, 0, 0, 0))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the background container is attached.
        if (childCount == 1) {
            // With no content, plain FrameLayout measuring sizes the container from the given
            // specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        var resolvedWidth = 0
        var resolvedHeight = 0
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // The background and follower children are skipped so they cannot inflate the size
            // they will be stretched to.
            if (child == backgroundContainer || FOLLOW_MEDIA_VIEW_SIZE == child.tag) {
                continue
            }

            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)

            val layoutParams = child.layoutParams
            val marginLayoutParams = layoutParams as? MarginLayoutParams

            val childWidth = child.measuredWidth +
                (marginLayoutParams?.leftMargin ?: 0) +
                (marginLayoutParams?.rightMargin ?: 0)

            val childHeight = child.measuredHeight +
                (marginLayoutParams?.topMargin ?: 0) +
                (marginLayoutParams?.bottomMargin ?: 0)

            // Takes the largest resolved width across children. For example, a 300 px child with
            // 10 px side margins under an AT_MOST 500 spec gives 320, while an EXACTLY 400 spec
            // gives 400 whatever the child measures.
            resolvedWidth = max(
                resolvedWidth,
                resolveSize(max(suggestedMinimumWidth, childWidth), widthMeasureSpec)
            )

            // Unlike width, height does not take suggestedMinimumHeight into account.
            resolvedHeight = max(
                resolvedHeight,
                resolveSize(childHeight, heightMeasureSpec)
            )
        }

        // Children tagged to follow the media view size and the background get the resolved size.
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (FOLLOW_MEDIA_VIEW_SIZE == child.tag) {
                MeasureUtils.measureExactly(child, resolvedWidth, resolvedHeight)
            }
        }
        MeasureUtils.measureExactly(backgroundContainer, resolvedWidth, resolvedHeight)

        // If every child besides the container is tagged to follow, the first loop adds nothing
        // and the view measures 0 by 0.
        setMeasuredDimension(resolvedWidth, resolvedHeight)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Re-adds the background after clearing, so it survives and stays at index 0.
        super.addView(backgroundContainer)
    }

    override fun removeView(view: View?) {
        // Requests to remove the background container are ignored.
        if (backgroundContainer != view) {
            super.removeView(view)
        }
    }
}
