/*
 * Defines what the offer list screen and its presenter give each other. The view only receives the
 * sorted ads with their tags. The presenter holds the filter and sort state and offers load,
 * refresh, impression and cancel calls.
 */
package co.vellezo.offerwall.ui.base.list

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.ui.base.BasePresenter
import co.vellezo.offerwall.ui.base.BaseView

interface OfwListContract {
    interface View : BaseView<Presenter> {
        fun showAds(adList: List<Ad>?, tagList: List<Tag>?)
    }

    interface Presenter : BasePresenter {
        val tabSlug: String
        var tagFilter: String
        var sortType: Ad.SortType
        var loading: Boolean
        fun loadData()
        fun updateAdList()
        fun recordImpression(ad: Ad, position: Int)
        fun cancelJobs()
    }
}
