package com.naver.series.novel

import android.content.Context

val Context.deviceHeight: Int
    get() {
        val metrics = resources.displayMetrics
        // The height is in dp, truncated, minus 25dp. For example, 1920px at density 3.0 gives 640
        // - 25 = 615.
        return (metrics.heightPixels / metrics.density).toInt() - 25 // 화면 높이보다 25dp 작게
    }

val Context.deviceWidth: Int
    get() {
        val metrics = resources.displayMetrics
        // The width is in dp, truncated, with no reduction.
        return (metrics.widthPixels / metrics.density).toInt()
    }
