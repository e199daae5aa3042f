/*
 * Declares a lookup that returns an EndContentsModel for a RecommendInfo, wrapped in a Retrofit
 * Response.
 */
package com.naver.series.end.repository

import com.naver.series.recommend.model.RecommendInfo
import com.naver.series.data.model.viewer.end.EndContentsModel

import retrofit2.Response

interface EndContentModelGettable {
    fun getContentsModel(recommendInfo: RecommendInfo): Response<EndContentsModel>
}
