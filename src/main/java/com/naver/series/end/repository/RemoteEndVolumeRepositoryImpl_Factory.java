/*
 * Supplies RemoteEndVolumeRepositoryImpl objects for injection, each built from the legacy API
 * service and a NetworkStateChecker taken from their providers. create() wraps the providers,
 * get() resolves both, and newInstance passes them to the constructor in that order.
 */
package com.naver.series.end.repository;

import com.naver.series.core.network.state.NetworkStateChecker;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteEndVolumeRepositoryImpl_Factory implements Factory<RemoteEndVolumeRepositoryImpl> {
  private final Provider<LegacySeriesApiService> apiServiceProvider;

  /**
   * The checker is resolved anew for every repository, alongside the API service.
   */
  private final Provider<NetworkStateChecker> networkStateCheckerProvider;

  public RemoteEndVolumeRepositoryImpl_Factory(Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkStateCheckerProvider = networkStateCheckerProvider;
  }

  @Override
  public RemoteEndVolumeRepositoryImpl get() {
    // The service is resolved first and the checker second, mirroring the constructor; a new
    // repository comes back on every call.
    return newInstance(apiServiceProvider.get(), networkStateCheckerProvider.get());
  }

  public static RemoteEndVolumeRepositoryImpl_Factory create(
      Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider) {
    // Stores the providers only, so nothing is fetched until get() runs.
    return new RemoteEndVolumeRepositoryImpl_Factory(apiServiceProvider, networkStateCheckerProvider);
  }

  /**
   * The parameter order here must stay in step with the RemoteEndVolumeRepositoryImpl constructor.
   */
  public static RemoteEndVolumeRepositoryImpl newInstance(LegacySeriesApiService apiService,
      NetworkStateChecker networkStateChecker) {
    return new RemoteEndVolumeRepositoryImpl(apiService, networkStateChecker);
  }
}
