/*
 * Supplies BlockUserUseCase instances to the injection graph by pulling a CommentRepository from
 * its provider and passing it to the constructor. No scope is declared, so caching is left to
 * whoever consumes this factory.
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
public final class BlockUserUseCase_Factory implements Factory<BlockUserUseCase> {
  private final Provider<CommentRepository> repositoryProvider;

  public BlockUserUseCase_Factory(Provider<CommentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlockUserUseCase get() {
    // The provider is asked again on each call. Whether callers share one repository depends on
    // how that repository binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static BlockUserUseCase_Factory create(
      Provider<CommentRepository> repositoryProvider) {
    return new BlockUserUseCase_Factory(repositoryProvider);
  }

  public static BlockUserUseCase newInstance(CommentRepository repository) {
    return new BlockUserUseCase(repository);
  }
}
