package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity

/**
 * What a contents item needs for its thumbnail: number, image and age restriction.
 */
interface ContentsInfo {
    val contentsNo: Int
    val thumbnail: String
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity
}
