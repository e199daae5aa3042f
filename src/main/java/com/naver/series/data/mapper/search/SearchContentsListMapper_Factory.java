/*
 * Produces SearchContentsListMapper objects for Dagger, each given the ContentsMapper its provider
 * returns when get is called.
 */
package com.naver.series.data.mapper.search;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SearchContentsListMapper_Factory implements Factory<SearchContentsListMapper> {
  /**
   * Set once in the constructor and final, so the same provider serves every later get call.
   */
  private final Provider<ContentsMapper> contentsMapperProvider;

  public SearchContentsListMapper_Factory(Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  @Override
  public SearchContentsListMapper get() {
    return newInstance(contentsMapperProvider.get());
  }

  /**
   * Direct construction for callers that already own a ContentsMapper.
   */
  public static SearchContentsListMapper newInstance(ContentsMapper contentsMapper) {
    return new SearchContentsListMapper(contentsMapper);
  }
}
