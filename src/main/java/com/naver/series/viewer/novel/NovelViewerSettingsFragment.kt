/*
 * Hosts the novel viewer's settings panel as a fragment. onCreate builds an activity-scoped view
 * model from the contents number in the arguments, and onCreateView inflates a data-bound layout
 * driven by a NovelSettingsPresenter, whose callbacks hide the fragment, reset preferences, switch
 * volumes or request back navigation. The keepShowing flag is raised by touches on toolbar and
 * bottom-menu views and by volume clicks, and cleared on every hidden-state change. onCreate must
 * find a nonzero contents number, or the fragment shows only an empty view.
 */
package com.naver.series.viewer.novel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.naver.series.R
import com.naver.series.databinding.NovelViewerSettingsBinding
import com.naver.series.extension.applyTo
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.novel.TextAlignType
import com.naver.series.viewer.ViewerInfoRepository
import com.naver.series.viewer.VolumeSelectionBy
import com.naver.series.viewer.novel.presenter.NovelSettingsPresenter
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class NovelViewerSettingsFragment : DaggerFragment() {

    @Inject
    lateinit var viewerInfoRepository: ViewerInfoRepository

    companion object {
        const val KEY_CONTENTS_NO = "key_contents_no"
        const val KEY_OPEN_SETTINGS_OPTION = "key_open_settings_option"
    }

    /**
     * Null before onCreateView, when the view model is missing, and after onDestroyView, so every
     * use goes through safe calls.
     */
    private var binding: NovelViewerSettingsBinding? = null
    /**
     * Raised by touchListener on ACTION_DOWN and by onClickVolume, and lowered in onHiddenChanged.
     */
    var keepShowing: Boolean = false
    /**
     * Read once in onCreate and consumed in onViewCreated, so the settings tab opens at most once
     * per fragment instance.
     */
    private var openSettingsOption: Boolean = false

    internal lateinit var settingsViewModel: NovelViewerSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 when the key is absent, so 0 counts as "no contents". settingsViewModel
        // is only assigned here; without a nonzero KEY_CONTENTS_NO onCreateView returns an empty
        // view.
        arguments?.getInt(KEY_CONTENTS_NO).takeIf { it != 0 }?.let { contentsNo ->
            val activity = requireActivity()
            val application = activity.application
            val viewModelFactory: NovelViewerSettingsViewModel.NovelViewerSettingsViewModelFactory =
                NovelViewerSettingsViewModel.NovelViewerSettingsViewModelFactory(
                    application,
                    contentsNo,
                    viewerInfoRepository
                )

            // Scoped to the activity, so the factory is only used if no instance exists yet; a
            // later fragment in the same activity gets the existing model, whatever its contents
            // number.
            settingsViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
                NovelViewerSettingsViewModel::class.java
            )

            settingsViewModel.textAlignLeft.observe(this, Observer {
                // Left alignment when set, otherwise justified.
                val textAlignType = if (it == true) TextAlignType.LEFT else null ?: TextAlignType.JUSTIFY
                if (textAlignType != NovelViewerSettingsPreference.textAlignType) {
                    // Only push the type when it differs from the saved preference.
                    settingsViewModel.textAlignType.value = textAlignType
                }
            })
        }

        openSettingsOption = arguments?.getBoolean(KEY_OPEN_SETTINGS_OPTION) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reached when onCreate saw no nonzero contents number; the rest of the method needs
        // settingsViewModel.
        if (!::settingsViewModel.isInitialized) {
            return View(inflater.context)
        }
        val binding = DataBindingUtil.inflate<NovelViewerSettingsBinding>(
            inflater,
            R.layout.novel_viewer_settings,
            null,
            false
        )
        binding.presenter = NovelSettingsPresenter(binding, this, settingsViewModel,
            object : NovelSettingsPresenter.OnContextChangeListener {
                override fun onDismissed() {
                    // Hides rather than removes the fragment, so the view and binding survive;
                    // commitAllowingStateLoss avoids an exception if the activity state is already
                    // saved.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.hide(this@NovelViewerSettingsFragment)
                        ?.commitAllowingStateLoss()
                }

                override fun onClickReset() {
                    NovelViewerSettingsPreference.reset()
                    // Flips the flag on each click, starting at true from null, so every reset
                    // stores a value different from the previous one.
                    settingsViewModel.resetSettings.value = settingsViewModel.resetSettings.value?.not() ?: true
                }

                override fun onClickVolume(volume: MetaVolumeItem, volumeSelectionBy: VolumeSelectionBy) {
                    // Set before asking the activity to load the chosen volume.
                    keepShowing = true
                    (activity as? NovelViewerActivity)?.onClickContent(volume, false, volumeSelectionBy = volumeSelectionBy)
                }

                override fun onClickBack() {
                    settingsViewModel.finishNavigation.value = true
                }
            })
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Only a visible fragment switches to the settings tab; the flag is cleared afterwards so
        // recreating the view does not reopen it.
        if (!isHidden) {
            if (openSettingsOption) {
                binding?.apply {
                    layoutViewerToolbar.viewerSettings.isChecked = true
                    layoutViewerSettings.root.visibility = View.VISIBLE
                    novelViewerBottomMenu.root.visibility = View.GONE
                    layoutViewerToolbar.viewerEpisodeList.isChecked = false
                }
                openSettingsOption = false
            }
        }

        binding?.apply {
            applyTo(
                touchListener,
                layoutViewerToolbar.root,
                layoutViewerToolbar.viewerEpisodeList,
                layoutViewerToolbar.viewerSettings,
                novelViewerBottomMenu.viewerSeekbar,
                novelViewerBottomMenu.toggleViewType,
                novelViewerBottomMenu.continueViewing
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {

        // Showing again replays the presenter's show step; hiding does nothing here because
        // onDismissed already hid it.
        if (!hidden) {
            binding?.presenter?.show()
        }

        // Cleared on both hide and show, so each visibility change starts without a pending
        // keep-showing request.
        keepShowing = false
    }

    fun dismissAnim() {
        binding?.presenter?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Returns false so the touch is not consumed and the views still handle it; only ACTION_DOWN
     * sets keepShowing.
     */
    private val touchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                keepShowing = true
            }
            return false
        }
    }
}
