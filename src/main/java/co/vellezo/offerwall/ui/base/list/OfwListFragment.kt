/*
 * Passes the list presenter's showAds call straight to the abstract onAdsLoaded hook and offers a
 * plain single-button message dialog.
 */
package co.vellezo.offerwall.ui.base.list

import androidx.fragment.app.Fragment
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.ui.VellezoDialog

/**
 * Base of one tab's ad list; a publisher's list overrides onAdsLoaded to show the ads.
 */
abstract class OfwListFragment : Fragment(), OfwListContract.View {
    abstract var presenter: OfwListContract.Presenter

    override var data: OfwListContract.Presenter? = null
        set(value) {
            // A null data keeps the previous presenter; only a non-null value replaces it.
            field = value
            value?.let { presenter = it }
        }

    abstract fun onAdsLoaded(adList: List<Ad>?, tagList: List<Tag>?)

    /**
     * Either list may be null and is passed on unchanged.
     */
    override fun showAds(adList: List<Ad>?, tagList: List<Tag>?) = onAdsLoaded(adList, tagList)

    open fun showMessageDialog(message: String) {
        VellezoDialog.Builder(requireContext())
            .setMessage(message)
            .setSubmitButton("확인", null)
            .create()
            .show()
    }
}
