/*
 * Builds SearchAutoCompleteRepositoryImpl objects by pairing three providers with the repository's
 * three-argument constructor. The constructor only stores the providers, so nothing is resolved
 * yet. get() later pulls one value from each provider and hands them to newInstance, so every call
 * yields a fresh repository.
 */
package com.naver.series.data.search.repository;

import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.core.network.service.SearchApiService;
import com.naver.series.data.mapper.search.SearchAutoCompleteMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchAutoCompleteRepositoryImpl_Factory implements Factory<SearchAutoCompleteRepositoryImpl> {
  private final Provider<SearchApiService> searchApiServiceProvider;

  private final Provider<SearchAutoCompleteMapper> searchAutoCompleteMapperProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public SearchAutoCompleteRepositoryImpl_Factory(
      Provider<SearchApiService> searchApiServiceProvider,
      Provider<SearchAutoCompleteMapper> searchAutoCompleteMapperProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.searchApiServiceProvider = searchApiServiceProvider;
    this.searchAutoCompleteMapperProvider = searchAutoCompleteMapperProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public SearchAutoCompleteRepositoryImpl get() {
    // Arguments are evaluated left to right. If the service provider throws, the mapper and
    // application-info providers are never asked and no repository is built.
    return newInstance(searchApiServiceProvider.get(), searchAutoCompleteMapperProvider.get(), applicationInfoProvider.get());
  }

  /**
   * Lets callers build the repository directly from values they already hold, with no providers
   * involved; get() routes through this same path.
   */
  public static SearchAutoCompleteRepositoryImpl newInstance(SearchApiService searchApiService,
      SearchAutoCompleteMapper searchAutoCompleteMapper, ApplicationInfo applicationInfo) {
    return new SearchAutoCompleteRepositoryImpl(searchApiService, searchAutoCompleteMapper, applicationInfo);
  }
}
