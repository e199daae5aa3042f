package com.naver.series.feature.contents.home

/**
 * 필요한 경우 알림 허용 안내를 표시하는 동작입니다.
 */
internal val ContentsHomeActivity.notificationAlertAction: () -> Unit
    get() = this::showNotificationEnableAlertIfNecessary
