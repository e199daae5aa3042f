/*
 * Defines the application-wide singleton Dagger graph from the listed modules, with
 * ActivityBindingModule, BroadcastReceiverModule and ServiceBindingModule hanging per-component
 * subcomponents off it. The builder must receive the Application before build(), and the resulting
 * component injects SeriesApplication through AndroidInjector.
 */
package com.naver.series.di

import android.app.Application
import com.naver.series.SeriesApplication
import com.naver.series.di.worker.WorkerBindingModule
import com.naver.series.download.DownloadModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        SystemServiceModule::class,
        ActivityBindingModule::class,
        BroadcastReceiverModule::class,
        ServiceBindingModule::class,
        ViewModelModule::class,
        FirebaseModule::class,
        ApiServiceModule::class,
        DaoModule::class,
        AuthModule::class,
        SharedPreferencesModule::class,
        NetworkModule::class,
        DownloadModule::class,
        WorkerBindingModule::class,
        ResourcesModule::class,
        WorkManagerModule::class]
)
interface AppComponent : AndroidInjector<SeriesApplication> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
