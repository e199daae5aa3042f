/*
 * Creates ExclusiveContentsRepository from a ContentsMapper held behind a provider. create wires
 * the provider once; get resolves it and passes the result to newInstance, which invokes the
 * constructor, so every get call yields a new repository.
 */
package com.naver.series.home.novel.exclusive;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExclusiveContentsRepository_Factory implements Factory<ExclusiveContentsRepository> {
  /**
   * Whether mappers are shared between repositories depends on this provider's binding.
   */
  private final Provider<ContentsMapper> contentsMapperProvider;

  public ExclusiveContentsRepository_Factory(Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  @Override
  public ExclusiveContentsRepository get() {
    // Builds a new repository around the mapper resolved now.
    return newInstance(contentsMapperProvider.get());
  }

  public static ExclusiveContentsRepository_Factory create(
      Provider<ContentsMapper> contentsMapperProvider) {
    return new ExclusiveContentsRepository_Factory(contentsMapperProvider);
  }

  public static ExclusiveContentsRepository newInstance(ContentsMapper contentsMapper) {
    return new ExclusiveContentsRepository(contentsMapper);
  }
}
