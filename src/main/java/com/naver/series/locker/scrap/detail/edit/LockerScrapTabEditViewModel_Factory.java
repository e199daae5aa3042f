/*
 * Factory that builds LockerScrapTabEditViewModel from a LockerScrapRepository and a
 * ViewerScrapDeleteUseCase, each taken from its own provider. get resolves both providers on every
 * call, the repository first, and hands the results to newInstance. newInstance passes them to the
 * constructor in that same order. create wraps the two providers without resolving them.
 */
package com.naver.series.locker.scrap.detail.edit;

import com.naver.series.locker.scrap.detail.LockerScrapRepository;
import com.naver.series.viewer.usecase.ViewerScrapDeleteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockerScrapTabEditViewModel_Factory implements Factory<LockerScrapTabEditViewModel> {
  /**
   * Both providers are held unresolved; nothing is fetched until get is called.
   */
  private final Provider<LockerScrapRepository> repositoryProvider;

  private final Provider<ViewerScrapDeleteUseCase> deleteUseCaseProvider;

  public LockerScrapTabEditViewModel_Factory(Provider<LockerScrapRepository> repositoryProvider,
      Provider<ViewerScrapDeleteUseCase> deleteUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
  }

  @Override
  public LockerScrapTabEditViewModel get() {
    // The argument order must match the constructor: repository first, delete use case second.
    // Each get call may yield fresh dependencies, depending on the providers' scopes.
    return newInstance(repositoryProvider.get(), deleteUseCaseProvider.get());
  }

  public static LockerScrapTabEditViewModel_Factory create(
      Provider<LockerScrapRepository> repositoryProvider,
      Provider<ViewerScrapDeleteUseCase> deleteUseCaseProvider) {
    return new LockerScrapTabEditViewModel_Factory(repositoryProvider, deleteUseCaseProvider);
  }

  public static LockerScrapTabEditViewModel newInstance(LockerScrapRepository repository,
      ViewerScrapDeleteUseCase viewerScrapDeleteUseCase) {
    return new LockerScrapTabEditViewModel(repository, viewerScrapDeleteUseCase);
  }
}
