/*
 * Supplies platform managers to the singleton component, each built from the application context
 * that Hilt injects. Most methods use the androidx reified getSystemService, which returns null
 * when no service matches the type, and then assert with !!, so a missing service throws
 * NullPointerException when the binding is requested. No method has a scope annotation, so Dagger
 * calls the method again for each request.
 */
package com.naver.series.di

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.getSystemService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The platform services, each looked up from the application context (one method per
 * SystemServiceModule_*Factory).
 */
@InstallIn(SingletonComponent::class)
@Module
class SystemServiceModule {

    @Provides
    fun accessibilityManager(@ApplicationContext context: Context): AccessibilityManager = context.getSystemService()!!

    @Provides
    fun activityManager(@ApplicationContext context: Context): ActivityManager = context.getSystemService()!!

    @Provides
    fun connectivity(@ApplicationContext context: Context): ConnectivityManager = context.getSystemService()!!

    @Provides
    fun inputMethodManager(@ApplicationContext context: Context): InputMethodManager = context.getSystemService()!!

    /**
     * Not a service lookup: NotificationManagerCompat.from wraps the context, so this binding has
     * no null assertion that could throw.
     */
    @Provides
    fun notificationManagerCompat(@ApplicationContext context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    @Provides
    fun notificationManager(@ApplicationContext context: Context): NotificationManager = context.getSystemService()!!

    /**
     * Read from the context property rather than getSystemService, so it needs no !!.
     */
    @Provides
    fun packageManager(@ApplicationContext context: Context): PackageManager = context.packageManager

    @Provides
    fun powerManager(@ApplicationContext context: Context): PowerManager = context.getSystemService()!!

    @Provides
    fun telephonyManager(@ApplicationContext context: Context): TelephonyManager = context.getSystemService()!!
}
