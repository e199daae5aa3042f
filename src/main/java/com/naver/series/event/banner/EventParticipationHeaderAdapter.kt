/*
 * Hosts the participation-filter header as a single RecyclerView item backed by a ComposeView. The
 * adapter owns the checked state: setChecked stores the value and rebinds, and each bind sets the
 * composable content again with the current value. Taps are forwarded straight to onClickFilter,
 * so the owner must call setChecked to reflect the change.
 */
package com.naver.series.event.banner

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.theme.SeriesTheme

class EventParticipationHeaderAdapter(
    private val onClickFilter: (Boolean) -> Unit,
    private val lifecycle: Lifecycle,
) : RecyclerView.Adapter<EventParticipationHeaderAdapter.HeaderViewHolder>() {

    private var _checked: Boolean = false
    val checked: Boolean
        get() {
            return _checked
        }

    /**
     * Equal values are skipped, so the header is rebound only on a real change.
     */
    fun setChecked(value: Boolean) {
        if (_checked != value) {
            _checked = value
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.composeView.setContent {
            SeriesTheme {
                EventParticipationHeader(
                    checked = checked,
                    onClickFilter = onClickFilter,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return ComposeView(parent.context).run {
            // The composition is disposed only when the given lifecycle is destroyed, not when the
            // view detaches, so scrolling the header off screen does not tear it down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            HeaderViewHolder(this)
        }
    }

    /**
     * There is always exactly one row, which is why onBindViewHolder ignores position.
     */
    override fun getItemCount(): Int {
        return 1
    }

    class HeaderViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
