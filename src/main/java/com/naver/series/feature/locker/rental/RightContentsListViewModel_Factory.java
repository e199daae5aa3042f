/*
 * Builds RightContentsListViewModel from thirteen providers: the application context, ten use
 * cases and two SavedStateHandle providers. The constructor and create only store the providers.
 * get pulls one value from each, in constructor order, and passes them to newInstance, which calls
 * the view model constructor directly. Code that already holds the values can call newInstance
 * without any providers.
 */
package com.naver.series.feature.locker.rental;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.download.GetLocalDownloadUseCase;
import com.naver.series.domain.locker.DeleteRightContentsUseCase;
import com.naver.series.domain.locker.ListenLockerFilterUseCase;
import com.naver.series.domain.locker.rental.ListenAllRightContentsNoListUseCase;
import com.naver.series.domain.locker.rental.ListenRightContentsLastSyncTimeUseCase;
import com.naver.series.domain.locker.rental.ListenRightContentsPagingDataUseCase;
import com.naver.series.domain.locker.rental.SaveUpdatedContentsUseCase;
import com.naver.series.domain.locker.rental.UpdateRightContentsHideStateUseCase;
import com.naver.series.domain.member.ListenAdultCertUseCase;
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier recorded here marks the Context dependency as the application context, so
 * contextProvider is bound to that qualified binding and not to an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RightContentsListViewModel_Factory implements Factory<RightContentsListViewModel> {
  /**
   * Fills the view model's first constructor parameter; every field below corresponds by position
   * to the parameter of the same rank.
   */
  private Provider<Context> contextProvider;

  private Provider<ListenAdultCertUseCase> adultCertProvider;

  private Provider<ListenAllRightContentsNoListUseCase> allContentsNoListProvider;

  private Provider<ListenLockerFilterUseCase> lockerFilterProvider;

  private Provider<ListenRightContentsLastSyncTimeUseCase> lastSyncTimeProvider;

  private Provider<DeleteRightContentsUseCase> deleteContentsProvider;

  private Provider<GetLocalDownloadUseCase> localDownloadProvider;

  private Provider<ListenRightContentsPagingDataUseCase> pagingDataProvider;

  private Provider<SaveUpdatedContentsUseCase> saveUpdatedContentsProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<UpdateMobileDataAlertSettingUseCase> mobileDataAlertProvider;

  private Provider<UpdateRightContentsHideStateUseCase> hideStateProvider;

  /**
   * A second SavedStateHandle provider is kept because the view model constructor takes a handle
   * twice, as its tenth and thirteenth arguments.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider1;

  /**
   * Only stores references; no provider is invoked here, so building the factory creates no use
   * case or handle.
   */
  public RightContentsListViewModel_Factory(Provider<Context> contextProvider,
      Provider<ListenAdultCertUseCase> adultCertProvider,
      Provider<ListenAllRightContentsNoListUseCase> allContentsNoListProvider,
      Provider<ListenLockerFilterUseCase> lockerFilterProvider,
      Provider<ListenRightContentsLastSyncTimeUseCase> lastSyncTimeProvider,
      Provider<DeleteRightContentsUseCase> deleteContentsProvider,
      Provider<GetLocalDownloadUseCase> localDownloadProvider,
      Provider<ListenRightContentsPagingDataUseCase> pagingDataProvider,
      Provider<SaveUpdatedContentsUseCase> saveUpdatedContentsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpdateMobileDataAlertSettingUseCase> mobileDataAlertProvider,
      Provider<UpdateRightContentsHideStateUseCase> hideStateProvider,
      Provider<SavedStateHandle> savedStateHandleProvider1) {
    this.contextProvider = contextProvider;
    this.adultCertProvider = adultCertProvider;
    this.allContentsNoListProvider = allContentsNoListProvider;
    this.lockerFilterProvider = lockerFilterProvider;
    this.lastSyncTimeProvider = lastSyncTimeProvider;
    this.deleteContentsProvider = deleteContentsProvider;
    this.localDownloadProvider = localDownloadProvider;
    this.pagingDataProvider = pagingDataProvider;
    this.saveUpdatedContentsProvider = saveUpdatedContentsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mobileDataAlertProvider = mobileDataAlertProvider;
    this.hideStateProvider = hideStateProvider;
    this.savedStateHandleProvider1 = savedStateHandleProvider1;
  }

  /**
   * Static entry point for building this factory; it forwards all thirteen providers unchanged and
   * in the same order to the constructor.
   */
  public static RightContentsListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ListenAdultCertUseCase> adultCertProvider,
      Provider<ListenAllRightContentsNoListUseCase> allContentsNoListProvider,
      Provider<ListenLockerFilterUseCase> lockerFilterProvider,
      Provider<ListenRightContentsLastSyncTimeUseCase> lastSyncTimeProvider,
      Provider<DeleteRightContentsUseCase> deleteContentsProvider,
      Provider<GetLocalDownloadUseCase> localDownloadProvider,
      Provider<ListenRightContentsPagingDataUseCase> pagingDataProvider,
      Provider<SaveUpdatedContentsUseCase> saveUpdatedContentsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpdateMobileDataAlertSettingUseCase> mobileDataAlertProvider,
      Provider<UpdateRightContentsHideStateUseCase> hideStateProvider,
      Provider<SavedStateHandle> savedStateHandleProvider1) {
    return new RightContentsListViewModel_Factory(contextProvider, adultCertProvider, allContentsNoListProvider, lockerFilterProvider, lastSyncTimeProvider, deleteContentsProvider, localDownloadProvider, pagingDataProvider, saveUpdatedContentsProvider, savedStateHandleProvider, mobileDataAlertProvider, hideStateProvider, savedStateHandleProvider1);
  }

  @Override
  public RightContentsListViewModel get() {
    // Calls get on every provider, in parameter order, on each call. Swapping two same-typed
    // providers, such as the two SavedStateHandle ones, would still compile but would put each
    // handle in the other's slot.
    return newInstance(contextProvider.get(), adultCertProvider.get(), allContentsNoListProvider.get(), lockerFilterProvider.get(), lastSyncTimeProvider.get(), deleteContentsProvider.get(), localDownloadProvider.get(), pagingDataProvider.get(), saveUpdatedContentsProvider.get(), savedStateHandleProvider.get(), mobileDataAlertProvider.get(), hideStateProvider.get(), savedStateHandleProvider1.get());
  }

  /**
   * The provider names differ from these parameter names: localDownloadProvider feeds
   * getEpisodeEntity, and allContentsNoListProvider feeds latestContentsNoListUseCase.
   */
  public static RightContentsListViewModel newInstance(Context context,
      ListenAdultCertUseCase adultCertUseCase,
      ListenAllRightContentsNoListUseCase latestContentsNoListUseCase,
      ListenLockerFilterUseCase lockerFilterUseCase,
      ListenRightContentsLastSyncTimeUseCase rightContentsLastSyncTimeUseCase,
      DeleteRightContentsUseCase deleteRightContentsUseCase,
      GetLocalDownloadUseCase getEpisodeEntity, ListenRightContentsPagingDataUseCase pagingDataUseCase,
      SaveUpdatedContentsUseCase saveUpdatedContentsUseCase, SavedStateHandle savedStateHandle,
      UpdateMobileDataAlertSettingUseCase updateMobileDataAlertSettingUseCase,
      UpdateRightContentsHideStateUseCase updateRightContentsHideStateUseCase,
      SavedStateHandle savedStateHandle2) {
    // Passes the arguments straight through; their order is the only link between each value and
    // the constructor parameter it fills.
    return new RightContentsListViewModel(context, adultCertUseCase, latestContentsNoListUseCase, lockerFilterUseCase, rightContentsLastSyncTimeUseCase, deleteRightContentsUseCase, getEpisodeEntity, pagingDataUseCase, saveUpdatedContentsUseCase, savedStateHandle, updateMobileDataAlertSettingUseCase, updateRightContentsHideStateUseCase, savedStateHandle2);
  }
}
