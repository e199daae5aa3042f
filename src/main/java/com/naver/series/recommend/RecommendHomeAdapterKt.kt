/*
 * Declares a single top-level integer constant in the RecommendHomeAdapterKt class.
 */
@file:JvmName("RecommendHomeAdapterKt")

package com.naver.series.recommend

const val RECOMMEND_VIEW_TYPE_UNDEFINED = 14
