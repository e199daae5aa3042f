package com.naver.series.common.preferences

import android.content.SharedPreferences

interface PreferenceChangeListener {
    /**
     * This is called only for changes whose key equals key.
     */
    fun onChange(sharedPreferences: SharedPreferences)

    /**
     * 생성하는 LiveData가 어떤 preference Key를 사용하게 되는지 명시해야한다.
     * onSharedPreferenceChanged에서 key가 뭔지 알 수 없기 때문에, key로 필터를 걸어준다면 preference값이 바뀌었을 때만 onChange가 호출될 수 있다.
     */
    val key: String
}
