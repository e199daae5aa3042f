package com.naver.series.end

import com.naver.series.domain.model.download.DownloadSession

/**
 * Every volume of the session finished and none failed.
 */
internal fun DownloadSession.isDownloadCompleted(): Boolean = isFinished && !hasFailures

/**
 * Every volume of the session finished and at least one failed.
 */
internal fun DownloadSession.isDownloadFailed(): Boolean = isFinished && hasFailures
