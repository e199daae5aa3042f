/*
 * Produces FreeBoxTabContentsRepositoryImpl by combining a SeriesApiService with the components,
 * contents and metadata mappers. Each dependency arrives behind a provider stored at construction.
 * get() resolves all four at call time and then delegates to newInstance, the one place that calls
 * the repository constructor. No instance is cached in this class, in line with the empty scope
 * metadata.
 */
package com.naver.series.data.freebox;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.freebox.FreeBoxComponentsMapper;
import com.naver.series.data.mapper.freebox.FreeBoxContentsMapper;
import com.naver.series.data.mapper.freebox.giftbox.FreeBoxMetadataMapper;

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
public final class FreeBoxTabContentsRepositoryImpl_Factory implements Factory<FreeBoxTabContentsRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<FreeBoxComponentsMapper> freeBoxComponentsMapperProvider;

  private final Provider<FreeBoxContentsMapper> freeBoxContentsMapperProvider;

  private final Provider<FreeBoxMetadataMapper> freeBoxMetadataMapperProvider;

  // Stores the providers without calling them, so building the factory never triggers creation of
  // the service or the mappers.
  public FreeBoxTabContentsRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<FreeBoxComponentsMapper> freeBoxComponentsMapperProvider,
      Provider<FreeBoxContentsMapper> freeBoxContentsMapperProvider,
      Provider<FreeBoxMetadataMapper> freeBoxMetadataMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.freeBoxComponentsMapperProvider = freeBoxComponentsMapperProvider;
    this.freeBoxContentsMapperProvider = freeBoxContentsMapperProvider;
    this.freeBoxMetadataMapperProvider = freeBoxMetadataMapperProvider;
  }

  @Override
  public FreeBoxTabContentsRepositoryImpl get() {
    // The four provider calls run in the order written, the service first and the metadata mapper
    // last. An exception from any of them propagates, and no repository is built.
    return newInstance(serviceProvider.get(), freeBoxComponentsMapperProvider.get(), freeBoxContentsMapperProvider.get(), freeBoxMetadataMapperProvider.get());
  }

  public static FreeBoxTabContentsRepositoryImpl newInstance(SeriesApiService service,
      FreeBoxComponentsMapper freeBoxComponentsMapper,
      FreeBoxContentsMapper freeBoxContentsMapper, FreeBoxMetadataMapper freeBoxMetadataMapper) {
    return new FreeBoxTabContentsRepositoryImpl(service, freeBoxComponentsMapper, freeBoxContentsMapper, freeBoxMetadataMapper);
  }
}
