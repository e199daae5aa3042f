/*
 * Binds each FirstRecommendContent item to the recommend_first_user_recommend_content_item layout
 * through the shared data-binding base adapter, and adds no behaviour of its own.
 */
package com.naver.series.recommend.viewholder.firstuser

import android.content.Context
import com.naver.series.R
import com.naver.series.common.databinding.DataBindingBaseAdapter
import com.naver.series.databinding.RecommendFirstUserRecommendContentItemBinding
import com.naver.series.home.model.FirstRecommendContent

class FirstUserContentAdapter(context: Context) : DataBindingBaseAdapter<RecommendFirstUserRecommendContentItemBinding, FirstRecommendContent>(context, R.layout.recommend_first_user_recommend_content_item)
