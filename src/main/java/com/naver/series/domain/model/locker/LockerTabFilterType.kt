/*
 * Maps each locker tab to the filter options it shows.
 */
package com.naver.series.domain.model.locker

enum class LockerTabFilterType(
    val showEbookFilter: Boolean,
    val showNonSerialFilter: Boolean,
    val showBuyOnlyFilter: Boolean,
    val showHiddenFilter: Boolean,
) {
    /**
     * Shows only the non-serial filter.
     */
    RECENT_READ(false, true, false, false),
    RIGHT_CONTENTS(true, true, true, true),
}
