/*
 * Screen state: Loading until sync completes, then Loaded with the empty flag and sort-button
 * label.
 */
package com.naver.series.feature.locker.scrap.contents

import androidx.annotation.StringRes

sealed class LockerReadingNotesUiState {
    data object Loading : LockerReadingNotesUiState()
    data class Loaded(val isEmpty: Boolean, @StringRes val sortButtonTextResId: Int) : LockerReadingNotesUiState()
}
