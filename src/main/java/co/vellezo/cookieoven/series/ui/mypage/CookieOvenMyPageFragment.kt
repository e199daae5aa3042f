/*
 * Builds the my-page screen on top of AOMyPageFragment, whose setLoading and showPubAds hooks it
 * implements. Loading shows a dialog-fragment indicator under INDICATOR_TAG in the child fragment
 * manager and reuses it while it is visible. An ad list switches the view between the recycler and
 * an empty group. The binding exists only from onCreateView until onDestroyView.
 */
package co.vellezo.cookieoven.series.ui.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import co.vellezo.R
import co.vellezo.cookieoven.series.ext.setupToolbar
import co.vellezo.cookieoven.series.ui.indicator.CookieOvenOfwIndicator
import co.vellezo.cookieoven.series.utils.dpToPx
import co.vellezo.databinding.CookieOvenFragmentMyPageBinding
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.ui.mypage.AOMyPageFragment

internal class CookieOvenMyPageFragment : AOMyPageFragment() {

    private var binding: CookieOvenFragmentMyPageBinding? = null
    private var indicator: CookieOvenOfwIndicator? = null
    private val adapter by lazy {
        CookieOvenMyPageAdapter { reportItemInProgress(it) }
    }

    /**
     * Throws if it is read before onCreateView or after onDestroyView has cleared the binding.
     */
    private val requireBinding get() = binding!!

    // region Base
    override fun setLoading(active: Boolean) {
        try {
            if (active) {
                // If the indicator is already added and its dialog is showing, the method returns
                // so the indicator is not shown a second time.
                indicator?.let {
                    if (it.isAdded && it.dialog?.isShowing == true) {
                        return
                    }
                }

                val newIndicator = indicator ?: CookieOvenOfwIndicator.newInstance().also {
                    indicator = it
                }
                // A reused indicator may still be attached, and showing an already-added fragment
                // again would add it twice.
                if (!newIndicator.isAdded) {
                    newIndicator.show(childFragmentManager, INDICATOR_TAG)
                }
            } else {
                dismissIndicator()
            }
        } catch (_: Exception) {
        }
    }
    // endregion

    // region Base Ext.
    override fun showPubAds(pubAds: List<AOGPubAd>) {
        // The adapter is attached on the first list rather than at view creation. It is detached
        // again in onDestroyView.
        if (requireBinding.myPageRecycler.adapter == null) {
            requireBinding.myPageRecycler.adapter = adapter
        }
        if (pubAds.isEmpty()) {
            showEmptyState()
        } else {
            showList()
            adapter.submitList(pubAds)
        }
    }
    // endregion

    private fun showList() {
        // This returns early when the list is already visible, so repeated submissions do not
        // touch visibility again.
        if (requireBinding.myPageRecycler.visibility == View.VISIBLE) {
            return
        }
        requireBinding.emptyGroup.isVisible = false
        requireBinding.myPageRecycler.isVisible = true
    }

    private fun showEmptyState() {
        requireBinding.emptyGroup.isVisible = true
        requireBinding.myPageRecycler.isVisible = false
    }

    private fun dismissIndicator() {
        // Looking the indicator up by tag also finds an instance the fragment manager restored
        // after recreation, when the indicator field no longer refers to it.
        val dismissTarget =
            childFragmentManager.findFragmentByTag(INDICATOR_TAG) as? CookieOvenOfwIndicator
        dismissTarget?.dismissAllowingStateLoss()
        indicator?.dismissAllowingStateLoss()
        indicator = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CookieOvenFragmentMyPageBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<AOMyPageFragment>.onViewCreated(view, savedInstanceState)
        setupToolbar(
            getString(R.string.cookie_oven_my_page_title),
            false,
            false,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before the binding is dropped, so the recycler stops referring to
        // the lazily kept adapter.
        binding?.myPageRecycler?.adapter = null
        binding = null
        dismissIndicator()
    }

    override fun onWindowInsetsChanged(insets: Insets) {
        super.onWindowInsetsChanged(insets)
        // Each side gets a fixed dp margin converted by dpToPx plus that side's inset, and the top
        // padding is left as it was. For example, a bottom inset of 48 px gives 20 dp in pixels
        // plus 48.
        requireBinding.myPageFooter.setPadding(
            15f.dpToPx().toInt() + insets.left,
            requireBinding.myPageFooter.paddingTop,
            15f.dpToPx().toInt() + insets.right,
            20f.dpToPx().toInt() + insets.bottom,
        )
    }

    companion object {
        private const val INDICATOR_TAG = "cookieOvenIndicator"
    }
}
