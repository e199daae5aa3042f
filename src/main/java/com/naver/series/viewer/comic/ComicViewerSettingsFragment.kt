/*
 * Hosts the comic viewer's settings overlay. onCreate builds an activity-scoped settings view
 * model from the contents number in the arguments. onCreateView inflates the data-bound layout and
 * hands it to a ComicSettingsPresenter, and onViewCreated may open the settings panel and attaches
 * the touch listener. The presenter reports dismissal, volume clicks, back and reset through the
 * callback object. Dismissal hides this fragment rather than removing it, so onHiddenChanged
 * replays the presenter's show when it becomes visible again, and keepShowing is cleared on every
 * visibility change.
 */
package com.naver.series.viewer.comic

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.databinding.ComicViewerSettingsBinding
import com.naver.series.domain.viewer.model.ComicViewerVolumeSelectionBy
import com.naver.series.extension.applyTo
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.viewer.ViewerInfoRepository
import com.naver.series.viewer.comic.presenter.ComicSettingsPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ComicViewerSettingsFragment() : Hilt_ComicViewerSettingsFragment() {
    companion object {
        const val KEY_CONTENTS_NO = "key_contents_no"
        const val KEY_OPEN_SETTINGS_OPTION = "key_open_settings_option"
    }

    // Touching any of the menu controls keeps the settings menu showing.
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener: View.OnTouchListener = View.OnTouchListener { view: View, event: MotionEvent ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only a touch-down counts, so a press that starts on a control marks the menu to
                // stay even if the finger then moves away.
                keepShowing = true
            }
        }
        // Returning false leaves the event unconsumed, so each control still gets its own click,
        // check and seek handling.
        false
    }

    /**
     * Set true by touches on menu controls and by volume clicks, and reset to false whenever the
     * fragment is hidden or shown.
     */
    var keepShowing: Boolean = false

    private var binding: ComicViewerSettingsBinding? = null

    /**
     * Stays uninitialized when the contents number is missing or 0, which onCreateView checks with
     * isInitialized before any use.
     */
    private lateinit var settingsViewModel: ComicViewerSettingsViewModel

    @Inject
    lateinit var viewerInfoRepository: ViewerInfoRepository

    private var openSettingsOption: Boolean = false

    /**
     * Does nothing while there is no view, because binding is null before onCreateView and after
     * onDestroyView.
     */
    fun dismissAnim() {
        binding?.presenter?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt returns 0 for a missing key, so an absent argument and an explicit 0 both
            // skip creating the view model.
            it.getInt(KEY_CONTENTS_NO).takeIf { i -> i != 0 }?.let { contentsNo ->
                val viewModelFactory =
                    ComicViewerSettingsViewModel.ComicViewerSettingsViewModelFactory(contentsNo, viewerInfoRepository)
                // Scoped to the activity, so the same instance is returned to anything else in
                // that activity asking for this view model class.
                settingsViewModel =
                    ViewModelProvider(requireActivity(), viewModelFactory).get(ComicViewerSettingsViewModel::class.java)
            }
        }

        openSettingsOption = arguments?.getBoolean(KEY_OPEN_SETTINGS_OPTION) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!::settingsViewModel.isInitialized) {
            // With no view model there is nothing to bind, so a bare View is returned, binding
            // stays null and the later binding?. calls become no-ops.
            return View(inflater.context)
        }
        return DataBindingUtil.inflate<ComicViewerSettingsBinding>(
            inflater,
            R.layout.comic_viewer_settings,
            container,
            false
        ).also {
            binding = it
            it.presenter = ComicSettingsPresenter(
                viewLifecycleOwner.lifecycleScope,
                it,
                settingsViewModel,
                this@ComicViewerSettingsFragment,
                object : ComicSettingsPresenter.OnContextChangeListener {
                    override fun onDismissed() {
                        // Hides instead of removing, so the view and presenter survive for the
                        // next show; commitAllowingStateLoss lets this run even after the activity
                        // saved its state.
                        activity?.supportFragmentManager?.beginTransaction()?.hide(this@ComicViewerSettingsFragment)
                            ?.commitAllowingStateLoss()
                    }

                    override fun onClickContent(
                        volume: MetaVolumeItem,
                        selectionBy: ComicViewerVolumeSelectionBy
                    ) {
                        (activity as? ComicViewerActivity)?.onClickContent(volume, false, selectionBy)
                        // Set after the activity handles the click, so the menu is marked to stay
                        // while the selected volume opens.
                        keepShowing = true
                    }

                    override fun onClickBack() {
                        settingsViewModel.finishNavigation.value = true
                    }

                    override fun onClickReset() {
                        // Toggles the value on each click, with null treated as false so the first
                        // click gives true; observers therefore see a change even for repeated
                        // resets.
                        settingsViewModel.resetSettings.value = settingsViewModel.resetSettings.value?.not() ?: true
                    }
                })
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so no destroyed views are held and later binding?. calls
        // do nothing.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Only showing replays the presenter animation; hiding needs nothing here because the
            // presenter's own dismissal is what triggers the hide.
            binding?.presenter?.show()
        }

        keepShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens straight onto the settings panel once: the settings toggle is checked, its layout
        // shown, the bottom menu hidden and the episode list unchecked, then the flag is cleared
        // so a recreated view does not reopen it.
        if (!isHidden && openSettingsOption) {
            binding?.let {
                it.layoutViewerToolbar.viewerSettings.isChecked = true
                it.layoutViewerSettings.root.visibility = View.VISIBLE
                it.comicViewerBottomMenu.root.visibility = View.GONE
                it.layoutViewerToolbar.viewerEpisodeList.isChecked = false
            }

            openSettingsOption = false
        }

        binding?.let {
            // Covers the toolbar, both of its toggles, the seek bar and the continue button, so a
            // touch on any of them sets keepShowing.
            touchListener.applyTo(
                it.layoutViewerToolbar.root,
                it.layoutViewerToolbar.viewerEpisodeList,
                it.layoutViewerToolbar.viewerSettings,
                it.comicViewerBottomMenu.viewerSeekbar,
                it.comicViewerBottomMenu.continueViewing,
            )
        }
    }
}
