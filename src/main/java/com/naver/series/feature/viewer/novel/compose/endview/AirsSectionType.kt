/*
 * Lists two end-view section kinds: item-to-contents and user-to-contents.
 */
package com.naver.series.feature.viewer.novel.compose.endview

enum class AirsSectionType {
    ITEM_TO_CONTENTS,
    USER_TO_CONTENTS,
}
