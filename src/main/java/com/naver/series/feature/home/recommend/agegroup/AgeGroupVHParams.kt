package com.naver.series.feature.home.recommend.agegroup

import com.naver.series.domain.model.contents.Contents

/**
 * Groups the age-group callbacks. Data class equality compares the lambda references.
 */
internal data class AgeGroupVHParams(
    val onClickItem: (contents: Contents) -> Unit,
    val onClickMore: (Int) -> Unit,
    val onImpression: (contents: Contents) -> Unit,
    val onClickAgeGroupTab: (Int) -> Unit,
)
