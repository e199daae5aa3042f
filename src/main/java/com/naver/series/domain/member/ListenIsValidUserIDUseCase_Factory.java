/*
 * Builds ListenIsValidUserIDUseCase objects from a provider of SingleStateRepository<Unit,
 * String>. The provider is stored once, and each get() call resolves it and hands the repository
 * to newInstance, which calls the use case constructor.
 */
package com.naver.series.domain.member;

import com.naver.series.core.architecture.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Unit;

/**
 * The qualifier metadata names LoggedInUserIDRepository. Since the constructor takes only one
 * dependency, that qualifier selects which SingleStateRepository<Unit, String> binding is
 * supplied.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoggedInUserIDRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ListenIsValidUserIDUseCase_Factory implements Factory<ListenIsValidUserIDUseCase> {
  private final Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider;

  public ListenIsValidUserIDUseCase_Factory(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider) {
    // The provider is kept without a null check, so a null provider fails only later, with a
    // NullPointerException inside get().
    this.loggedInUserIdRepositoryProvider = loggedInUserIdRepositoryProvider;
  }

  @Override
  public ListenIsValidUserIDUseCase get() {
    // The repository is requested at call time, not at construction, and every call returns a new
    // use case.
    return newInstance(loggedInUserIdRepositoryProvider.get());
  }

  public static ListenIsValidUserIDUseCase_Factory create(
      Provider<SingleStateRepository<Unit, String>> loggedInUserIdRepositoryProvider) {
    return new ListenIsValidUserIDUseCase_Factory(loggedInUserIdRepositoryProvider);
  }

  // Skips the provider entirely, for callers that already hold the repository instance.
  public static ListenIsValidUserIDUseCase newInstance(
      SingleStateRepository<Unit, String> loggedInUserIDRepository) {
    return new ListenIsValidUserIDUseCase(loggedInUserIDRepository);
  }
}
