/*
 * RecyclerView that, given an exact width larger than a target width, pads left and right equally
 * so the content keeps that width and stays centered. The target comes from the
 * widthWithoutPadding attribute, defaulting to scalable_container_width, and is re-read on
 * configuration change. Any background is wrapped in an InsetDrawable inset by the current
 * padding, unless isFillingPadding is set.
 */
package com.naver.series.core.ui.recyclerview

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.R

open class DynamicPaddingRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

  private var dynamicPadding = 0
  private val isFillingPadding: Boolean
  private var widthWithoutPaddingResourceId: Int
  private var widthWithoutPadding: Int

  init {
    val typedArray = attrs?.let { context.obtainStyledAttributes(it, R.styleable.DynamicPadding) }

    // Without attrs there is no typed array, so both values fall back to their defaults.
    isFillingPadding = typedArray?.getBoolean(R.styleable.DynamicPadding_isFillingPadding, false) ?: false
    widthWithoutPaddingResourceId = typedArray?.getResourceId(
        R.styleable.DynamicPadding_widthWithoutPadding,
      R.dimen.scalable_container_width
    ) ?: R.dimen.scalable_container_width
    widthWithoutPadding = context
      .resources
      .getDimension(widthWithoutPaddingResourceId)
      .toInt()

    typedArray?.recycle()
  }

  /**
   * The dimension can differ per configuration, so it is reloaded and requestLayout makes
   * onMeasure apply it.
   */
  override fun onConfigurationChanged(newConfig: Configuration?) {
    widthWithoutPadding = context
      .resources
      .getDimension(widthWithoutPaddingResourceId)
      .toInt()

    super.onConfigurationChanged(newConfig)
    requestLayout()
  }

  override fun onMeasure(widthSpec: Int, heightSpec: Int) {
    // Centers the content by padding both sides when wider than widthWithoutPadding
    val dynamicPadding = if (widthWithoutPadding > 0 &&
      MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY
    ) {
      // E.g. exact width 1000 with target 600 gives (1000 − 600) / 2 = 200 px each side; AT_MOST
      // or UNSPECIFIED gives 0.
      val widthSize = MeasureSpec.getSize(widthSpec)
      if (widthSize > widthWithoutPadding) {
        (widthSize - widthWithoutPadding) / 2
      } else {
        0
      }
    } else {
      0
    }
    this.dynamicPadding = dynamicPadding
    // Replaces any left and right padding from XML; top and bottom are kept.
    setPadding(dynamicPadding, paddingTop, this.dynamicPadding, paddingBottom)
    super.onMeasure(widthSpec, heightSpec)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (w == oldw) return

    // Reassigning the inner drawable goes through setBackground, which wraps it again with the
    // padding from the latest onMeasure.
    val insetDrawable = background as? InsetDrawable ?: return

    insetDrawable.drawable?.let { background = it }
  }

  override fun setBackground(background: Drawable?) {
    // While the RecyclerView constructor runs, these fields still hold their JVM defaults, so a
    // background set then gets zero inset.
    val padding = if (isFillingPadding) {
      0
    } else {
      dynamicPadding
    }
    super.setBackground(InsetDrawable(background, padding, 0, padding, 0))
  }
}
