/*
 * Supplies GetSingleContentsListUseCase objects to Dagger. get() pulls a
 * NonSerialContentsRepository from the stored provider and passes it to newInstance, which calls
 * the use case constructor, so each get() returns a new use case.
 */
package com.naver.series.nonserial.usecase;

import com.naver.series.nonserial.NonSerialContentsRepository;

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
    "rawtypes"
})
public final class GetSingleContentsListUseCase_Factory implements Factory<GetSingleContentsListUseCase> {
  // Queried only inside get(), not when the factory is built, and the factory caches nothing
  // between calls.
  private final Provider<NonSerialContentsRepository> repositoryProvider;

  public GetSingleContentsListUseCase_Factory(
      Provider<NonSerialContentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSingleContentsListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSingleContentsListUseCase_Factory create(
      Provider<NonSerialContentsRepository> repositoryProvider) {
    return new GetSingleContentsListUseCase_Factory(repositoryProvider);
  }

  // Callable directly when a repository is already at hand, with no provider involved.
  public static GetSingleContentsListUseCase newInstance(NonSerialContentsRepository repository) {
    return new GetSingleContentsListUseCase(repository);
  }
}
