/*
 * The declaration order sets the ordinals, and the pager maps positions to tabs through them.
 */
package com.naver.series.locker.model

enum class LockerTab(val deepLinkUriPath: String) {
    RECENT_READ("recent"),
    RIGHT_CONTENTS("lendorown"),
    FAVORITE("favorite"),
    READING_NOTES("scrap"),
    DOWNLOAD("storage"),
}
