/*
 * Outcomes of preparing a viewer download, from success through missing rights to network and
 * blocked-user errors.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

enum class ViewerSetupDownloadState {
    STATE_DOWNLOAD_COMPLETE,
    STATE_NEED_DOWNLOAD,
    STATE_NEED_PURCHASE,
    STATE_DOWNLOAD_FILE_DELETED,
    STATE_NONE_RIGHT,
    STATE_NETWORK_ERROR,
    STATE_BLOCKED_USER_ERROR;
}
