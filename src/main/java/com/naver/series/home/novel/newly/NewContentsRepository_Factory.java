/*
 * Builds NewContentsRepository instances from a ContentsMapper provider. get asks the provider for
 * a mapper on each call and passes it to newInstance, which calls the constructor. create is a
 * static shortcut for the constructor, and newInstance can be used alone when a mapper is already
 * available.
 */
package com.naver.series.home.novel.newly;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewContentsRepository_Factory implements Factory<NewContentsRepository> {
  private final Provider<ContentsMapper> contentsMapperProvider;

  public NewContentsRepository_Factory(Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  @Override
  public NewContentsRepository get() {
    // Nothing is cached here, so each get call returns a new repository.
    return newInstance(contentsMapperProvider.get());
  }

  public static NewContentsRepository_Factory create(
      Provider<ContentsMapper> contentsMapperProvider) {
    return new NewContentsRepository_Factory(contentsMapperProvider);
  }

  public static NewContentsRepository newInstance(ContentsMapper contentsMapper) {
    return new NewContentsRepository(contentsMapper);
  }
}
