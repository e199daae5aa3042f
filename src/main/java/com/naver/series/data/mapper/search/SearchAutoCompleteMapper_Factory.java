/*
 * Supplies SearchAutoCompleteMapper objects to Dagger. Each one wraps a SearchAutoItemMapper
 * fetched from the provider passed to the constructor, and get delegates construction to
 * newInstance.
 */
package com.naver.series.data.mapper.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SearchAutoCompleteMapper_Factory implements Factory<SearchAutoCompleteMapper> {
  private Provider<SearchAutoItemMapper> searchAutoItemMapperProvider;

  public SearchAutoCompleteMapper_Factory(
      Provider<SearchAutoItemMapper> searchAutoItemMapperProvider) {
    this.searchAutoItemMapperProvider = searchAutoItemMapperProvider;
  }

  @Override
  public SearchAutoCompleteMapper get() {
    // The item mapper is fetched per call rather than at construction, so the provider may be set
    // up later than this factory.
    return newInstance(searchAutoItemMapperProvider.get());
  }

  public static SearchAutoCompleteMapper newInstance(SearchAutoItemMapper searchAutoItemMapper) {
    return new SearchAutoCompleteMapper(searchAutoItemMapper);
  }
}
