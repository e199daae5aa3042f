/*
 * A Compose disposable-effect result that logs a fixed warning key each time the effect leaves
 * composition or restarts.
 */
package com.naver.series.feature.contents.home.single

import androidx.compose.runtime.DisposableEffectResult
import com.naver.series.core.log.LoggingHelper

/**
 * End 페이징 리포트 disposable
 */
private class EndPagedListReportDisposable : DisposableEffectResult {
    override fun dispose() {
        LoggingHelper.instance.logWarningKey("end_paged_list_repository_report_info")
    }
}
