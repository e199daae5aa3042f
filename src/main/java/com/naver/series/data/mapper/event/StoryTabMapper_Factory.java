/*
 * Supplies StoryTabMapper to Dagger. It is built from an integration-log mapper, the story tab
 * section mapper and a contents main-button info mapper. get() resolves the three providers in
 * that order, and newInstance() passes them straight to the constructor.
 */
package com.naver.series.data.mapper.event;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.contents.storytab.ContentsMainButtonInfoMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StoryTabMapper_Factory implements Factory<StoryTabMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<StoryTabSectionMapper> storyTabSectionMapperProvider;

  private Provider<ContentsMainButtonInfoMapper> contentsMainButtonInfoMapperProvider;

  @Override
  public StoryTabMapper get() {
    // The section-mapper provider may resolve to a mapper that needs five story tab part mappers
    // of its own, so this one call can build a whole subtree of mappers.
    return newInstance(integrationLogMapperProvider.get(), storyTabSectionMapperProvider.get(), contentsMainButtonInfoMapperProvider.get());
  }

  public static StoryTabMapper newInstance(IntegrationLogMapper integrationLogMapper,
      StoryTabSectionMapper storyTabSectionMapper,
      ContentsMainButtonInfoMapper contentsMainButtonInfoMapper) {
    return new StoryTabMapper(integrationLogMapper, storyTabSectionMapper, contentsMainButtonInfoMapper);
  }
}
