package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.preferences.SeriesPreferences

/**
 * [SharedPreferences]를 이용하는 컴포넌트들을 초기화합니다.
 */
class PreferenceInitializer : Initializer<Unit> {

    /**
     * Must run before anything reads SeriesPreference. LoggerInitializer and
     * ScreenStyleInitializer depend on this.
     */
    override fun create(context: Context) {
        SeriesPreference.init(context)
        // The older settings object that TermsCheckHelper, ChangedDeviceIDInitializer and others still read.
        SeriesPreferences.init(context)
    }

    override fun dependencies(): List<Class<StaticContextInitializer>> = listOf(
        StaticContextInitializer::class.java
    )
}
