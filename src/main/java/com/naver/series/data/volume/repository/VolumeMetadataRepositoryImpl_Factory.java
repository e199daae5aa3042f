package com.naver.series.data.volume.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contentshome.VolumeModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies VolumeMetadataRepositoryImpl to Dagger. Each get() call builds a new repository.
 */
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
public final class VolumeMetadataRepositoryImpl_Factory implements Factory<VolumeMetadataRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<VolumeModelMapper> mapperProvider;

  @Override
  public VolumeMetadataRepositoryImpl get() {
    // Service comes before the mapper, matching the newInstance parameter order.
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static VolumeMetadataRepositoryImpl newInstance(SeriesApiService service,
      VolumeModelMapper mapper) {
    return new VolumeMetadataRepositoryImpl(service, mapper);
  }
}
