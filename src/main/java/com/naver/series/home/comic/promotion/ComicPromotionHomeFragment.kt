/*
 * Builds the comic-service variant of the daily-free promotion home and has its list show
 * remaining time only while the remaining-time sort is chosen.
 */
package com.naver.series.home.comic.promotion

import android.os.Bundle
import android.view.View
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.putArgs
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.promotion.DailyFreeHomeFragment

class ComicPromotionHomeFragment : DailyFreeHomeFragment() {

    companion object {
        fun newInstance(screenName: String): ComicPromotionHomeFragment {
            return ComicPromotionHomeFragment().putArgs(
                "serviceType" to ServiceType.COMIC,
                "screenName" to screenName
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle; a null sort value leaves the flag as it was,
        // and nothing is set while adapter is null.
        viewModel.sortType.observe(viewLifecycleOwner) {
            it?.let { sortType ->
                adapter?.displayRemainTime = sortType == ListOptions.SortTypeUiState.REMAINING_TIME
            }
        }
    }
}
