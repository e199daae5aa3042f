/*
 * Builds TagContentsRepository instances for dependency injection. The factory holds a provider of
 * ContentsMapper, and each get call pulls a mapper from it and passes it to the constructor
 * through newInstance. The static create wraps a provider in a new factory. newInstance builds a
 * repository directly from a mapper the caller already has.
 */
package com.naver.series.home.novel.tag;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagContentsRepository_Factory implements Factory<TagContentsRepository> {
  private final Provider<ContentsMapper> contentsMapperProvider;

  public TagContentsRepository_Factory(Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  @Override
  public TagContentsRepository get() {
    // Each call builds a new repository, because this factory keeps no instance of its own.
    return newInstance(contentsMapperProvider.get());
  }

  public static TagContentsRepository_Factory create(
      Provider<ContentsMapper> contentsMapperProvider) {
    return new TagContentsRepository_Factory(contentsMapperProvider);
  }

  public static TagContentsRepository newInstance(ContentsMapper contentsMapper) {
    return new TagContentsRepository(contentsMapper);
  }
}
