/*
 * Shows the ad list inside the shared offerwall list fragment, with its own adapter and dialogs.
 * The adapter is built once in onViewCreated and reused when the view is recreated. Its callbacks
 * reach the fragment and its presenter through a weak reference. The scroll position is saved in
 * onDestroyView and restored after the next layout in onViewCreated, while listAdapter is dropped
 * only in onDestroy. Impressions are recorded for each visible entry that is not a series
 * promotion.
 */
package co.vellezo.cookieoven.series.ui.ads.list

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.vellezo.SeriesPromotionHelper
import co.vellezo.cookieoven.series.ui.SeriesDialog
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.base.list.DefaultOfwListFragment
import java.lang.ref.WeakReference

class CookieOvenListFragment : DefaultOfwListFragment() {
    /**
     * Survives onDestroyView, so a recreated view gets the same adapter back instead of a newly
     * built one.
     */
    private var adapter2: CookieOvenListAdapter? = null

    override fun reportVisibleImpressions() {
        try {
            if (adListView.childCount > 0) {
                with(adListView.layoutManager as LinearLayoutManager) {
                    // Walks every position from first to last visible, inclusive. For example,
                    // positions 2 to 5 can record up to four impressions.
                    var firstVisibleItem = findFirstVisibleItemPosition()
                    val lastVisibleItem = findLastVisibleItemPosition()

                    while (firstVisibleItem <= lastVisibleItem) {
                        val ad = listAdapter?.getAd(firstVisibleItem)
                        // Series promotion entries sit in the list alongside ads but are skipped,
                        // so no impression is recorded for them.
                        if (ad != null && ad !is SeriesPromotionHelper.SeriesPromotion) {
                            presenter.recordImpression(ad, firstVisibleItem)
                        }
                        if (firstVisibleItem == lastVisibleItem) {
                            break
                        }
                        firstVisibleItem++
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun showMessageDialog(message: String) {
        SeriesDialog.Builder(requireContext())
            .setMessage(message)
            .setSubmitButton("확인", null)
            .create()
            .show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Asks the adapter to refresh so the rows are rebound under the new configuration.
        notifyAdapterChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Attaches whatever listAdapter holds at this point. onViewCreated assigns it again once
        // the adapter exists.
        adListView.adapter = listAdapter
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped only when the fragment itself is destroyed, so recreating the view keeps the
        // adapter.
        listAdapter = null
    }

    override fun onDestroyView() {
        // Saved before the adapter is detached so that onViewCreated can restore the scroll
        // position.
        savedListState = adListView.layoutManager?.onSaveInstanceState()
        // Detaching the adapter lets the RecyclerView let go of its rows, while the adapter
        // outlives the view.
        adListView.adapter = null
        adListView.clearOnScrollListeners()
        adListView.clearFocus()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (adapter2 == null) {
            // Callbacks hold the fragment weakly so the adapter does not keep it alive
            with(WeakReference(this)) {
                adapter2 = CookieOvenListAdapter(
                    onTagSelectedListener = { tagSlug -> this.get()?.apply { presenter.tagFilter = tagSlug; presenter.updateAdList() } },
                    onSortChangeListener = { sortType -> this.get()?.apply { presenter.sortType = sortType; presenter.updateAdList(); onListReset() } },
                    onMultiRewardClick = { ad -> this.get()?.openPubAd(ad) },
                    onItemClick = { ad -> this.get()?.adClickSubject?.onNext(ad) },
                    onFooterClick = { this.get()?.requestScrollToTop() },
                    onToggleCheckedListener = { isChecked -> this.get()?.tagListOpen = isChecked },
                    onTagScrollApplied = { this.get()?.presenter?.loading = false },
                    listLifecycleScope = lifecycleScope
                )
            }
        }
        listAdapter = adapter2
        adListView.adapter = listAdapter

        // Restore the scroll position saved in onDestroyView once the list is laid out
        savedListState?.apply {
            adListView.post {
                adListView.layoutManager?.onRestoreInstanceState(this)
                // Cleared after use so the saved state is applied only once.
                savedListState = null
            }
        }
    }

    override fun showCellularDialog(adId: Int) {
        // Set by the checkbox callback and read only when the submit button is pressed. Cancelling
        // does not store the choice.
        var isChecked = false
        SeriesDialog.Builder(requireContext())
            .setMessageRes(R.string.vellezo_ofw_network_cellular)
            .setCheckbox(getString(R.string.vellezo_ofw_dialog_do_not_show_again)) { isChecked = it as Boolean }
            .setCancelButton("취소", null)
            .setCancelable(true)
            .setSubmitButton("확인") { _, _ -> rememberCellularChoice(adId, isChecked) }
            .create()
            .show()
    }
}
