/*
 * Lets dagger.android generate an unscoped injector for DownloadNotificationBroadCastReceiver that
 * uses only AppComponent's bindings.
 */
package com.naver.series.di

import com.naver.series.download.DownloadNotificationBroadCastReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastReceiverModule {
    @ContributesAndroidInjector
    abstract fun contributesDownloadNoti(): DownloadNotificationBroadCastReceiver
}
