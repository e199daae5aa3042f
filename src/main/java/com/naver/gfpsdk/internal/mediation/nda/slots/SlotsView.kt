/*
 * A concrete slots view that inflates its layout into itself and looks up the recycler view and
 * grid layout that the base class requires. Its Factory is the one SlotsRenderer uses by default.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.mediation.nda.R

class SlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    resolvedTheme: ResolvedTheme = ResolvedTheme.SYSTEM
) : BaseSlotsView(context, attrs, defStyleAttr, resolvedTheme) {
    override val recyclerView: SlotRecyclerView
    override val gridLayout: GridLayout

    init {
        // The inflate must run before the findViewById calls, which would otherwise find no views.
        View.inflate(context, R.layout.gfp__ad__slots_view, this)
        recyclerView = findViewById(R.id.recycler_view)
        gridLayout = findViewById(R.id.gfp_ad__ad_slot_grid_view)
    }

    class Factory : BaseSlotsView.Factory {
        override fun create(context: Context, resolvedTheme: ResolvedTheme): BaseSlotsView {
            // The theme is passed by name, so attrs and defStyleAttr keep their defaults.
            return SlotsView(context, resolvedTheme = resolvedTheme)
        }
    }
}
