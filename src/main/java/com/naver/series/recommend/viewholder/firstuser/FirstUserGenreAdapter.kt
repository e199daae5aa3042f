/*
 * Shows genre items with a data-binding layout and reads or clears their isChecked flags. Because
 * the flags live on the GenreInfoData objects themselves, anything else holding those objects sees
 * the same selection.
 */
package com.naver.series.recommend.viewholder.firstuser

import android.content.Context
import com.naver.series.R
import com.naver.series.common.databinding.DataBindingBaseAdapter
import com.naver.series.databinding.RecommendFirstUserRecommendGenreItemBinding
import com.naver.series.recommend.model.GenreInfoData

class FirstUserGenreAdapter(context: Context) : DataBindingBaseAdapter<RecommendFirstUserRecommendGenreItemBinding, GenreInfoData>(context, R.layout.recommend_first_user_recommend_genre_item) {

    /**
     * Returns null when no data is set, so clearChecked then does nothing and getCheckedGenreNos
     * returns an empty list.
     */
    private  fun  getCheckedGenres () : List<GenreInfoData>? {
        return data?.filterTo(java.util.ArrayList()) {it.isChecked }
    }




    fun clearChecked() {
        getCheckedGenres()?.forEach{ it.isChecked = false }
    }

    /**
     * Preserves the adapter's data order, so checked genres 3 and 7 give [3, 7].
     */
    fun getCheckedGenreNos():List<Int> {

        return java.util.ArrayList<Int>().apply {
            getCheckedGenres()?.forEach { add(it.genreNo) }
        }

    }
}
