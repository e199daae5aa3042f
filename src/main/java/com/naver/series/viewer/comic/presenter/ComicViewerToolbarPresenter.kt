/*
 * Fills the comic viewer's episode list from the view model and coordinates the toolbar's episode
 * list and settings toggles with the bottom menu. Volume lists arrive through episodeListLiveData
 * and go straight to the adapter. Every volumeInitValue update sets the adapter's volumeNo and
 * redraws the list. The two public checked-change handlers each show their own panel, uncheck the
 * other toggle and hide the bottom menu. When a panel closes, the bottom menu comes back only if
 * the other toggle is unchecked.
 */
package com.naver.series.viewer.comic.presenter

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.ComicViewerSettingsBinding
import com.naver.series.extension.toSingleLiveEvent
import com.naver.series.home.model.MetaVolume
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.viewer.EpisodeListAdapter
import com.naver.series.viewer.comic.ComicViewerSettingsViewModel

internal class ComicViewerToolbarPresenter(
    private val settingsBinding: ComicViewerSettingsBinding,
    val viewModel: ComicViewerSettingsViewModel,
    val lifecycleOwner: LifecycleOwner,
    onClickVolume: (MetaVolumeItem) -> Unit
) {
    private val episodeListAdapter = EpisodeListAdapter(0, onClickVolume)
    private var volumeItems = listOf<MetaVolumeItem>()

    init {
        with(settingsBinding) {
            layoutViewerComicEpisodeList?.run {
                recyclerviewerEpisodeList?.adapter = episodeListAdapter
            }

            viewModel.episodeListLiveData.toSingleLiveEvent()
                .observe(lifecycleOwner, Observer { onEpisodeListLoaded(it) })

            viewModel.volumeInitValue.observe(lifecycleOwner, Observer { onVolumeInitChanged(it) })
        }
    }

    private fun onEpisodeListLoaded(metaVolume: MetaVolume) {
        volumeItems = metaVolume.volumes
        episodeListAdapter.submitList(metaVolume.volumes)
    }

    private fun onVolumeInitChanged(volumeInitModel: ComicViewerSettingsViewModel.VolumeInitModel) {
        episodeListAdapter.volumeNo = volumeInitModel.volumeNo
        // The list itself does not change, so all rows are redrawn so they pick up the new
        // volumeNo.
        episodeListAdapter.notifyDataSetChanged()
    }

    /**
     * 회차 목록이 선택되면 회차 목록을 보여주고 하단 메뉴를 숨긴다.
     */
    fun episodeListCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            settingsBinding.layoutViewerComicEpisodeList.root.visibility = View.VISIBLE
            // Unchecking the settings toggle keeps only one panel checked at a time.
            settingsBinding.layoutViewerToolbar.viewerSettings.isChecked = false
            settingsBinding.comicViewerBottomMenu.root.visibility = View.GONE
        } else {
            settingsBinding.layoutViewerComicEpisodeList.root.visibility = View.GONE
            // For example, closing the list while settings is still checked leaves the bottom menu
            // hidden.
            if (settingsBinding.layoutViewerToolbar.viewerSettings.isChecked.not()) {
                settingsBinding.comicViewerBottomMenu.root.visibility = View.VISIBLE
            }
        }
        // The event is logged when the panel opens and when it closes, and for programmatic
        // changes too, because no isPressed check is made here.
        NdsEventLogger.eventOnCurrentScreen("volumeList")
    }

    fun settingsCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            settingsBinding.layoutViewerSettings.root.visibility = View.VISIBLE
            settingsBinding.comicViewerBottomMenu.root.visibility = View.GONE
            // Here the bottom menu is hidden before the episode list toggle is unchecked, which is
            // the reverse of the order in episodeListCheckedChanged.
            settingsBinding.layoutViewerToolbar.viewerEpisodeList.isChecked = false
        } else {
            settingsBinding.layoutViewerSettings.root.visibility = View.GONE
            if (settingsBinding.layoutViewerToolbar.viewerEpisodeList.isChecked.not()) {
                settingsBinding.comicViewerBottomMenu.root.visibility = View.VISIBLE
            }
        }
        NdsEventLogger.eventOnCurrentScreen("setting")
    }
}
