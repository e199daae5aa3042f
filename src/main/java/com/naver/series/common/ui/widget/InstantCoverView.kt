/*
 * Adds or removes overlay covers (a network error cover and an empty-locker cover) on a root
 * ViewGroup, and avoids duplicates by first looking up the cover's view id. Each show function
 * first searches for an existing cover. If one is found, hiding removes it and showing does
 * nothing. If none is found, only showing inflates a cover and adds it. removeLayoutById removes a
 * cover without ever inflating one.
 */
package com.naver.series.common.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.extension.setNetworkErrorRefreshButton
import com.naver.series.common.ui.databinding.LockerEmptyDefaultBinding

object InstantCoverView {

    /**
     * Each type supplies the string resource used as the empty-locker title text.
     */
    enum class LockerType(@StringRes val messageResId: Int) {
        DEFAULT(R.string.empty_locker),
        RECENT(R.string.empty_favorite_message_recent),
        RIGHTS(R.string.empty_favorite_message_rights),
        FAVORITE(R.string.empty_favorite_message_favorite),
        STORAGE(R.string.empty_favorite_message_storage),
        DOWNLOADVOLUME(R.string.empty_locker_downloaded_volume)
    }

    fun showNetworkError(
        root: ViewGroup,
        layoutResId: Int = R.layout.cover_network_error,
        layoutId: Int = R.id.network_error_cover,
        show: Boolean,
        reloader: () -> Unit = {}
    ) {
        // The early return runs whether or not the view was removed, so repeated show calls never
        // stack covers; this relies on the inflated layout's root carrying layoutId.
        root.findViewById<View>(layoutId)?.let {
            if (show.not()) root.removeView(it)
            return
        }

        if (show) {
            (LayoutInflater.from(root.context).inflate(layoutResId, root, false) as ViewGroup).apply {
                // The refresh ComposeView is optional in the layout; when a layout lacks it, no
                // button is set up and reloader is never invoked.
                val composeView = findViewById<ComposeView>(R.id.compose_view_refresh)
                composeView?.let { view -> view.setNetworkErrorRefreshButton { reloader.invoke() } }
            }.let { root.addView(it) }
        }
    }

    fun showLockerEmpty(
        root: ViewGroup, show: Boolean, lockerType: LockerType = LockerType.DEFAULT
    ) {
        val viewId = R.id.empty_layout
        // Same duplicate guard as the network cover, relying on the inflated LockerEmptyDefault
        // root having the empty_layout id.
        root.findViewById<View>(viewId)?.let {
            if (!show) root.removeView(it)
            return
        }

        if (show) {
            LockerEmptyDefaultBinding.inflate(LayoutInflater.from(root.context), root, false).apply {
                emptyTextTitle.setText(lockerType.messageResId)
            }.let {
                root.addView(it.root)
            }
        }
    }

    fun removeLayoutById(root: ViewGroup, layoutId: Int = R.id.network_error_cover) {
        root.findViewById<View>(layoutId)?.let { root.removeView(it) }
    }

}
