/*
 * Holds a single title string for observers. setTitle uses setValue, so it must be called on the
 * main thread.
 */
package com.naver.series.locker.scrap.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LockerScrapViewModel : ViewModel() {

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    fun setTitle(title: String) {
        mutableTitle.value = title
    }
}
