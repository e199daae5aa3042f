/*
 * Builds RelatedContentsItemMapper from a single ContentsMapper provider, resolving it on each get
 * call; EndViewItemMapper_Factory receives the result as one of its dependencies.
 */
package com.naver.series.data.mapper.viewer.end;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelatedContentsItemMapper_Factory implements Factory<RelatedContentsItemMapper> {
  private Provider<ContentsMapper> contentsMapperProvider;

  public RelatedContentsItemMapper_Factory(Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  @Override
  public RelatedContentsItemMapper get() {
    // The ContentsMapper is fetched at call time, not when the factory is constructed, so each get
    // may see whatever instance the provider returns then.
    return newInstance(contentsMapperProvider.get());
  }

  public static RelatedContentsItemMapper newInstance(ContentsMapper contentsMapper) {
    return new RelatedContentsItemMapper(contentsMapper);
  }
}
