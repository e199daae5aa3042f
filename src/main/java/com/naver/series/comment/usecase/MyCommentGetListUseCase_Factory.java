/*
 * Wires MyCommentGetListUseCase into the injection graph. It keeps a CommentRepository provider,
 * and on each request it obtains a repository and constructs a fresh use case from it. No scope or
 * qualifier applies.
 */
package com.naver.series.comment.usecase;

import com.naver.series.comment.CommentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyCommentGetListUseCase_Factory implements Factory<MyCommentGetListUseCase> {
  private final Provider<CommentRepository> repositoryProvider;

  public MyCommentGetListUseCase_Factory(Provider<CommentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyCommentGetListUseCase get() {
    // If the provider fails to supply a repository, the failure surfaces here, before any use case
    // is built.
    return newInstance(repositoryProvider.get());
  }

  public static MyCommentGetListUseCase_Factory create(
      Provider<CommentRepository> repositoryProvider) {
    return new MyCommentGetListUseCase_Factory(repositoryProvider);
  }

  public static MyCommentGetListUseCase newInstance(CommentRepository repository) {
    return new MyCommentGetListUseCase(repository);
  }
}
