/*
 * Creates MyAutoPassRepositoryImpl objects for dagger from two providers, one for the
 * SeriesApiService and one for the AutoPassBannerMapper. get() reads both and passes them to
 * newInstance, which calls the repository constructor with them.
 */
package com.naver.series.data.my;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.my.AutoPassBannerMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MyAutoPassRepositoryImpl_Factory implements Factory<MyAutoPassRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<AutoPassBannerMapper> mapperProvider;

  @Override
  public MyAutoPassRepositoryImpl get() {
    // The service is read before the mapper; if serviceProvider throws, mapperProvider is never
    // asked.
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  /**
   * Arguments reach the constructor in the order service, then mapper.
   */
  public static MyAutoPassRepositoryImpl newInstance(SeriesApiService service,
      AutoPassBannerMapper mapper) {
    return new MyAutoPassRepositoryImpl(service, mapper);
  }
}
