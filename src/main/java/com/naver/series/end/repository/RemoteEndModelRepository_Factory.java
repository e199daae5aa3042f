/*
 * Builds RemoteEndModelRepository objects for injection from two providers, a login manager and
 * the legacy API service. get() resolves both and passes them to newInstance, which calls the
 * constructor with the login manager first and the service second.
 */
package com.naver.series.end.repository;

import com.naver.series.auth.SLoginManager;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteEndModelRepository_Factory implements Factory<RemoteEndModelRepository> {
  /**
   * Resolved together with the service provider on every get().
   */
  private final Provider<SLoginManager> loginManagerProvider;

  private final Provider<LegacySeriesApiService> apiServiceProvider;

  public RemoteEndModelRepository_Factory(Provider<SLoginManager> loginManagerProvider,
      Provider<LegacySeriesApiService> apiServiceProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteEndModelRepository get() {
    // The login manager is resolved before the service, matching the constructor's parameter
    // order; each call builds a new repository.
    return newInstance(loginManagerProvider.get(), apiServiceProvider.get());
  }

  public static RemoteEndModelRepository_Factory create(
      Provider<SLoginManager> loginManagerProvider,
      Provider<LegacySeriesApiService> apiServiceProvider) {
    // Only keeps the two providers; no dependency is resolved at this point.
    return new RemoteEndModelRepository_Factory(loginManagerProvider, apiServiceProvider);
  }

  /**
   * Argument order must match the RemoteEndModelRepository constructor, so both change together.
   */
  public static RemoteEndModelRepository newInstance(SLoginManager loginManager,
      LegacySeriesApiService apiService) {
    return new RemoteEndModelRepository(loginManager, apiService);
  }
}
