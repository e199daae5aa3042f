/*
 * Supplies RecentReadViewModel with six dependencies: the recent-read repository, the login
 * manager, get and set use cases for the locker sync guide, the list sync use case and the
 * update-listening use case. It needs no runtime argument, so unlike the edit view model factory
 * it implements Factory with a no-argument get. Each get resolves all six providers and passes
 * them to newInstance in constructor order. No scope is recorded, so every get yields a new view
 * model, while the repository still comes from its Singleton binding.
 */
package com.naver.series.locker.recentread.ui;

import com.naver.series.auth.SLoginManager;
import com.naver.series.domain.recentread.ListenRecentReadIsUpdatedUseCase;
import com.naver.series.domain.usecase.SyncRecentReadListUseCase;
import com.naver.series.locker.recentread.RecentReadRepository;
import com.naver.series.locker.recentread.usecase.GetShowingLockerRecentReadSyncGuideUseCase;
import com.naver.series.locker.recentread.usecase.SetShowingLockerRecentReadSyncGuideUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentReadViewModel_Factory implements Factory<RecentReadViewModel> {
  private final Provider<RecentReadRepository> repositoryProvider;

  private final Provider<SLoginManager> loginManagerProvider;

  private final Provider<GetShowingLockerRecentReadSyncGuideUseCase> getSyncGuideUseCaseProvider;

  private final Provider<SetShowingLockerRecentReadSyncGuideUseCase> setSyncGuideUseCaseProvider;

  /**
   * The same sync use case type is also injected into the recent-read sync worker.
   */
  private final Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider;

  private final Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider;

  public RecentReadViewModel_Factory(Provider<RecentReadRepository> repositoryProvider,
      Provider<SLoginManager> loginManagerProvider,
      Provider<GetShowingLockerRecentReadSyncGuideUseCase> getSyncGuideUseCaseProvider,
      Provider<SetShowingLockerRecentReadSyncGuideUseCase> setSyncGuideUseCaseProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.getSyncGuideUseCaseProvider = getSyncGuideUseCaseProvider;
    this.setSyncGuideUseCaseProvider = setSyncGuideUseCaseProvider;
    this.syncRecentReadListUseCaseProvider = syncRecentReadListUseCaseProvider;
    this.listenRecentReadIsUpdatedUseCaseProvider = listenRecentReadIsUpdatedUseCaseProvider;
  }

  /**
   * Resolves every provider on each call, so no view model or unscoped dependency is reused
   * between calls.
   */
  @Override
  public RecentReadViewModel get() {
    return newInstance(repositoryProvider.get(), loginManagerProvider.get(), getSyncGuideUseCaseProvider.get(), setSyncGuideUseCaseProvider.get(), syncRecentReadListUseCaseProvider.get(), listenRecentReadIsUpdatedUseCaseProvider.get());
  }

  public static RecentReadViewModel_Factory create(Provider<RecentReadRepository> repositoryProvider,
      Provider<SLoginManager> loginManagerProvider,
      Provider<GetShowingLockerRecentReadSyncGuideUseCase> getSyncGuideUseCaseProvider,
      Provider<SetShowingLockerRecentReadSyncGuideUseCase> setSyncGuideUseCaseProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider) {
    return new RecentReadViewModel_Factory(repositoryProvider, loginManagerProvider, getSyncGuideUseCaseProvider, setSyncGuideUseCaseProvider, syncRecentReadListUseCaseProvider, listenRecentReadIsUpdatedUseCaseProvider);
  }

  /**
   * Static, so callers that already hold all six values can build a view model without a factory
   * object; parameter order must match the constructor.
   */
  public static RecentReadViewModel newInstance(RecentReadRepository repository,
      SLoginManager loginManager,
      GetShowingLockerRecentReadSyncGuideUseCase getSyncGuideUseCase,
      SetShowingLockerRecentReadSyncGuideUseCase setSyncGuideUseCase,
      SyncRecentReadListUseCase syncRecentReadListUseCase,
      ListenRecentReadIsUpdatedUseCase listenRecentReadIsUpdatedUseCase) {
    return new RecentReadViewModel(repository, loginManager, getSyncGuideUseCase, setSyncGuideUseCase, syncRecentReadListUseCase, listenRecentReadIsUpdatedUseCase);
  }
}
