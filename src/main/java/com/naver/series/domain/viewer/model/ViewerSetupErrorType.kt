/*
 * Lists the failure categories a viewer setup can report through ViewerSetupResult.Error.
 */
package com.naver.series.domain.viewer.model

enum class ViewerSetupErrorType {
    DEFAULT,
    FILE_DELETED,
    NETWORK_ERROR,
    NO_RIGHT,
    CERTIFICATION_UPDATE_ERROR,
    INVALID_LICENSE_FAIL,
    API_ERROR,
    NONE_LICENSE,
    LIMIT_OFFLINE,
    NO_USER_ID
}
