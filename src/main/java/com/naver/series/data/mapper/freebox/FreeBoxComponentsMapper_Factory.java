/*
 * Supplies FreeBoxComponentsMapper objects to Dagger by holding one provider for each constructor
 * dependency and resolving them only when an instance is requested. Callers build the factory
 * through create or the constructor, then call get. get pulls one value from each of the six
 * providers and hands them to newInstance, which can also be called directly with ready-made
 * mappers. The factory never keeps a built mapper, so each get call yields a new
 * FreeBoxComponentsMapper; the Singleton scope in the annotation is only recorded here, and this
 * class does no caching.
 */
package com.naver.series.data.mapper.freebox;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.common.MiniBannerDataMapper;
import com.naver.series.data.mapper.common.RemoteSortTypeMapper;
import com.naver.series.data.mapper.freebox.hourlyfree.HourlyFreeStateMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;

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
public final class FreeBoxComponentsMapper_Factory implements Factory<FreeBoxComponentsMapper> {
  // Each provider field is read only inside get, so no provider is asked for its value until a
  // mapper is actually built.
  private Provider<FreeBoxContentsMapper> contentsMapperProvider;

  private Provider<StringToServiceTypeMapper> serviceTypeMapperProvider;

  private Provider<HourlyFreeStateMapper> hourlyFreeStateMapperProvider;

  private Provider<MiniBannerDataMapper> miniBannerDataMapperProvider;

  private Provider<RemoteSortTypeMapper> remoteSortTypeMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  // Stores the six providers without calling them. The parameter order matches the order in which
  // get reads them and the order FreeBoxComponentsMapper's constructor expects.
  public FreeBoxComponentsMapper_Factory(Provider<FreeBoxContentsMapper> contentsMapperProvider,
      Provider<StringToServiceTypeMapper> serviceTypeMapperProvider,
      Provider<HourlyFreeStateMapper> hourlyFreeStateMapperProvider,
      Provider<MiniBannerDataMapper> miniBannerDataMapperProvider,
      Provider<RemoteSortTypeMapper> remoteSortTypeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
    this.serviceTypeMapperProvider = serviceTypeMapperProvider;
    this.hourlyFreeStateMapperProvider = hourlyFreeStateMapperProvider;
    this.miniBannerDataMapperProvider = miniBannerDataMapperProvider;
    this.remoteSortTypeMapperProvider = remoteSortTypeMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  // Static entry point that only forwards to the constructor, so creating the factory never
  // triggers a dependency lookup.
  public static FreeBoxComponentsMapper_Factory create(
      Provider<FreeBoxContentsMapper> contentsMapperProvider,
      Provider<StringToServiceTypeMapper> serviceTypeMapperProvider,
      Provider<HourlyFreeStateMapper> hourlyFreeStateMapperProvider,
      Provider<MiniBannerDataMapper> miniBannerDataMapperProvider,
      Provider<RemoteSortTypeMapper> remoteSortTypeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    return new FreeBoxComponentsMapper_Factory(contentsMapperProvider, serviceTypeMapperProvider, hourlyFreeStateMapperProvider, miniBannerDataMapperProvider, remoteSortTypeMapperProvider, integrationLogMapperProvider);
  }

  @Override
  public FreeBoxComponentsMapper get() {
    // Java evaluates these arguments left to right, so the providers are resolved in field order.
    // If one of them throws, no mapper is built and the providers after it are not called.
    return newInstance(contentsMapperProvider.get(), serviceTypeMapperProvider.get(), hourlyFreeStateMapperProvider.get(), miniBannerDataMapperProvider.get(), remoteSortTypeMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static FreeBoxComponentsMapper newInstance(FreeBoxContentsMapper contentsMapper,
      StringToServiceTypeMapper serviceTypeMapper, HourlyFreeStateMapper hourlyFreeStateMapper,
      MiniBannerDataMapper miniBannerDataMapper, RemoteSortTypeMapper remoteSortTypeMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new FreeBoxComponentsMapper(contentsMapper, serviceTypeMapper, hourlyFreeStateMapper, miniBannerDataMapper, remoteSortTypeMapper, integrationLogMapper);
  }
}
