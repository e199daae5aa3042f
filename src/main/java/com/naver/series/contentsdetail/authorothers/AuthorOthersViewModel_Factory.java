/*
 * Creates AuthorOthersViewModel objects from a caller-supplied content number plus a
 * ContentsMapper resolved from its provider at call time. There is no no-argument get, so callers
 * go through AuthorOthersViewModel_Factory_Impl.
 */
package com.naver.series.contentsdetail.authorothers;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorOthersViewModel_Factory {
  private final Provider<ContentsMapper> mapperProvider;

  public AuthorOthersViewModel_Factory(Provider<ContentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public AuthorOthersViewModel get(int contentNo) {
    // The mapper is fetched on each call; for example, get(7) builds new AuthorOthersViewModel(7,
    // mapper).
    return newInstance(contentNo, mapperProvider.get());
  }

  public static AuthorOthersViewModel_Factory create(Provider<ContentsMapper> mapperProvider) {
    return new AuthorOthersViewModel_Factory(mapperProvider);
  }

  public static AuthorOthersViewModel newInstance(int contentNo, ContentsMapper mapper) {
    return new AuthorOthersViewModel(contentNo, mapper);
  }
}
