/*
 * Supplies one SearchResultTabFragment per SearchResultPage entry, in declaration order, with
 * titles coming from getTabTitle. Each fragment receives the search query and the page's service
 * type name as Bundle arguments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment of
 * the visible tab is resumed.
 */
package com.naver.series.feature.search.result

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.naver.series.domain.model.common.ServiceType

class SearchResultPagerAdapter(
    fm: FragmentManager,
    private val searchQuery: String,
    private val getTabTitle: (Int) -> CharSequence
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return SearchResultPage.values().size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return getTabTitle.invoke(position)
    }

    override fun getItem(position: Int): SearchResultTabFragment {
        return SearchResultTabFragment().apply {
            val argument = Bundle()
            // A position outside the enum leaves the Bundle empty, so that fragment gets neither a
            // query nor a service type.
            SearchResultPage.values().getOrNull(position)?.let {
                // the ALL tab is passed without a service type
                val argServiceType = if (it.serviceType == ServiceType.ALL) {
                    null
                } else {
                    it.serviceType
                }
                // For ALL this stores null under serviceType; for NOVEL it stores the string
                // NOVEL.
                argument.putString("serviceType", argServiceType?.name)
                argument.putString("EXTRA_SEARCH_QUERY", searchQuery)
            }
            arguments = argument
        }
    }


    /**
     * Declaration order sets both the tab order and the tab count.
     */
    enum class SearchResultPage(val serviceType: ServiceType, val tabName: String) {
        ALL(ServiceType.ALL, "ALL"),
        NOVEL(ServiceType.NOVEL, "NOVEL"),
        COMIC(ServiceType.COMIC, "COMIC");
    }
}
