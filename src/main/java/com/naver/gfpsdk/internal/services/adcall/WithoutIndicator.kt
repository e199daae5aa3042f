/*
 * Paging variant with zero spacing and spans; fullWidth false leaves it disabled.
 */
package com.naver.gfpsdk.internal.services.adcall

class WithoutIndicator protected constructor() : WithPaging(
    horizontalItemSpaceInDp = 0F,
    verticalItemSpaceInDp = 0F,
    spanCount = 0,
    fullWidth = false,
)
