/*
 * Builds DownloadVolumeMapper objects around an AgeRestrictionMapper taken from the contents
 * mapper package, paralleling the volume entity factory, which instead takes the age restriction
 * rule-type mapper. The provider is fixed at construction and queried lazily in get().
 */
package com.naver.series.data.mapper.download;

import com.naver.series.data.mapper.contents.AgeRestrictionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadVolumeMapper_Factory implements Factory<DownloadVolumeMapper> {
  /**
   * Final, so after construction this factory always draws from the same provider.
   */
  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  public DownloadVolumeMapper_Factory(
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider) {
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
  }

  @Override
  public DownloadVolumeMapper get() {
    // Every call resolves the age restriction mapper again and builds a new volume mapper.
    return newInstance(ageRestrictionMapperProvider.get());
  }

  public static DownloadVolumeMapper_Factory create(
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider) {
    return new DownloadVolumeMapper_Factory(ageRestrictionMapperProvider);
  }

  public static DownloadVolumeMapper newInstance(AgeRestrictionMapper ageRestrictionMapper) {
    return new DownloadVolumeMapper(ageRestrictionMapper);
  }
}
