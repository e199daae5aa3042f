package com.naver.series.data.mapper.contents.legend;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds LegendContentsListMapper on top of the same ContentsMapper dependency that
 * ContentsListMapper uses.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LegendContentsListMapper_Factory implements Factory<LegendContentsListMapper> {
  private Provider<ContentsMapper> contentsMapperProvider;

  @Override
  public LegendContentsListMapper get() {
    return newInstance(contentsMapperProvider.get());
  }

  public static LegendContentsListMapper newInstance(ContentsMapper contentsMapper) {
    return new LegendContentsListMapper(contentsMapper);
  }
}
