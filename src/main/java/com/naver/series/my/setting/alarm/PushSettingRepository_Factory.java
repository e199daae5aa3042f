/*
 * Builds PushSettingRepository objects for Dagger from a SeriesApiService and a SeriesPreferences.
 * get() resolves both providers and passes the results to newInstance, which calls the repository
 * constructor. create only wraps given providers into a new factory.
 */
package com.naver.series.my.setting.alarm;

import com.naver.series.common.preferences.SeriesPreferences;
import com.naver.series.repository.remote.SeriesApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingRepository_Factory implements Factory<PushSettingRepository> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<SeriesPreferences> seriesPreferencesProvider;

  public PushSettingRepository_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<SeriesPreferences> seriesPreferencesProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.seriesPreferencesProvider = seriesPreferencesProvider;
  }

  /**
   * Calls the constructor on each call, so reusing one repository depends on a scope or cache
   * placed around this factory.
   */
  @Override
  public PushSettingRepository get() {
    return newInstance(seriesApiServiceProvider.get(), seriesPreferencesProvider.get());
  }

  public static PushSettingRepository_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<SeriesPreferences> seriesPreferencesProvider) {
    return new PushSettingRepository_Factory(seriesApiServiceProvider, seriesPreferencesProvider);
  }

  /**
   * Static construction path for callers that already hold both dependencies. The arguments reach
   * the constructor in this order.
   */
  public static PushSettingRepository newInstance(SeriesApiService seriesApiService,
      SeriesPreferences seriesPreferences) {
    return new PushSettingRepository(seriesApiService, seriesPreferences);
  }
}
