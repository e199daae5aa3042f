/*
 * Adds and removes overlay views inside a root ViewGroup, keyed by a view id. Each show call first
 * looks for that id under root and returns if it finds it, so repeated shows add a single overlay.
 * Hide calls and removeFromView remove the found view. Overlays are inflated against root without
 * attaching and then added last, so they draw above earlier children.
 */
package com.naver.series.common.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.series.R
import com.naver.series.common.ui.animateEmptyLayout
import com.naver.series.databinding.LockerEmptyBinding
import com.naver.series.common.ui.databinding.LockerEmptyDefaultBinding

object InstantCoverView {

    fun handleView(root: ViewGroup,
                   layoutResId: Int = R.layout.network_error_cover,
                   layoutId: Int = R.id.network_error_cover,
                   show: Boolean, reloader: () -> Unit = {}){
        // The duplicate check and removal rely on the inflated layout's root view carrying
        // layoutId.
        val oldView = root.findViewById<View>(layoutId)
        if(show){
            if(oldView != null){
                return
            }
            // The inflated root must be a ViewGroup, or the cast throws. refreshBtn is optional,
            // and without it reloader is never called.
            val newView = LayoutInflater.from(root.context).inflate(layoutResId, root, false) as ViewGroup
            newView.findViewById<View>(R.id.refreshBtn)?.setOnClickListener {
                reloader()
            }
            root.addView(newView)
        } else {
            oldView?.run {
               root.removeView(this)
            }
        }
    }

    fun handleViewForLocker(root: ViewGroup, show: Boolean, lockerType: LockerType = LockerType.DEFAULT){
        // The duplicate check and removal both depend on the inflated root carrying
        // R.id.empty_layout.
        val oldView = root.findViewById<View>(R.id.empty_layout)
        if(show){
            if(oldView != null){
                return
            }
            val newView = LockerEmptyDefaultBinding.inflate(LayoutInflater.from(root.context),root, false)
            newView.emptyTextTitle.setText(lockerType.messageResId)
            root.addView(newView.root)
        } else {
            oldView?.run {
                root.removeView(this)
            }
        }
    }

    /**
     * Needs only the id, not a layout, and does nothing when no view has it.
     */
    fun removeFromView(root: ViewGroup, layoutId: Int = R.id.network_error_cover) {
        root.findViewById<View>(layoutId)?.let { oldView ->
            root.removeView(oldView)
        }
    }

    fun handleViewForLocker(root: ViewGroup, lockerType: LockerType, show: Boolean, reloader: () -> Unit){

        // Uses the same R.id.empty_layout as the other handleViewForLocker overload. An overlay
        // from either one blocks the other from showing, and either hide call removes it.
        val oldView = root.findViewById<View>(R.id.empty_layout)

        if(show){
            if(oldView != null){
                return
            }

            val newView = LockerEmptyBinding.inflate(LayoutInflater.from(root.context),root, false)
            newView.emptyTextTitle.setText(lockerType.messageResId)
            newView.buttonGoHome.setOnClickListener {
                reloader()
            }

            val emptyView = newView.root
            emptyView.animateEmptyLayout(100L)
            root.addView(emptyView)
        } else {
            oldView?.run {
                root.removeView(this)
            }
        }
    }

    /**
     * Each type picks the title string that both handleViewForLocker overloads set on the empty
     * layout.
     */
    enum class LockerType(val messageResId: Int) {
        DEFAULT(com.naver.series.common.R.string.empty_locker),
        RECENT(com.naver.series.common.R.string.empty_favorite_message_recent),
        RIGHTS(com.naver.series.common.R.string.empty_favorite_message_rights),
        FAVORITE(com.naver.series.common.R.string.empty_favorite_message_favorite),
        STORAGE(com.naver.series.common.R.string.empty_favorite_message_storage),
        DOWNLOADVOLUME(com.naver.series.common.R.string.empty_locker_downloaded_volume)
    }
}
