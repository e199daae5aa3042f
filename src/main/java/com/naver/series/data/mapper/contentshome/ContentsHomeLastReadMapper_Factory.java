/*
 * Supplies ContentsHomeLastReadMapper to Dagger with the VolumeModelMapper it depends on. The
 * provider is held from construction and resolved on each get() call.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeLastReadMapper_Factory implements Factory<ContentsHomeLastReadMapper> {
  private final Provider<VolumeModelMapper> volumeModelMapperProvider;

  public ContentsHomeLastReadMapper_Factory(
      Provider<VolumeModelMapper> volumeModelMapperProvider) {
    this.volumeModelMapperProvider = volumeModelMapperProvider;
  }

  @Override
  public ContentsHomeLastReadMapper get() {
    // ContentsHomeMapper_Factory also asks for a VolumeModelMapper directly. Whether both receive
    // the same object depends on how that provider is bound, not on anything in this class.
    return newInstance(volumeModelMapperProvider.get());
  }

  public static ContentsHomeLastReadMapper newInstance(VolumeModelMapper volumeModelMapper) {
    return new ContentsHomeLastReadMapper(volumeModelMapper);
  }
}
