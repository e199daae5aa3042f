/*
 * Shows the comic viewer onboarding as a full-screen, non-cancelable dialog holding a snapping
 * image pager. The view model decides whether the status bar is hidden, and it is told through
 * hideComicViewerOnBoarding before each dismissal. Whenever scrolling settles, the page it stops
 * on decides whether OK or Close is shown. Either button, or a tap on the root view, ends
 * onboarding. show() adds the dialog only when no fragment tagged ViewerEndPromotionDialog is
 * present.
 */
package com.naver.series.feature.viewer.comic.ui.onboarding

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.extension.setStatusBarVisible
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.feature.viewer.comic.databinding.ComicViewerOnbardingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComicViewerOnboardingDialogFragment : Hilt_ComicViewerOnboardingDialogFragment() {

    private val viewModel by viewModels<ComicViewerOnboardingViewModel>()
    private var binding by autoCleared<ComicViewerOnbardingBinding>()
    private var adapter by autoCleared<ComicViewerOnboardingAdapter>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComicViewerOnbardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // These settings run in onStart, when the dialog's window is available. MATCH_PARENT plus
        // a transparent background make the layout cover the whole screen, and a dim of 0.2 leaves
        // the content behind faintly visible.
        dialog?.window?.apply {
            setDimAmount(0.2f)

            // This only ever hides the status bar. When the view model reports it visible, the bar
            // is left as it is.
            if (!viewModel.isStatusBarVisible) {
                setStatusBarVisible(false)
            }

            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupRecyclerView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With this off, back presses and outside touches cannot close the dialog, so
        // finishOnboarding is the only way out.
        isCancelable = false
        return dialog
    }

    /**
     * The first fully visible item is used only when its index is above 0. A result of 0, or -1
     * when none is fully visible, falls back to the first partly visible item. For example,
     * resting on page 1 gives 1, and resting on page 0 gives 0 through the fallback.
     */
    private fun firstVisiblePosition(layoutManager: LinearLayoutManager): Int {
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        return if (firstCompletelyVisibleItemPosition > 0) {
            firstCompletelyVisibleItemPosition
        } else {
            layoutManager.findFirstVisibleItemPosition()
        }
    }

    private fun setupListeners() {
        with(binding) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Visibility is updated only once the snap has finished, so the buttons do not
                    // change mid-swipe.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateButtonVisibility()
                    }
                }
            })

            btnOk.setOnClickListener {
                finishOnboarding()
            }

            btnClose.setOnClickListener {
                finishOnboarding()
            }

            root.setOnClickListener {
                finishOnboarding()
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = ComicViewerOnboardingAdapter()
        binding.recyclerView.adapter = adapter
        binding.indicatorLayout.attachTo(binding.recyclerView)
        // The snap helper makes each fling stop on a single page, so the idle position matches one
        // image.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    private fun updateButtonVisibility() {
        val itemCount = adapter.itemCount
        val currentPosition = firstVisiblePosition(binding.recyclerView.layoutManager as LinearLayoutManager)

        // With two images, itemCount - 1 is 1, so only page 1 counts as last.
        val isLastItem = itemCount - 1 == currentPosition

        // On the last page OK takes the place of Close. Both buttons run finishOnboarding.
        binding.btnOk.visibility = if (isLastItem) View.VISIBLE else View.GONE
        binding.btnClose.visibility = if (isLastItem) View.GONE else View.VISIBLE
    }

    private fun finishOnboarding() {
        // The view model is told before dismiss(), so the hide request is made even though the
        // dialog then goes away.
        viewModel.hideComicViewerOnBoarding()
        dismiss()
    }

    companion object {
        fun show(fm: FragmentManager) {
            // Showing is skipped while a fragment with this tag is in the manager.
            if (fm.findFragmentByTag("ViewerEndPromotionDialog") == null) {
                ComicViewerOnboardingDialogFragment().show(fm, "ComicViewerOnboardingFragment")
            }
        }
    }
}
