/*
 * Supplies ContentsHomeOfferContentsMapper, which wraps ContentsHomeOfferContentsContentsMapper.
 * This forms a chain: ContentsHomeMapper needs this mapper, which in turn needs the one built from
 * age-restriction and extra-badge mappers.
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
public final class ContentsHomeOfferContentsMapper_Factory implements Factory<ContentsHomeOfferContentsMapper> {
  private final Provider<ContentsHomeOfferContentsContentsMapper> contentsHomeOfferContentsContentsMapperProvider;

  public ContentsHomeOfferContentsMapper_Factory(
      Provider<ContentsHomeOfferContentsContentsMapper> contentsHomeOfferContentsContentsMapperProvider) {
    this.contentsHomeOfferContentsContentsMapperProvider = contentsHomeOfferContentsContentsMapperProvider;
  }

  @Override
  public ContentsHomeOfferContentsMapper get() {
    // Resolving the single provider builds the whole inner chain on each call before this mapper
    // is constructed.
    return newInstance(contentsHomeOfferContentsContentsMapperProvider.get());
  }

  /**
   * Accepts an already built inner mapper and passes it unchanged to the constructor.
   */
  public static ContentsHomeOfferContentsMapper newInstance(
      ContentsHomeOfferContentsContentsMapper contentsHomeOfferContentsContentsMapper) {
    return new ContentsHomeOfferContentsMapper(contentsHomeOfferContentsContentsMapper);
  }
}
