/*
 * Holds the currently selected tab as untyped LiveData that observers can share.
 */
package com.naver.series.feature.locker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CurrentTabViewModel : ViewModel() {
    val currentTab = MutableLiveData<Any>()
}
