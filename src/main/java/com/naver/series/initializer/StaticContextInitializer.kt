/*
 * Hands the startup context to SeriesApplication.initialize before the initializers that list this
 * one.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.SeriesApplication

/**
 * 프로세스의 [Context] 규모가 관리되는 컴포넌트를 초기화합니다.
 */
@Deprecated("사용금지")
class StaticContextInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        SeriesApplication.initialize(context)
    }

    /**
     * It has no dependencies, so it is a root of the startup graph.
     */
    override fun dependencies(): List<Class<Initializer<*>>> = emptyList()
}
