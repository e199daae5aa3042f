/*
 * Marks each recommend row as either a wrapped item or a hidden empty slot.
 */
package com.naver.series.freebox.hourlyfree.adapter

import com.naver.series.freebox.hourlyfree.model.HourlyFreeItem

sealed class HourlyFreeRecommendItemType {
    data class Item(val value: HourlyFreeItem) : HourlyFreeRecommendItemType()
    object Empty : HourlyFreeRecommendItemType()
}
