/*
 * Adapts IndicatorLayout for a banner list: indicators start at adapter position 1, and their
 * count is half the adapter's item count.
 */
package com.naver.series.feature.home.recommend.benefitpanel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.IndicatorLayout

class TopBannerIndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : IndicatorLayout(context, attrs, defStyleAttr) {

    override fun getFirstPositionFromAdapter(): Int {
        return 1
    }

    override fun getItemCount(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): Int {
        // Integer division, so 7 items give 3 indicators.
        return adapter.itemCount / 2
    }

}
