/*
 * Declares an empty internal singleton object with no members or state.
 */
package com.naver.series.feature.contents.home.single.ui.download

internal object DownloadWorkerCommon
