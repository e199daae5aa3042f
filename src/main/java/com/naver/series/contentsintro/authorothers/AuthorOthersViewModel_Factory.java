/*
 * Builds AuthorOthersViewModel instances from two inputs: a contents number given at call time,
 * and a ContentsMapper taken from its provider on every get call.
 */
package com.naver.series.contentsintro.authorothers;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AuthorOthersViewModel_Factory {
  private final Provider<ContentsMapper> contentsMapperProvider;

  public AuthorOthersViewModel_Factory(Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  /**
   * Nothing is cached. For example, get(42) builds a new view model for contents 42 each time it
   * is called, with whatever mapper the provider returns at that moment.
   */
  public AuthorOthersViewModel get(int contentsNo) {
    return newInstance(contentsNo, contentsMapperProvider.get());
  }

  public static AuthorOthersViewModel newInstance(int contentsNo, ContentsMapper contentsMapper) {
    return new AuthorOthersViewModel(contentsNo, contentsMapper);
  }
}
