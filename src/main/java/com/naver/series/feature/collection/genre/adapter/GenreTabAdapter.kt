/*
 * Supplies one collection page fragment per sub-genre tab to a ViewPager2, indexed by tab
 * position. The adapter's serviceType, adult flag and parent genreNo choose which page params each
 * fragment receives. Those params go into the fragment's arguments bundle together with the tab's
 * own genre number and integration logs.
 */
package com.naver.series.feature.collection.genre.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.genre.SubGenre
import com.naver.series.feature.collection.genre.GenreCollectionPageFragment
import com.naver.series.feature.collection.genre.GenreCollectionPageParams

class GenreTabAdapter(
    private val serviceType: ServiceType,
    private val highRatedAdultContents: Boolean,
    private val genreNo: Int?,
    fa: FragmentActivity,
    val tabGenreList: List<SubGenre>
) : FragmentStateAdapter(fa) {

    override fun createFragment(position: Int): Fragment {
        val subGenre = tabGenreList[position]
        return GenreCollectionPageFragment().apply {
            arguments = bundleOf(
                "genreCollectionPageParam" to if (highRatedAdultContents) {
                    GenreCollectionPageParams.HighRatedAdultCollectionParams(
                        serviceType = serviceType,
                        genreNo = subGenre.genreNo,
                        integrationLogList = subGenre.integrationLogList,
                    )
                } else {
                    // With no parent genre the page gets exclusive params, which carry no
                    // serviceType. With one, a parent genreNo of 5 and a tab genreNo of 12 give
                    // genreNo 5 and subGenreNo 12.
                    if (genreNo == null) {
                        GenreCollectionPageParams.ExclusiveCollectionParams(
                            genreNo = subGenre.genreNo,
                            integrationLogList = subGenre.integrationLogList
                        )
                    } else {
                        GenreCollectionPageParams.SubGenreCollectionParams(
                            serviceType = serviceType,
                            genreNo = genreNo,
                            subGenreNo = subGenre.genreNo,
                            integrationLogList = subGenre.integrationLogList
                        )
                    }
                }
            )
        }
    }

    /**
     * This must match tabGenreList, since createFragment indexes that list directly by position.
     */
    override fun getItemCount(): Int = tabGenreList.size
}
