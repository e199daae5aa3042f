/*
 * Supplies the app's preference holders as singletons, several of them backed by the same
 * SeriesPreference object. DefaultSharedPreference is only another view of that object, and the
 * screen-style helper wraps it directly.
 */
package com.naver.series.di

import android.content.Context
import com.naver.series.common.download.DownloadStoragePreference
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper
import com.naver.series.common.preferences.ScreenStyleSharedPreferencesHelper
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.preference.developer.DeveloperMenuConfiguration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SharedPreferencesModule {

    @Provides
    @Singleton
    fun provideSeriesPreference(): SeriesPreference {
        return SeriesPreference
    }

    /**
     * Left unscoped but returns the same object, so DefaultSharedPreference and SeriesPreference
     * requests share one instance; this compiles only because SeriesPreference implements
     * DefaultSharedPreference.
     */
    @Provides
    fun provideDefaultSharedPreference(): DefaultSharedPreference {
        return SeriesPreference
    }

    @Provides
    @Singleton
    fun provideDeveloperMenuConfiguration(
        @ApplicationContext context: Context
    ): DeveloperMenuConfiguration = DeveloperMenuConfiguration(context)

    @Singleton
    @Provides
    fun provideDownloadStoragePreference(): DownloadStoragePreference =
        DownloadStoragePreference

    @Singleton
    @Provides
    fun provideMaintenanceSharedPreferencesHelper(
        @ApplicationContext context: Context
    ): MaintenanceSharedPreferencesHelper {
        // Reads the preferences from the application context once and wraps them in one helper
        // that is shared for the process.
        val sharedPreferences = MaintenanceSharedPreferencesHelper.getPreferences(context)
        return MaintenanceSharedPreferencesHelper(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideScreenStyleSharedPreferencesHelper(): ScreenStyleSharedPreferencesHelper {
        // Calls the sibling method directly instead of taking a parameter; because the result is
        // an object declaration, this is the same instance the graph holds.
        return ScreenStyleSharedPreferencesHelper(provideSeriesPreference())
    }
}
