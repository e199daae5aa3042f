package com.naver.series.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared through the activity scope, so both queries outlive individual search fragments.
 */
class SearchQueryViewModel : ViewModel() {
    // 검색어 입력란의 검색어
    val inputQuery = MutableLiveData<String?>()
    // 검색 결과에서 설정한 검색어
    val submitQuery = MutableLiveData<String?>()
}
