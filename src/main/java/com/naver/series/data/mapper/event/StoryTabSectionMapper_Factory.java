/*
 * Supplies StoryTabSectionMapper to Dagger from five part mappers: image, video, main contents,
 * sub contents and banner. get() resolves each provider, and newInstance() forwards the five
 * results to the constructor in that order. All five part mappers live in this same package, so
 * only Dagger types are imported.
 */
package com.naver.series.data.mapper.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StoryTabSectionMapper_Factory implements Factory<StoryTabSectionMapper> {
  private Provider<StoryTabImageMapper> storyTabImageMapperProvider;

  private Provider<StoryTabVideoMapper> storyTabVideoMapperProvider;

  private Provider<StoryTabMainContentsMapper> storyTabMainContentsMapperProvider;

  private Provider<StoryTabSubContentsMapper> storyTabSubContentsMapperProvider;

  private Provider<StoryTabBannerMapper> storyTabBannerMapperProvider;

  @Override
  public StoryTabSectionMapper get() {
    // All five providers are queried on every call, left to right in field order, and a new
    // section mapper is returned.
    return newInstance(storyTabImageMapperProvider.get(), storyTabVideoMapperProvider.get(), storyTabMainContentsMapperProvider.get(), storyTabSubContentsMapperProvider.get(), storyTabBannerMapperProvider.get());
  }

  public static StoryTabSectionMapper newInstance(StoryTabImageMapper storyTabImageMapper,
      StoryTabVideoMapper storyTabVideoMapper,
      StoryTabMainContentsMapper storyTabMainContentsMapper,
      StoryTabSubContentsMapper storyTabSubContentsMapper,
      StoryTabBannerMapper storyTabBannerMapper) {
    return new StoryTabSectionMapper(storyTabImageMapper, storyTabVideoMapper, storyTabMainContentsMapper, storyTabSubContentsMapper, storyTabBannerMapper);
  }
}
