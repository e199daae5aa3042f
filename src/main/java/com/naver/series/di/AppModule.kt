/*
 * Makes the bound Application available wherever a Context is injected, without any provider code.
 */
package com.naver.series.di

import android.app.Application
import android.content.Context
import dagger.Binds
import dagger.Module

@Module
abstract class AppModule {

    @Binds
    abstract fun bindContext(application: Application): Context
}
