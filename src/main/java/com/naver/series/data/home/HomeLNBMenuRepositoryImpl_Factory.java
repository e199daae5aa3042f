/*
 * Supplies HomeLNBMenuRepositoryImpl by resolving a SeriesApiService and a HomeLNBMenuMapper from
 * their providers at each get() call. The two objects go to newInstance, which calls the
 * repository constructor.
 */
package com.naver.series.data.home;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.home.HomeLNBMenuMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeLNBMenuRepositoryImpl_Factory implements Factory<HomeLNBMenuRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<HomeLNBMenuMapper> homeLNBMenuMapperProvider;

  public HomeLNBMenuRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<HomeLNBMenuMapper> homeLNBMenuMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.homeLNBMenuMapperProvider = homeLNBMenuMapperProvider;
  }

  @Override
  public HomeLNBMenuRepositoryImpl get() {
    // Both providers are queried on every call, and with the empty scope metadata nothing is
    // reused. Two calls therefore produce two distinct repositories.
    return newInstance(serviceProvider.get(), homeLNBMenuMapperProvider.get());
  }

  // Direct construction path for callers that already have both objects. The arguments are
  // forwarded unchanged.
  public static HomeLNBMenuRepositoryImpl newInstance(SeriesApiService service,
      HomeLNBMenuMapper homeLNBMenuMapper) {
    return new HomeLNBMenuRepositoryImpl(service, homeLNBMenuMapper);
  }
}
