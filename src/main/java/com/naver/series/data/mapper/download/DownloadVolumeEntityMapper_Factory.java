/*
 * Builds DownloadVolumeEntityMapper objects around an AgeRestrictionRuleTypeMapper from the
 * contents mapper package. The provider is stored at construction and queried only inside get(),
 * so the rule-type mapper is not resolved until a volume entity mapper is actually requested.
 * create() and the public constructor both give a factory bound to a given provider.
 */
package com.naver.series.data.mapper.download;

import com.naver.series.data.mapper.contents.AgeRestrictionRuleTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadVolumeEntityMapper_Factory implements Factory<DownloadVolumeEntityMapper> {
  private Provider<AgeRestrictionRuleTypeMapper> ageRestrictionRuleTypeMapperProvider;

  public DownloadVolumeEntityMapper_Factory(
      Provider<AgeRestrictionRuleTypeMapper> ageRestrictionRuleTypeMapperProvider) {
    this.ageRestrictionRuleTypeMapperProvider = ageRestrictionRuleTypeMapperProvider;
  }

  @Override
  public DownloadVolumeEntityMapper get() {
    // Each call obtains the rule-type mapper again and constructs a separate
    // DownloadVolumeEntityMapper; sharing of the dependency depends entirely on the supplied
    // provider.
    return newInstance(ageRestrictionRuleTypeMapperProvider.get());
  }

  /**
   * Returns a new factory rather than a cached one, so callers wanting one shared factory must
   * keep the result themselves.
   */
  public static DownloadVolumeEntityMapper_Factory create(
      Provider<AgeRestrictionRuleTypeMapper> ageRestrictionRuleTypeMapperProvider) {
    return new DownloadVolumeEntityMapper_Factory(ageRestrictionRuleTypeMapperProvider);
  }

  public static DownloadVolumeEntityMapper newInstance(
      AgeRestrictionRuleTypeMapper ageRestrictionRuleTypeMapper) {
    return new DownloadVolumeEntityMapper(ageRestrictionRuleTypeMapper);
  }
}
