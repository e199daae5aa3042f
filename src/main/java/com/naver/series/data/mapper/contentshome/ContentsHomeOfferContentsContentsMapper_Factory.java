/*
 * Supplies ContentsHomeOfferContentsContentsMapper to Dagger from an AgeRestrictionMapper and an
 * ExtraBadgeMapper. Those are the same two types ContentsHomeContentsMapper also depends on. The
 * mapper built here is the single input of ContentsHomeOfferContentsMapper_Factory.
 */
package com.naver.series.data.mapper.contentshome;

import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeOfferContentsContentsMapper_Factory implements Factory<ContentsHomeOfferContentsContentsMapper> {
  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  public ContentsHomeOfferContentsContentsMapper_Factory(
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider) {
    // Both providers are stored as given; neither is resolved until get() is called.
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
  }

  @Override
  public ContentsHomeOfferContentsContentsMapper get() {
    // The age-restriction mapper is resolved before the extra-badge mapper because Java evaluates
    // arguments left to right. An exception from the first means the second provider is never
    // queried.
    return newInstance(ageRestrictionMapperProvider.get(), extraBadgeMapperProvider.get());
  }

  /**
   * Builds the mapper from two ready instances, with no providers and no null checks.
   */
  public static ContentsHomeOfferContentsContentsMapper newInstance(
      AgeRestrictionMapper ageRestrictionMapper, ExtraBadgeMapper extraBadgeMapper) {
    return new ContentsHomeOfferContentsContentsMapper(ageRestrictionMapper, extraBadgeMapper);
  }
}
