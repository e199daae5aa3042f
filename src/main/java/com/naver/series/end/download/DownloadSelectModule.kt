/*
 * Registers DownloadSelectFragment with dagger-android and brings in the modules its injector
 * draws on.
 */
package com.naver.series.end.download

import com.naver.series.di.ApiServiceModule
import com.naver.series.di.AuthModule
import com.naver.series.di.DaoModule
import com.naver.series.di.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        AssistedInject_DownloadSelectModule::class,
        AuthModule::class,
        ApiServiceModule::class,
        DaoModule::class
    ]
)
abstract class DownloadSelectModule {
    /**
     * Generates a fragment-scoped subcomponent, so FragmentScoped bindings are shared only within
     * one fragment's injection.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeDownloadSelectFragment() : DownloadSelectFragment
}
