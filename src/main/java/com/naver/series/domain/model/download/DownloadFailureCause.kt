/*
 * Lists the reasons a download can fail, and UNDEFINED covers any cause not listed here.
 */
package com.naver.series.domain.model.download

enum class DownloadFailureCause {
    NO_SPACE_LEFT,
    DEVICE_REGISTRATION_ERROR,
    CONTENTS_RIGHT_ERROR,
    VIEWER_SETUP_ERROR,
    CERT_UPDATE_ERROR,
    BLOCKED_USER_ERROR,
    NETWORK_CONNECTION_ERROR,
    UNDEFINED
}
