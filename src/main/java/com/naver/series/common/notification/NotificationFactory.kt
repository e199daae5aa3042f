/*
 * Contract for building an Android Notification from a given Context.
 */
package com.naver.series.common.notification

import android.app.Notification
import android.content.Context

interface NotificationFactory {

    fun createNotification(context: Context): Notification

    companion object
}
