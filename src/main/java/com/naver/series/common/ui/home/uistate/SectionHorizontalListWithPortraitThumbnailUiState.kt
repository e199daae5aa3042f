/*
 * A marker interface with no members, so implementers share only the type.
 */
package com.naver.series.common.ui.home.uistate

interface SectionHorizontalListWithPortraitThumbnailUiState {
}
