/*
 * Builds RecentReadViewModel from a SavedStateHandle, a UI-state mapper and nine use cases.
 * Together these cover recent-read paging, syncing, deletion, news banners, adult certification,
 * pending read records, locker filters and update notices. The constructor and create() only store
 * the eleven providers. get() resolves each one and passes the results to newInstance(), the only
 * place here that calls the ViewModel constructor. Parameter order is the same in all four methods
 * and must stay aligned with RecentReadViewModel's constructor, because get() and newInstance()
 * pass their arguments by position.
 */
package com.naver.series.feature.locker.recentread;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.common.usecase.LoadNewsContentsBannerListUseCase;
import com.naver.series.domain.locker.ListenLockerFilterUseCase;
import com.naver.series.domain.member.ListenAdultCertUseCase;
import com.naver.series.domain.readrecord.ListenExistPendingReadRecordUseCase;
import com.naver.series.domain.recentread.DeleteRecentReadUseCase;
import com.naver.series.domain.recentread.ListenNewsContentsBannerListUseCase;
import com.naver.series.domain.recentread.ListenRecentReadIsUpdatedUseCase;
import com.naver.series.domain.recentread.ListenRecentReadPagingUseCase;
import com.naver.series.domain.recentread.SyncRecentReadListUseCase;
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecentReadViewModel_Factory implements Factory<RecentReadViewModel> {
  /**
   * Each provider field is assigned once in the constructor and then only read by get(). Keeping
   * providers rather than values means every ViewModel built gets whatever its bindings hand out
   * at that moment.
   */
  private Provider<SavedStateHandle> handleProvider;

  private Provider<RecentReadUiStateMapper> uiStateMapperProvider;

  private Provider<ListenRecentReadPagingUseCase> listenRecentReadPagingUseCaseProvider;

  private Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider;

  private Provider<LoadNewsContentsBannerListUseCase> loadNewsContentsBannerListUseCaseProvider;

  private Provider<DeleteRecentReadUseCase> deleteRecentReadUseCaseProvider;

  private Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider;

  private Provider<ListenNewsContentsBannerListUseCase> listenNewsContentsBannerListUseCaseProvider;

  private Provider<ListenExistPendingReadRecordUseCase> listenExistPendingReadRecordUseCaseProvider;

  private Provider<ListenLockerFilterUseCase> listenLockerFilterUseCaseProvider;

  private Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider;

  /**
   * Keeps the providers without calling them, so no dependency is created until a ViewModel is
   * requested.
   */
  public RecentReadViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<RecentReadUiStateMapper> uiStateMapperProvider,
      Provider<ListenRecentReadPagingUseCase> listenRecentReadPagingUseCaseProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<LoadNewsContentsBannerListUseCase> loadNewsContentsBannerListUseCaseProvider,
      Provider<DeleteRecentReadUseCase> deleteRecentReadUseCaseProvider,
      Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider,
      Provider<ListenNewsContentsBannerListUseCase> listenNewsContentsBannerListUseCaseProvider,
      Provider<ListenExistPendingReadRecordUseCase> listenExistPendingReadRecordUseCaseProvider,
      Provider<ListenLockerFilterUseCase> listenLockerFilterUseCaseProvider,
      Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider) {
    this.handleProvider = handleProvider;
    this.uiStateMapperProvider = uiStateMapperProvider;
    this.listenRecentReadPagingUseCaseProvider = listenRecentReadPagingUseCaseProvider;
    this.syncRecentReadListUseCaseProvider = syncRecentReadListUseCaseProvider;
    this.loadNewsContentsBannerListUseCaseProvider = loadNewsContentsBannerListUseCaseProvider;
    this.deleteRecentReadUseCaseProvider = deleteRecentReadUseCaseProvider;
    this.listenAdultCertUseCaseProvider = listenAdultCertUseCaseProvider;
    this.listenNewsContentsBannerListUseCaseProvider = listenNewsContentsBannerListUseCaseProvider;
    this.listenExistPendingReadRecordUseCaseProvider = listenExistPendingReadRecordUseCaseProvider;
    this.listenLockerFilterUseCaseProvider = listenLockerFilterUseCaseProvider;
    this.listenRecentReadIsUpdatedUseCaseProvider = listenRecentReadIsUpdatedUseCaseProvider;
  }

  /**
   * Static entry that forwards to the constructor. Every parameter type differs, so passing
   * providers in the wrong order fails to compile rather than mixing dependencies.
   */
  public static RecentReadViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<RecentReadUiStateMapper> uiStateMapperProvider,
      Provider<ListenRecentReadPagingUseCase> listenRecentReadPagingUseCaseProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<LoadNewsContentsBannerListUseCase> loadNewsContentsBannerListUseCaseProvider,
      Provider<DeleteRecentReadUseCase> deleteRecentReadUseCaseProvider,
      Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider,
      Provider<ListenNewsContentsBannerListUseCase> listenNewsContentsBannerListUseCaseProvider,
      Provider<ListenExistPendingReadRecordUseCase> listenExistPendingReadRecordUseCaseProvider,
      Provider<ListenLockerFilterUseCase> listenLockerFilterUseCaseProvider,
      Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider) {
    return new RecentReadViewModel_Factory(handleProvider, uiStateMapperProvider, listenRecentReadPagingUseCaseProvider, syncRecentReadListUseCaseProvider, loadNewsContentsBannerListUseCaseProvider, deleteRecentReadUseCaseProvider, listenAdultCertUseCaseProvider, listenNewsContentsBannerListUseCaseProvider, listenExistPendingReadRecordUseCaseProvider, listenLockerFilterUseCaseProvider, listenRecentReadIsUpdatedUseCaseProvider);
  }

  /**
   * Returns a new RecentReadViewModel on every call, never a cached one.
   */
  @Override
  public RecentReadViewModel get() {
    // Resolves all eleven providers in parameter order on each call. If any provider throws, no
    // ViewModel is built and the values already resolved are simply dropped.
    return newInstance(handleProvider.get(), uiStateMapperProvider.get(), listenRecentReadPagingUseCaseProvider.get(), syncRecentReadListUseCaseProvider.get(), loadNewsContentsBannerListUseCaseProvider.get(), deleteRecentReadUseCaseProvider.get(), listenAdultCertUseCaseProvider.get(), listenNewsContentsBannerListUseCaseProvider.get(), listenExistPendingReadRecordUseCaseProvider.get(), listenLockerFilterUseCaseProvider.get(), listenRecentReadIsUpdatedUseCaseProvider.get());
  }

  /**
   * Static, so callers that already hold the handle, mapper and use cases can build the ViewModel
   * without providers. Each argument is handed straight to the constructor.
   */
  public static RecentReadViewModel newInstance(SavedStateHandle handle,
      RecentReadUiStateMapper uiStateMapper,
      ListenRecentReadPagingUseCase listenRecentReadPagingUseCase,
      SyncRecentReadListUseCase syncRecentReadListUseCase,
      LoadNewsContentsBannerListUseCase loadNewsContentsBannerListUseCase,
      DeleteRecentReadUseCase deleteRecentReadUseCase, ListenAdultCertUseCase listenAdultCertUseCase,
      ListenNewsContentsBannerListUseCase listenNewsContentsBannerListUseCase,
      ListenExistPendingReadRecordUseCase listenExistPendingReadRecordUseCase,
      ListenLockerFilterUseCase listenLockerFilterUseCase,
      ListenRecentReadIsUpdatedUseCase listenRecentReadIsUpdatedUseCase) {
    return new RecentReadViewModel(handle, uiStateMapper, listenRecentReadPagingUseCase, syncRecentReadListUseCase, loadNewsContentsBannerListUseCase, deleteRecentReadUseCase, listenAdultCertUseCase, listenNewsContentsBannerListUseCase, listenExistPendingReadRecordUseCase, listenLockerFilterUseCase, listenRecentReadIsUpdatedUseCase);
  }
}
