/*
 * Toolbar whose two menu toggles feed select(), which ignores a repeated selection, syncs both
 * checked states through setSelectedMenu, and then notifies the listener. Callers use
 * setSelectedMenu directly to mirror outside state without a callback. The back and bookmark
 * clicks pass straight to the listeners given, and the setters only change views.
 */
package com.naver.series.feature.viewer.novel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.series.feature.viewer.novel.databinding.LayoutViewerSettingsToolbarBinding

/**
 * Top bar of the novel viewer's settings screen: back, title, bookmark toggle and the two menu
 * toggles (episode list, viewer settings), of which at most one is selected.
 */
class ViewerSettingsToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class Selected {
        NONE,
        VIEWER_SETTING,
        EPISODE_LIST,
    }

    private val binding = LayoutViewerSettingsToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Mirrors the toggles, and select compares against it so the same choice is reported once.
     */
    private var selected: Selected = Selected.NONE
    private var onSelectedChanged: ((Selected) -> Unit)? = null

    init {
        binding.viewerSettings.setOnClickListener {
            // isChecked is read after the click has toggled it. Checked means this menu is chosen,
            // and unchecked means NONE. For example, tapping episode list while settings is open
            // selects EPISODE_LIST and unchecks settings.
            select(if (binding.viewerSettings.isChecked) Selected.VIEWER_SETTING else Selected.NONE)
        }
        binding.viewerEpisodeList.setOnClickListener {
            select(if (binding.viewerEpisodeList.isChecked) Selected.EPISODE_LIST else Selected.NONE)
        }
    }

    /**
     * Checks the toggles for [selected] without notifying the listener.
     */
    fun setSelectedMenu(selected: Selected) {
        this.selected = selected
        binding.viewerSettings.isChecked = selected == Selected.VIEWER_SETTING
        binding.viewerEpisodeList.isChecked = selected == Selected.EPISODE_LIST
    }

    private fun select(selected: Selected) {
        if (this.selected == selected) return
        // The toggles are synced before the listener runs, so the listener sees consistent checked
        // states.
        setSelectedMenu(selected)
        onSelectedChanged?.invoke(selected)
    }

    fun setTitle(title: CharSequence?, displayVolume: CharSequence?) {
        binding.viewerTitle.text = title
        binding.viewerDisplayVolume.text = displayVolume
    }

    fun setBookmarkChecked(checked: Boolean) {
        binding.viewerBookmark.isChecked = checked
    }

    fun setShowNewDotSettings(show: Boolean) {
        binding.newDotSettings.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Despite its name, this enables or disables the bookmark toggle.
     */
    fun setScrapEnable(enabled: Boolean) {
        binding.viewerBookmark.isEnabled = enabled
    }

    fun setSettingEnable(enabled: Boolean) {
        binding.viewerSettings.isEnabled = enabled
    }

    fun setOnNavigationBackListener(listener: () -> Unit) {
        binding.viewerBack.setOnClickListener { listener() }
    }

    /**
     * The listener gets the state the bookmark toggle has after the click.
     */
    fun setOnBookmarkClickListener(listener: (isChecked: Boolean) -> Unit) {
        binding.viewerBookmark.setOnClickListener { listener(binding.viewerBookmark.isChecked) }
    }

    fun setOnSelectedChangeListener(listener: (Selected) -> Unit) {
        onSelectedChanged = listener
    }
}
