/*
 * Lists ViewerScrap entries and passes taps on a row, or on its delete control, on to the
 * constructor callbacks. Each ScrapViewHolder receives the lifecycle scope and two handlers, and
 * the handlers map a row position back to its item with getItem. Deleting also logs an event on
 * the current screen.
 */
package com.naver.series.feature.viewer.novel.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.widget.recyclerview.BaseListAdapter
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.viewer.novel.adapter.viewholder.ScrapViewHolder
import com.naver.series.feature.viewer.novel.databinding.LayoutViewerScrapListItemBinding

internal class ScrapListAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onClickScrap: (ViewerScrap) -> Unit,
    private val onClickDeleteScrap: (ViewerScrap) -> Unit,
) : BaseListAdapter<ViewerScrap, ScrapViewHolder>() {

    private fun onClickDeleteScrap(position: Int) {
        // The event is logged before the delete callback runs.
        NdsEventLogger.eventOnCurrentScreen("bookmarkListDelete")
        // getItem reads the list at tap time, so the item sent is whatever currently sits at this
        // position.
        onClickDeleteScrap.invoke(getItem(position))
    }

    private fun onClickScrap(position: Int) {
        onClickScrap.invoke(getItem(position))
    }

    override fun onBindViewHolder(holder: ScrapViewHolder, position: Int) {
        // Binding only passes the item; click handling is wired once, in onCreateViewHolder.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrapViewHolder =
        LayoutViewerScrapListItemBinding.inflate(parent.context.getLayoutInflater(), parent, false)
            .run {
                // Each holder gets the adapter's own scope and these member references instead of
                // per-bind lambdas.
                ScrapViewHolder(
                    this,
                    lifecycleScope,
                    this@ScrapListAdapter::onClickScrap,
                    this@ScrapListAdapter::onClickDeleteScrap
                )
            }
}
