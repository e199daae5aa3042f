/*
 * Lays out adapter-supplied views as a left-to-right flow that wraps onto a new row when the next
 * child would pass the view's width. setAdapter registers a DataSetObserver that rebuilds all
 * children from the adapter on each change. onMeasure replays the wrap to sum row heights, and
 * onLayout replays it to place each child. Both passes use the same wrap test, so a change to one
 * pass must be matched in the other, or height and placement disagree.
 */
package com.naver.series.common.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.BaseAdapter
import android.widget.FrameLayout
import com.naver.series.R
import kotlin.math.max

class HashTagGridView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    private val verticalSpacing: Int
    private val horizontalSpacing: Int
    private var currentAdapter: BaseAdapter? = null
    private var currentObserver: DataSetObserver? = null

    init {
        context.obtainStyledAttributes(attributeSet,
            R.styleable.HashTagGridView).run {
            // The spacings are read by raw index into the styleable array, so they depend on the
            // order of the attributes declared for HashTagGridView. Unset values give 0.
            verticalSpacing = getDimension(1, 0f).toInt()
            horizontalSpacing = getDimension(0, 0f).toInt()
        }
    }

    /**
     * Adds one new view per adapter item, passing no convertView, each at wrap_content so
     * onMeasure sees its natural size. Callers clear existing children first, as onChanged does.
     */
    private fun populateFromAdapter(adapter: BaseAdapter){
        if(adapter.count == 0){
            return
        }
        for(position in 0 until adapter.count){
            addView(adapter.getView(position, null, this), LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT
                , FrameLayout.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    /**
     *
     * onLayout 이 끝난 시점에서는 모든 자식뷰의 측정 작업이 끝나있고
     * 각 자식 뷰의 너비와 높이 정보를 갖고 있어요.
     *
     * 자식 뷰의 너비와 높이에 맞추어 자식 뷰를 배치해주도록 해요.
     *
     * measure 단계에서는 모두 주어진 내부의 행위들을 종료하고
     *
     * layout 단계의 첫번째 인자는 변화된 layout 인지 아닌지를 판단하는 플래그로 쓰여요.
     * */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super.onLayout places the children first, and the loop then overwrites each child's
        // bounds directly.
        super.onLayout(changed, left, top, right, bottom)

        val viewCount = childCount
        var totalOffsetX = 0
        var totalOffsetY = 0
        for(i in 0 until viewCount){
            var spacing = totalOffsetX.run {
                if(this > 0) horizontalSpacing else 0
            }
            val view = getChildAt(i)
            if(view.measuredWidth + totalOffsetX + spacing > measuredWidth){
                totalOffsetX = 0
                spacing = 0
                // On a wrap, the y offset grows by this child's current bottom, as set by
                // super.onLayout, plus verticalSpacing.
                totalOffsetY += view.bottom + verticalSpacing
            }
            view.left = totalOffsetX + spacing
            view.top = totalOffsetY
            view.right = view.left + view.measuredWidth
            view.bottom = view.top + view.measuredHeight

            // The next child's x starts at this child's right edge, so spacing is added only once
            // x is past 0.
            totalOffsetX = view.right
        }
    }

    /**
     * onMeasure 에서는 모든 자식뷰들의 너비, 높이를 측정
     * */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure measures every child, so the children's measured sizes and this view's
        // measuredWidth are known before the wrap pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if(childCount == 0){
            return
        }

        val viewCount = childCount
        var totalOffsetX = 0
        var totalOffsetY = 0
        var viewCountOfCurrentLine = 0
        var lineCount = 0
        var currentLineHeight = 0
        for(i in 0 until viewCount){
            val view = getChildAt(i)
            var spacing = if(viewCountOfCurrentLine > 0) horizontalSpacing else 0
            var topSpacing = if(lineCount > 0) verticalSpacing else 0
            // For example, take width 250, horizontal spacing 10, vertical spacing 8 and three
            // children 100 px wide and 40 px tall. The second child fits at 110 to 210, and the
            // third would need 320, so it wraps. The height is 40 + 48 = 88.
            if(view.measuredWidth + totalOffsetX + spacing > measuredWidth){
                lineCount++
                totalOffsetY += currentLineHeight
                topSpacing = verticalSpacing
                currentLineHeight = 0
                totalOffsetX = 0
                viewCountOfCurrentLine = 0
                spacing = 0
            }
            totalOffsetX += (view.measuredWidth + spacing)
            // Line height is the tallest child plus verticalSpacing on every line after the first,
            // so the gap is counted once per wrapped row.
            currentLineHeight = max(currentLineHeight, view.measuredHeight + topSpacing)
            ++viewCountOfCurrentLine
        }
        // Width stays as super.onMeasure set it; only the height is replaced.
        setMeasuredDimension(measuredWidth, totalOffsetY + currentLineHeight) /* 결과를 저장해요 */
    }

    /**
     * Children are cleared and the previous adapter's observer is unregistered. The new adapter's
     * views appear only when its observers get onChanged, for example after notifyDataSetChanged.
     */
    fun setAdapter(adapter: BaseAdapter){
        removeAllViews()
        currentObserver?.let { currentAdapter?.unregisterDataSetObserver(it) }
        val observer = object: DataSetObserver(){
            override fun onChanged() {
                removeAllViews()
                populateFromAdapter(adapter)
            }

            override fun onInvalidated() { }
        }
        adapter.registerDataSetObserver(observer)
        currentAdapter = adapter
        currentObserver = observer
    }
}
