/*
 * Supplies UserServiceTypeRepositoryImpl instances built on the SeriesApiService. get() resolves
 * the single stored provider and constructs a repository through newInstance. The Singleton scope
 * appears only as metadata, since this class keeps no instance between calls.
 */
package com.naver.series.data.user.repository;

import com.naver.series.core.network.service.SeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserServiceTypeRepositoryImpl_Factory implements Factory<UserServiceTypeRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  public UserServiceTypeRepositoryImpl_Factory(
      Provider<SeriesApiService> seriesApiServiceProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
  }

  @Override
  public UserServiceTypeRepositoryImpl get() {
    return newInstance(seriesApiServiceProvider.get());
  }

  public static UserServiceTypeRepositoryImpl newInstance(
      SeriesApiService seriesApiService) {
    // The service is passed through unchanged, with no null check.
    return new UserServiceTypeRepositoryImpl(seriesApiService);
  }
}
