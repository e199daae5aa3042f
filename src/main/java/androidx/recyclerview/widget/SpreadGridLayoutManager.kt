package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class SpreadGridLayoutManager(
  context: Context,
  spanCount: Int,
  private val outerMargin: Int,
  private val dividerSpace: Int,
) : GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false) {
  /**
   * We add the divider spacing to each view's margin in order to provide the necessary space
   * for the dividers.
   *
   * For instance, if we have three spans side by side, the calculations per view look like this:
   * View margins = left + right = (dividerSpace / 2) + (dividerSpace / 2) = dividerSpace
   *
   * The margins of the outermost views would move the content dividerSpace / 2 further in than
   * outerMargin, so the left/right padding of the parent is reduced by that amount in
   * [onAttachedToWindow]:
   * Parent: padding = left + right = (outerMargin - dividerSpace / 2) * 2
   */
  override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
    return super.generateLayoutParams(lp).also { it.applyDividerMargins() }
  }

  override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
    return super.generateLayoutParams(context, attrs).also { it.applyDividerMargins() }
  }

  override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
    return super.generateDefaultLayoutParams().also { it.applyDividerMargins() }
  }

  /**
   * Overrides any start and end margin the params already had. With dividerSpace 8, each side gets
   * 4 and neighbouring items sit 8 apart; an odd dividerSpace loses 1 to integer division.
   */
  private fun RecyclerView.LayoutParams.applyDividerMargins() {
    marginStart = dividerSpace / 2
    marginEnd = dividerSpace / 2
  }

  /**
   * Gives a single item that spans the whole row the full width plus the divider space.
   */
  override fun getSpaceForSpanRange(startSpan: Int, spanSize: Int): Int {
    // If one item covers every span and there are multiple spans in the grid
    if (spanCount > 1 && startSpan == 0 && spanSize == spanCount) {
      // Example: width 360 and dividerSpace 8 give 368. The item's 4 + 4 margins bring it back to
      // the full 360, ignoring the parent's side padding.
      return width + dividerSpace
    }
    return super.getSpaceForSpanRange(startSpan, spanSize)
  }

  /**
   * In the **getSpaceForSpanRange** call above, the space of an item spanning the whole row is
   * increased by the divider space. Such an item is laid out here from the left edge with its
   * measured width instead of the usual decorated layout.
   */
  override fun layoutDecoratedWithMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    val actParams = view.layoutParams as LayoutParams

    // If the grid has more than one span and this view's span size is equal to
    // the span count
    if (spanCount > 1 && actParams.spanSize == spanCount) {
      // A full-row item is placed from x = 0 at its measured width, ignoring the given left and
      // right, so its margins and the parent's padding do not shift it.
      view.layout(
        /* left = */ 0,
        /* top = */ top,
        /* right = */ view.measuredWidth,
        /* bottom = */ bottom,
      )
    } else {
      super.layoutDecoratedWithMargins(view, left, top, right, bottom)
    }
  }

  override fun onAttachedToWindow(view: RecyclerView?) {
    super.onAttachedToWindow(view)
    // Every item carries dividerSpace / 2 of margin on each side. To counteract that for the
    // outermost items, the container's left and right padding is reduced by dividerSpace / 2,
    // so the content ends up exactly outerMargin away from the container's edges.
    val verticalPadding = dividerSpace / 2
    // Example: outerMargin 16 and dividerSpace 8 give side padding 12. With the 4 of item margin,
    // content sits 16 from each edge. Top and bottom padding stay unchanged.
    view?.setPadding(
      /* left = */ outerMargin - verticalPadding,
      /* top = */ paddingTop,
      /* right = */ outerMargin - verticalPadding,
      /* bottom = */ paddingBottom,
    )
  }
}
