/*
 * Creates StoryTabRepository objects over a LegacySeriesApiService. get asks the provider for a
 * service on each call and passes it to newInstance, which calls the constructor, so each get
 * returns a new repository. create builds the factory from a provider, and newInstance serves
 * callers that already hold a service.
 */
package com.naver.series.home.novel.storytab;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoryTabRepository_Factory implements Factory<StoryTabRepository> {
  private final Provider<LegacySeriesApiService> apiServiceProvider;

  public StoryTabRepository_Factory(Provider<LegacySeriesApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StoryTabRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static StoryTabRepository_Factory create(
      Provider<LegacySeriesApiService> apiServiceProvider) {
    return new StoryTabRepository_Factory(apiServiceProvider);
  }

  public static StoryTabRepository newInstance(LegacySeriesApiService apiService) {
    return new StoryTabRepository(apiService);
  }
}
