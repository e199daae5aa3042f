/*
 * Supplies LegendContentsListMapper objects to Dagger, each wrapping one ContentsMapper. This is
 * the same shape as the ContentsListMapper factory, placed in the legend package. create() is the
 * only way to build the factory. get() pulls a ContentsMapper from the provider and constructs a
 * new list mapper.
 */
package com.naver.series.data.mapper.contents.legend;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LegendContentsListMapper_Factory implements Factory<LegendContentsListMapper> {
  private Provider<ContentsMapper> contentsMapperProvider;

  /**
   * Private, so callers must go through create() below.
   */
  private LegendContentsListMapper_Factory(Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  @Override
  public LegendContentsListMapper get() {
    // Each call asks the provider for a ContentsMapper anew, then constructs a fresh
    // LegendContentsListMapper around it.
    return newInstance(contentsMapperProvider.get());
  }

  public static LegendContentsListMapper_Factory create(
      Provider<ContentsMapper> contentsMapperProvider) {
    return new LegendContentsListMapper_Factory(contentsMapperProvider);
  }

  /**
   * Static bypass for callers that already hold a ContentsMapper.
   */
  public static LegendContentsListMapper newInstance(ContentsMapper contentsMapper) {
    return new LegendContentsListMapper(contentsMapper);
  }
}
