/*
 * Links the page-effect radio buttons and the bottom menu's view-type toggle to the view model's
 * viewer type. The constructor pulls both sub-bindings out of the settings binding and reflects
 * the stored type onto the controls. onEffectChanged then stores the picked effect in the view
 * model, reflects it the same way and logs an event.
 */
package com.naver.series.viewer.novel.presenter

import android.widget.RadioGroup

import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.LayoutViewerEffectBinding
import com.naver.series.databinding.NovelViewerBottomMenuBinding
import com.naver.series.databinding.NovelViewerSettingsBinding
import com.naver.series.novel.render.EpubViewerType
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel

class ViewerEffectSettingsPresenter(settingsBinding: NovelViewerSettingsBinding, val viewModel: NovelViewerSettingsViewModel) {
    private val effectBinding: LayoutViewerEffectBinding = settingsBinding.layoutViewerSettings.layoutViewerEffect
    private val bottomMenuBinding: NovelViewerBottomMenuBinding = settingsBinding.novelViewerBottomMenu

    init {
        // Reflecting the stored type here makes the buttons match the view model before any user
        // change arrives.
        applyViewerType(viewModel.viewerType.value)
    }

    fun onEffectChanged(group: RadioGroup, checkedId: Int) {
        // Ids other than the three effect buttons fall through without changing the view model or
        // logging anything.
        when (checkedId) {
            effectBinding.viewerEffectNone.id -> {
                // Each branch builds one instance for the view model and another for
                // applyViewerType. applyViewerType matches with is, so the two separate instances
                // lead to the same result.
                viewModel.viewerType.value = EpubViewerType.NOEFFECT()
                applyViewerType(EpubViewerType.NOEFFECT())
                NdsApp.eventOnCurrentScreen("settingPageEffectNone")
            }
            effectBinding.viewerEffectSlide.id -> {
                viewModel.viewerType.value = EpubViewerType.PAGE()
                applyViewerType(EpubViewerType.PAGE())
                NdsApp.eventOnCurrentScreen("settingPageEffectSlide")
            }
            effectBinding.viewerEffect3d.id -> {
                viewModel.viewerType.value = EpubViewerType.CURL()
                applyViewerType(EpubViewerType.CURL())
                NdsApp.eventOnCurrentScreen("settingPageEffectCurl")
            }
        }
    }

    /**
     * Scroll mode turns on the bottom menu's view-type toggle and disables all three effect
     * buttons. Each of the other three types only checks its own button and leaves enabled states
     * as they are. Null changes nothing.
     */
    private fun applyViewerType(type: EpubViewerType?) {
        when (type) {
            is EpubViewerType.SCROLL -> {
                bottomMenuBinding.toggleViewType.isChecked = true
                effectBinding.viewerEffect3d.isEnabled = false
                effectBinding.viewerEffectSlide.isEnabled = false
                effectBinding.viewerEffectNone.isEnabled = false
            }
            is EpubViewerType.CURL -> {
                effectBinding.viewerEffect3d.isChecked = true
            }
            is EpubViewerType.PAGE -> {
                effectBinding.viewerEffectSlide.isChecked = true
            }
            is EpubViewerType.NOEFFECT -> {
                effectBinding.viewerEffectNone.isChecked = true
            }
        }
    }

}
