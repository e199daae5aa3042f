/*
 * Shows onboarding pages in a snapping RecyclerView inside a full-screen dialog that cannot be
 * cancelled. The page list is rebuilt whenever the view model's isNewUser flow emits, and it also
 * depends on whether the device is a tablet. The current page is saved into the fragment arguments
 * in onPause and scrolled back to when the list is loaded again. The OK button shows only on the
 * last page and the close button on every other page. OK, close and a background tap each hide the
 * onboarding through the view model, dismiss the dialog and log their own event.
 */
package com.naver.series.feature.viewer.novel.onboarding

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.extension.autoCleared
import com.naver.series.extension.isTablet
import com.naver.series.feature.viewer.novel.databinding.NovelViewerOnboardingFragmentBinding
import com.naver.series.feature.viewer.novel.onboarding.model.NovelViewerOnboardingItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class NovelViewerOnboardingDialogFragment : DialogFragment() {

    private var binding by autoCleared<NovelViewerOnboardingFragmentBinding>()
    private var adapter by autoCleared<NovelViewerOnboardingAdapter>()

    private val viewModel: NovelViewerOnboardingViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Back presses and outside touches do not dismiss the dialog, so only the three click
            // handlers below can close it.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupRecyclerView()
        setupObservers()
    }

    private fun updateButtons() {
        val lastIndex = adapter.itemCount - 1
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val current = getCurrentPosition(layoutManager)
        // Example: with 3 pages, lastIndex is 2, so position 2 shows OK and hides close, while
        // positions 0 and 1 do the reverse.
        binding.btnOk.visibility = if (lastIndex == current) VISIBLE else GONE
        binding.btnClose.visibility = if (lastIndex == current) GONE else VISIBLE
    }

    // Falls back to the first partially visible item when no later item is fully visible.
    private fun getCurrentPosition(layoutManager: LinearLayoutManager): Int {
        val completely = layoutManager.findFirstCompletelyVisibleItemPosition()
        // A result of 0 also takes the fallback path, and when nothing is laid out both calls
        // return RecyclerView.NO_POSITION (-1).
        return if (completely > 0) completely else layoutManager.findFirstVisibleItemPosition()
    }

    override fun onPause() {
        super.onPause()
        // The position is written into the same arguments bundle that setupObservers reads, so a
        // recreated or restarted view returns to this page.
        arguments?.run {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            putInt(KEY_POSITION, getCurrentPosition(layoutManager))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                setDimAmount(0.3f)
                // Filling the screen makes the transparent root cover everything, so a tap outside
                // the content reaches root's click listener as a background tap.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    private fun closeOnboarding() {
        viewModel.hideOnboarding()
        dismiss()
    }

    private fun scrollTo(position: Int) {
        binding.recyclerView.scrollToPosition(position)
        // scrollToPosition only takes effect on the next layout pass, so the buttons are updated
        // after it instead of from the old visible positions.
        binding.recyclerView.doOnNextLayout { updateButtons() }
    }

    private fun setupListeners() {
        with(binding) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Waiting for the idle state means the buttons are updated only after the snap
                    // helper has settled on a page.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) updateButtons()
                }
            })
            btnOk.setOnClickListener { onOkClicked() }
            btnClose.setOnClickListener { onCloseClicked() }
            root.setOnClickListener { onBackgroundClicked() }
        }
    }

    private fun onOkClicked() {
        closeOnboarding()
        NdsEventLogger.eventOnCurrentScreen("onboardingUse")
    }

    private fun onCloseClicked() {
        closeOnboarding()
        NdsEventLogger.eventOnCurrentScreen("onboardingClose")
    }

    private fun onBackgroundClicked() {
        closeOnboarding()
        NdsEventLogger.eventOnCurrentScreen("onboardingBackground")
    }

    private fun setupObservers() {
        viewModel.isNewUser.onEach { isNewUser ->
                adapter.itemList = NovelViewerOnboardingItem.getList(requireContext().isTablet, isNewUser)
                binding.indicatorLayout.visibility = if (adapter.itemList.size > 1) VISIBLE else GONE
                updateButtons()
                arguments?.run {
                    // Bundle.getInt returns 0 for a missing key or a null value, so show() without
                    // a position scrolls to the first page, and only negative values skip
                    // scrolling.
                    getInt(KEY_POSITION).let {
                        if (it >= 0) {
                            scrollTo(it)
                        }
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupRecyclerView() {
        adapter = NovelViewerOnboardingAdapter()
        binding.recyclerView.adapter = adapter
        binding.indicatorLayout.attachTo(binding.recyclerView)
        // Makes a fling or drag settle on exactly one page, which updateButtons relies on when it
        // reads the visible position.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    companion object {

        private const val KEY_POSITION = "KEY_POSITION"
        private const val TAG = "NovelViewerOnboardingFragment"

        fun show(fm: FragmentManager, position: Int? = null) {
            (fm.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
            with(NovelViewerOnboardingDialogFragment()) {
                // A null position is stored as a null value under KEY_POSITION.
                arguments = bundleOf(KEY_POSITION to position)
                show(fm, TAG)
            }
        }
    }
}
