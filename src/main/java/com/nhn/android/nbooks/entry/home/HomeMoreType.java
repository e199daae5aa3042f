/*
 * Names the kinds of "more" target a home section can link to, with UNKNOWN for names that match
 * nothing.
 */
package com.nhn.android.nbooks.entry.home;

import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;

public enum HomeMoreType {
    CATEGORY, SPECIAL, SERIES, TOP,
    FREE, EVENT, SERIAL_HOT, SERIAL_FREE,
    TIME_DEAL, FREE_TODAY,
    // unknown type
    UNKNOWN;

    /**
     * SPECIAL maps to OnlineStoreCategoryDetailType.SPECIAL. Every other constant, UNKNOWN
     * included, maps to GENRENO.
     */
    public OnlineStoreCategoryDetailType getCategoryDetailType() {
        return this == SPECIAL  ? OnlineStoreCategoryDetailType.SPECIAL : OnlineStoreCategoryDetailType.GENRENO;
    }
}
