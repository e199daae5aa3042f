/*
 * Binds each ServiceData item to the recommend_first_user_recommend_service_item layout through
 * the shared data-binding base adapter, and adds no behaviour of its own.
 */
package com.naver.series.recommend.viewholder.firstuser

import android.content.Context
import com.naver.series.R
import com.naver.series.common.databinding.DataBindingBaseAdapter
import com.naver.series.databinding.RecommendFirstUserRecommendServiceItemBinding
import com.naver.series.recommend.model.ServiceData

class FirstUserServiceAdapter(context: Context) : DataBindingBaseAdapter<RecommendFirstUserRecommendServiceItemBinding, ServiceData>(context, R.layout.recommend_first_user_recommend_service_item)
