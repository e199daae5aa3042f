/*
 * Holds a tab position as observable LiveData that survives configuration changes.
 */
package com.naver.series.locker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CurrentTabViewModel : ViewModel() {
    val tabPosition = MutableLiveData<Int>()
}
