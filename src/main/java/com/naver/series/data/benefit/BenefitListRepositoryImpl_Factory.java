/*
 * Dagger Factory that builds BenefitListRepositoryImpl from the Series API service and a
 * BenefitListMapper. create and the constructor store the two providers. get() resolves both,
 * service first, and hands them to newInstance, which calls the repository constructor. The
 * Singleton scope metadata describes how the component should hold the result. This class itself
 * returns a new repository on every call.
 */
package com.naver.series.data.benefit;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.benefit.BenefitListMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BenefitListRepositoryImpl_Factory implements Factory<BenefitListRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<BenefitListMapper> mapperProvider;

  public BenefitListRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<BenefitListMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BenefitListRepositoryImpl get() {
    // Both providers are called on each get(), so this factory holds neither dependency itself.
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static BenefitListRepositoryImpl_Factory create(
      Provider<SeriesApiService> serviceProvider, Provider<BenefitListMapper> mapperProvider) {
    return new BenefitListRepositoryImpl_Factory(serviceProvider, mapperProvider);
  }

  public static BenefitListRepositoryImpl newInstance(SeriesApiService service,
      BenefitListMapper mapper) {
    return new BenefitListRepositoryImpl(service, mapper);
  }
}
