/*
 * Dagger factory for DeleteAllOldRecentReadContentsUseCase. Outside code gets an instance only
 * through create(), passing providers for a SingleStateRepository and an
 * OldRecentReadContentsRepositoryImpl. get() resolves both and passes them to newInstance, which
 * calls the constructor in that order. The qualifier metadata records a LoginRepository qualifier
 * on an injected dependency.
 */
package com.naver.series.my.setting.developer.usecase;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.data.recentread.repository.OldRecentReadContentsRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class DeleteAllOldRecentReadContentsUseCase_Factory implements Factory<DeleteAllOldRecentReadContentsUseCase> {
  private Provider<SingleStateRepository> repositoryProvider;

  private Provider<OldRecentReadContentsRepositoryImpl> oldRecentReadContentsRepositoryImplProvider;

  /**
   * Private, so create() is the only entry point from other classes.
   */
  private DeleteAllOldRecentReadContentsUseCase_Factory(
      Provider<SingleStateRepository> repositoryProvider,
      Provider<OldRecentReadContentsRepositoryImpl> oldRecentReadContentsRepositoryImplProvider) {
    this.repositoryProvider = repositoryProvider;
    this.oldRecentReadContentsRepositoryImplProvider = oldRecentReadContentsRepositoryImplProvider;
  }

  public static DeleteAllOldRecentReadContentsUseCase_Factory create(
      Provider<SingleStateRepository> repositoryProvider,
      Provider<OldRecentReadContentsRepositoryImpl> oldRecentReadContentsRepositoryImplProvider) {
    return new DeleteAllOldRecentReadContentsUseCase_Factory(repositoryProvider, oldRecentReadContentsRepositoryImplProvider);
  }

  @Override
  public DeleteAllOldRecentReadContentsUseCase get() {
    // Resolves both providers on every call, so each call yields a new use case. Whether the
    // repositories are shared depends on their bindings' scopes.
    return newInstance(repositoryProvider.get(), oldRecentReadContentsRepositoryImplProvider.get());
  }

  /**
   * Static path for callers that already hold both repositories. Argument order must match the use
   * case's constructor.
   */
  public static DeleteAllOldRecentReadContentsUseCase newInstance(
      SingleStateRepository repository,
      OldRecentReadContentsRepositoryImpl oldRecentReadContentsRepositoryImpl) {
    return new DeleteAllOldRecentReadContentsUseCase(repository, oldRecentReadContentsRepositoryImpl);
  }
}
