/*
 * Coordinates the novel viewer's toolbar: it fills the episode list from view model LiveData and
 * toggles the settings and episode-list panels. Opening one panel hides the bottom menu and
 * unchecks the other panel's toggle, so only one panel stays open at a time. Closing either panel
 * resets the settings panel's scroll and scroll guide, then shows the bottom menu only once both
 * toggles are off.
 */
package com.naver.series.viewer.novel.presenter

import android.view.View
import android.widget.CompoundButton

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.NovelViewerSettingsBinding
import com.naver.series.extension.toSingleLiveEvent
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.viewer.EpisodeListAdapter
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel

class NovelViewerToolbarPresenter(private val settingsBinding: NovelViewerSettingsBinding, val lifecycleOwner: LifecycleOwner, val viewModel: NovelViewerSettingsViewModel, onClickVolume:(MetaVolumeItem) -> Unit, val onClickBack:() -> Unit) {
    val adapter : EpisodeListAdapter

    init {
        adapter = EpisodeListAdapter(settingsBinding.root.context, 0, onClickVolume)
        settingsBinding.layoutViewerEpisodeList.recyclerviewerEpisodeList.adapter = adapter

        // Each new episode list replaces all adapter items and then redraws the whole list.
        viewModel.episodeListLiveData.toSingleLiveEvent().observe(lifecycleOwner, Observer {
            adapter.setItems(it.volumes)
            adapter.notifyDataSetChanged()
        })

        viewModel.volumeInitValue.observe(lifecycleOwner, Observer {
            // The adapter is told the initial volume number; a full refresh redraws every row with
            // it.
            adapter.volumeNo = it.volumeNo
            adapter.notifyDataSetChanged()
        })
    }



    fun settingsCheckedChanged(view : CompoundButton, isChecked : Boolean) {
        if (isChecked) {
            settingsBinding.layoutViewerSettings.root.visibility = View.VISIBLE
            settingsBinding.novelViewerBottomMenu.root.visibility = View.GONE
            // Unchecking the episode-list toggle keeps the two panels from being open together.
            settingsBinding.layoutViewerToolbar.viewerEpisodeList.isChecked = false
        } else {
            settingsBinding.layoutViewerSettings.root.visibility = View.GONE
            // Closing resets the settings panel to its top, and re-inits the theme presenter only
            // if one is bound.
            settingsBinding.layoutViewerSettings.settingsContainer.scrollTo(0,0)
            viewModel.clearScrollGuide()
            settingsBinding.layoutViewerSettings.themePresenter?.init()
        }
        // Runs after either branch. For example, closing settings while the episode list is still
        // checked leaves the bottom menu hidden.
        showBottomMenuIfPanelsClosed()
        NdsApp.eventOnCurrentScreen("setting")
    }

    fun episodeListCheckedChanged(view : CompoundButton, isChecked : Boolean) {
        if (isChecked) {
            settingsBinding.layoutViewerEpisodeList.root.visibility = View.VISIBLE
            settingsBinding.layoutViewerToolbar.viewerSettings.isChecked = false
            settingsBinding.novelViewerBottomMenu.root.visibility = View.GONE
        } else {
            settingsBinding.layoutViewerEpisodeList.root.visibility = View.GONE
            // Closing the episode list resets the settings panel state too, the same way closing
            // settings does.
            settingsBinding.layoutViewerSettings.settingsContainer.scrollTo(0,0)
            viewModel.clearScrollGuide()
            settingsBinding.layoutViewerSettings.themePresenter?.init()
        }
        showBottomMenuIfPanelsClosed()
        NdsApp.eventOnCurrentScreen("volumeList")
    }



    /**
     * Only ever shows the menu; hiding it is left to the branches that open a panel.
     */
    private fun showBottomMenuIfPanelsClosed() {
        if (!settingsBinding.layoutViewerToolbar.viewerSettings.isChecked &&
                !settingsBinding.layoutViewerToolbar.viewerEpisodeList.isChecked) {
            settingsBinding.novelViewerBottomMenu.root.visibility = View.VISIBLE
        }
    }

    fun onClickBackNavigation(view : View) {
        // The event is logged before the back callback runs.
        NdsApp.eventOnCurrentScreen("topbarBack")
        onClickBack()
    }

}
