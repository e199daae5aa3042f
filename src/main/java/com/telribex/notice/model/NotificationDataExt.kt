package com.telribex.notice.model

/**
 * Force-update and maintenance notices block the app, so they are shown every time, whatever
 * was shown before.
 */
fun NotificationData.isForceToShow(): Boolean = type == Type.FORCE_UPDATE || type == Type.MAINTENANCE
