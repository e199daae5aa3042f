/*
 * Has dagger.android generate an unscoped injector subcomponent for DownloadService, which
 * receives AppComponent's bindings.
 */
package com.naver.series.di

import com.naver.series.download.DownloadService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceBindingModule {

    @ContributesAndroidInjector
    abstract fun contributeDownloadService(): DownloadService
}
