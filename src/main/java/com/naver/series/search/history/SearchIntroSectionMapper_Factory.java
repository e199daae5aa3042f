/*
 * Builds SearchIntroSectionMapper from a ShortCutMapper provider, either through get or through
 * the static newInstance when a mapper is already at hand.
 */
package com.naver.series.search.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchIntroSectionMapper_Factory implements Factory<SearchIntroSectionMapper> {
  private final Provider<ShortCutMapper> shortCutMapperProvider;

  public SearchIntroSectionMapper_Factory(Provider<ShortCutMapper> shortCutMapperProvider) {
    this.shortCutMapperProvider = shortCutMapperProvider;
  }

  @Override
  public SearchIntroSectionMapper get() {
    // Every call returns a new mapper, and the provider is asked for a ShortCutMapper each time.
    return newInstance(shortCutMapperProvider.get());
  }

  public static SearchIntroSectionMapper_Factory create(
      Provider<ShortCutMapper> shortCutMapperProvider) {
    return new SearchIntroSectionMapper_Factory(shortCutMapperProvider);
  }

  public static SearchIntroSectionMapper newInstance(ShortCutMapper shortCutMapper) {
    return new SearchIntroSectionMapper(shortCutMapper);
  }
}
