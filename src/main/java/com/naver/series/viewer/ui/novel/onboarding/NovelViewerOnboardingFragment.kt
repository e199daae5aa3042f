/*
 * Shows the novel viewer onboarding as a full-screen DialogFragment whose pages scroll sideways
 * and snap to one page at a time. The companion object registers the dialog under a single tag, so
 * other screens can show it, check it or read its page through a FragmentManager. Once the view
 * model emits the new-user flag, the fragment builds the adapter, reports the list size and
 * scrolls to the starting page. The bottom button is shown only while the last page is in view.
 * Both buttons and the background end in dismissOnboarding, and each logs its own event after
 * closing.
 */
package com.naver.series.viewer.ui.novel.onboarding

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.NovelViewerOnboardingFragmentBinding
import com.naver.series.extension.autoCleared
import com.naver.series.recommend.viewholder.top.getFirstPosition
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NovelViewerOnboardingFragment : Hilt_NovelViewerOnboardingFragment() {

    companion object {
        private const val TAG = "NovelViewerOnboardingFragment"
        private const val KEY_POSITION = "KEY_POSITION"

        /**
         * Any dialog already under TAG is dismissed first, so only one is registered at a time. A
         * null position is stored as a null entry, which Bundle.getInt reads back as 0, the first
         * page.
         */
        fun show(fm: FragmentManager, position: Int? = null) {
            (fm.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
            NovelViewerOnboardingFragment().apply {
                arguments = bundleOf(KEY_POSITION to position)
            }.show(fm, TAG)
        }

        /**
         * Returns null when nothing under TAG is this fragment type.
         */
        fun getCurrentPosition(fm: FragmentManager): Int? {
            return (fm.findFragmentByTag(TAG) as? NovelViewerOnboardingFragment)?.getCurrentPage()
        }

        /**
         * Checks the tag only, not the fragment type.
         */
        fun isShowing(fm: FragmentManager): Boolean {
            return fm.findFragmentByTag(TAG) != null
        }
    }

    private val viewModel by viewModels<NovelViewerOnboardingViewModel>()

    private var binding by autoCleared<NovelViewerOnboardingFragmentBinding>()

    private var adapter: NovelViewerOnboardingAdapter? = null

    /**
     * With isCancelable false, back presses and outside touches do not close the dialog, so only
     * the click listeners set in onViewCreated can close it.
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

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The window is styled in onStart, once the dialog window exists. Matching the parent in both
     * directions lets the root view cover the screen, so a tap anywhere outside the content
     * reaches the root's background click.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.3f)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // When scrolling stops, the first visible position is compared with the last index. With
        // one item, 0 equals 0 and the button shows. Before the adapter exists, the button stays
        // hidden.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.setShowBottomButton(
                        adapter?.let {
                            (it.itemCount - 1) == (recyclerView.layoutManager as LinearLayoutManager).getFirstPosition()
                        } ?: false
                    )
                }
            }
        })
        binding.indicatorLayout.attachTo(binding.recyclerView)
        // Snapping leaves one page fully in view, so the first visible position is the current
        // page.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.btnOk.setOnClickListener {
            dismissOnboarding()
            NdsApp.eventOnCurrentScreen("onboardingUse")
        }
        binding.btnClose.setOnClickListener {
            dismissOnboarding()
            NdsApp.eventOnCurrentScreen("onboardingClose")
        }
        binding.root.setOnClickListener {
            dismissOnboarding()
            NdsApp.eventOnCurrentScreen("onboardingBackground")
        }

        // Each emission builds a new adapter, then reports its size, then restores the position.
        // The order matters because restorePosition reads the adapter's list.
        viewModel.isNewUser.observe(viewLifecycleOwner) {
            adapter = NovelViewerOnboardingAdapter(
                NovelViewerOnboardingItem.getList(requireContext(), it)
            ).apply {
                binding.recyclerView.adapter = this
            }
            viewModel.setListSize(adapter?.itemList.orEmpty().size)
            restorePosition(arguments?.getInt(KEY_POSITION) ?: 0)
        }
    }

    /**
     * Every close path runs the hide use case before the dialog is dismissed.
     */
    private fun dismissOnboarding() {
        viewModel.hideNovelViewerOnboarding()
        dismiss()
    }

    /**
     * Returns null if the layout manager is not a LinearLayoutManager.
     */
    fun getCurrentPage(): Int? {
        return (binding.recyclerView.layoutManager as? LinearLayoutManager)?.getFirstPosition()
    }

    /**
     * Scrolls to the position from the arguments and sets the button for the requested position.
     * For example, position 0 in a one-item list gives 0 == 0, so the button shows.
     */
    private fun restorePosition(position: Int) {
        binding.recyclerView.scrollToPosition(
            arguments?.getInt(KEY_POSITION) ?: 0
        )
        viewModel.setShowBottomButton(adapter?.itemList?.let { position == it.size - 1 } ?: false)
    }
}
