/*
 * Five-valued status enum; the shown code gives its constants no behavior.
 */
package com.naver.series.end.download.viewmodel

enum class DownloadSelectApiStatus {
    DEFAULT,
    COMPLETE,
    FAIL,
    NETWORK_FAIL,
    NOTHING,
}
