/*
 * Builds HomeStoryRepositoryImpl from a SeriesApiService and a StoryTabMapper taken from the event
 * mapper package. Both are fetched from providers only when get() is called and then passed to
 * newInstance for construction.
 */
package com.naver.series.data.home;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.event.StoryTabMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded here, yet the factory keeps no instance of its own. Each get() makes
 * a new repository unless the factory is wrapped by something that caches.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeStoryRepositoryImpl_Factory implements Factory<HomeStoryRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<StoryTabMapper> storyTabMapperProvider;

  public HomeStoryRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<StoryTabMapper> storyTabMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.storyTabMapperProvider = storyTabMapperProvider;
  }

  @Override
  public HomeStoryRepositoryImpl get() {
    return newInstance(serviceProvider.get(), storyTabMapperProvider.get());
  }

  public static HomeStoryRepositoryImpl newInstance(SeriesApiService service,
      StoryTabMapper storyTabMapper) {
    return new HomeStoryRepositoryImpl(service, storyTabMapper);
  }
}
