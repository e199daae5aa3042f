/*
 * A full-screen dialog that the user cannot cancel shows onboarding pages in a RecyclerView with a
 * page indicator, and shows an OK button instead of a close button once the last page is in view.
 * The page list is rebuilt on each value of the view model's isNewUser flow, together with whether
 * the device is a tablet. The current page is written into the fragment arguments on pause and
 * read back after the items are set, so a recreated dialog reopens at the same page. Each of the
 * three tap targets hides onboarding through the view model, dismisses the dialog and logs its own
 * event.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.extension.android.isTablet
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.feature.viewer.novel.adapter.NovelViewerOnboardingAdapter
import com.naver.series.feature.viewer.novel.databinding.NovelViewerOnboardingFragmentBinding
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerOnboardingViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerOnboardingItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class NovelViewerOnboardingDialogFragment : Hilt_NovelViewerOnboardingDialogFragment() {

    companion object {

        /**
         * Returns early when a fragment with this tag already exists, so repeated calls never
         * stack dialogs; when position is omitted, a null value is stored under the key.
         */
        fun show(fm: FragmentManager, position: Int? = null) {
            if (fm.findFragmentByTag("NovelViewerOnboardingFragment") != null) {
                return
            }

            NovelViewerOnboardingDialogFragment().apply {
                arguments = bundleOf("KEY_POSITION" to position)
            }.show(fm, "NovelViewerOnboardingFragment")
        }
    }

    private var binding by autoCleared<NovelViewerOnboardingFragmentBinding>()
    private var adapter by autoCleared<NovelViewerOnboardingAdapter>()

    private val viewModel by viewModels<NovelViewerOnboardingViewModel>()

    /**
     * Because isCancelable is false, back presses and outside touches do nothing, so
     * completeOnboarding is the only way this dialog closes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            isCancelable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NovelViewerOnboardingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Matching the parent size with a transparent background lets the binding root cover the
        // whole screen, so its click listener serves as the background tap.
        dialog?.window?.apply {
            setDimAmount(0.3f)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onPause() {
        super.onPause()
        // This saves the current page into the arguments, which are kept with the fragment's
        // state, so observeViewModel can scroll back to it.
        arguments?.putInt("KEY_POSITION", findFirstVisiblePosition(binding.recyclerView.layoutManager as LinearLayoutManager))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupListeners() {
        // The buttons are refreshed only once scrolling settles, so they do not toggle in the
        // middle of a drag or a snap.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshButtonVisibility()
                }
            }
        })
        binding.btnOk.setOnClickListener {
            completeOnboarding()
            NdsEventLogger.eventOnCurrentScreen("onboardingUse")
        }
        binding.btnClose.setOnClickListener {
            completeOnboarding()
            NdsEventLogger.eventOnCurrentScreen("onboardingClose")
        }
        binding.root.setOnClickListener {
            completeOnboarding()
            NdsEventLogger.eventOnCurrentScreen("onboardingBackground")
        }
    }

    private fun setupRecyclerView() {
        adapter = NovelViewerOnboardingAdapter()
        binding.recyclerView.adapter = adapter

        binding.indicatorLayout.attachTo(binding.recyclerView)

        // The snap helper settles each fling on a single item, so the first visible position
        // matches the page being shown.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    private fun observeViewModel() {
        viewModel.isNewUser.onEach {
            adapter.items = NovelViewerOnboardingItem.getItems(requireContext().isTablet(), it == true)

            // The indicator is shown only when there is more than one page.
            if (adapter.items.size > 1) {
                binding.indicatorLayout.isVisible = true
            } else {
                binding.indicatorLayout.isVisible = false
            }

            // Visible positions are only known after layout, so the button refresh waits until the
            // new items are laid out.
            binding.recyclerView.doOnLayout { refreshButtonVisibility() }
            // Bundle.getInt returns 0 for the null value stored by show, so the dialog opens at
            // page 0; the check for values of at least 0 skips a saved NO_POSITION of -1.
            arguments?.getInt("KEY_POSITION")?.takeIf { it >= 0 }?.let { scrollToPosition(it) }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun scrollToPosition(position: Int) {
        binding.recyclerView.scrollToPosition(position)
        binding.recyclerView.doOnLayout { refreshButtonVisibility() }
    }

    /**
     * OK is shown only when the last index is the current page. For example, with 3 items OK
     * appears only at position 2, and the close button appears everywhere else.
     */
    private fun refreshButtonVisibility() {
        val itemPosition = adapter.itemCount - 1
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val isVisible = itemPosition == findFirstVisiblePosition(layoutManager)

        binding.btnOk.isVisible = isVisible
        binding.btnClose.isVisible = !isVisible
    }

    /**
     * This prefers the first fully visible item. When that result is 0 or -1, it falls back to the
     * first partly visible item.
     */
    private fun findFirstVisiblePosition(layoutManager: LinearLayoutManager) =
        layoutManager.findFirstCompletelyVisibleItemPosition().takeIf { it > 0 } ?: layoutManager.findFirstVisibleItemPosition()

    /**
     * All three tap targets end here, so onboarding is always marked hidden before the dialog goes
     * away.
     */
    private fun completeOnboarding() {
        viewModel.hideOnboarding()
        dismiss()
    }
}
