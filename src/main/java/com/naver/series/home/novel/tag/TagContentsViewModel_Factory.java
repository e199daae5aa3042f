/*
 * Builds a TagContentsViewModel from a tag id the caller supplies and a repository taken from the
 * provider. get fetches a repository on each call and hands both values to newInstance, which
 * calls the constructor directly. The tag id is passed through unchanged, null included.
 */
package com.naver.series.home.novel.tag;

import com.naver.series.data.home.TagContentsRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagContentsViewModel_Factory {
  private final Provider<TagContentsRepositoryImpl> repositoryProvider;

  public TagContentsViewModel_Factory(Provider<TagContentsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public TagContentsViewModel get(Integer tagId) {
    return newInstance(tagId, repositoryProvider.get());
  }

  public static TagContentsViewModel newInstance(Integer tagId,
      TagContentsRepositoryImpl repository) {
    return new TagContentsViewModel(tagId, repository);
  }
}
