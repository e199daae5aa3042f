/*
 * Assembles GetFreeBoxLNBMenuUseCase instances for dependency injection by resolving a
 * FreeBoxLNBMenuRepository and a UserServiceTypeRepository from stored providers at each request
 * and passing both to the use case constructor.
 */
package com.naver.series.domain.freebox;

import com.naver.series.domain.repository.freebox.FreeBoxLNBMenuRepository;
import com.naver.series.domain.repository.user.UserServiceTypeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class GetFreeBoxLNBMenuUseCase_Factory implements Factory<GetFreeBoxLNBMenuUseCase> {
  private final Provider<FreeBoxLNBMenuRepository> freeBoxLNBMenuRepositoryProvider;

  private final Provider<UserServiceTypeRepository> userServiceTypeRepositoryProvider;

  // Providers are stored unresolved, deferring creation of both repositories until get() is
  // called.
  public GetFreeBoxLNBMenuUseCase_Factory(
      Provider<FreeBoxLNBMenuRepository> freeBoxLNBMenuRepositoryProvider,
      Provider<UserServiceTypeRepository> userServiceTypeRepositoryProvider) {
    this.freeBoxLNBMenuRepositoryProvider = freeBoxLNBMenuRepositoryProvider;
    this.userServiceTypeRepositoryProvider = userServiceTypeRepositoryProvider;
  }

  @Override
  public GetFreeBoxLNBMenuUseCase get() {
    // Java evaluates arguments left to right, so the menu repository provider is queried before
    // the user service type one; each call returns a new use case.
    return newInstance(freeBoxLNBMenuRepositoryProvider.get(), userServiceTypeRepositoryProvider.get());
  }

  public static GetFreeBoxLNBMenuUseCase newInstance(
      FreeBoxLNBMenuRepository freeBoxLNBMenuRepository,
      UserServiceTypeRepository userServiceTypeRepository) {
    return new GetFreeBoxLNBMenuUseCase(freeBoxLNBMenuRepository, userServiceTypeRepository);
  }
}
