/*
 * Builds DeveloperMenuViewModel for Dagger from fifteen dependencies: environment info, several
 * delete, reset and populate use cases for scraps, recent reads and preferences, settings update,
 * three listen use cases and a DeviceIdProvider. The factory keeps one Provider per constructor
 * argument. get() resolves every provider at call time and hands the values to the static
 * newInstance, which is the only place the constructor is called. A ViewModel built without the
 * factory, for example in a test, can use newInstance directly with hand-made dependencies.
 */
package com.naver.series.my.setting.developer;

import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.domain.developersetting.ListenDeveloperSettingsUseCase;
import com.naver.series.domain.developersetting.ResetOneTimePreferenceUseCase;
import com.naver.series.domain.developersetting.UpdateDeveloperSettingsUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.recentread.DeleteRecentReadAllUseCase;
import com.naver.series.domain.recommend.ListenHomePopupUseCase;
import com.naver.series.domain.recommend.RemoveDoNotShowEventPushPopupDateUseCase;
import com.naver.series.domain.scrap.DeleteAllViewerScrapUseCase;
import com.naver.series.domain.usecase.PopulateLegacyRecentReadContentsDBFromFullMockUseCase;
import com.naver.series.domain.usecase.PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase;
import com.naver.series.my.setting.developer.usecase.DeleteAllOldRecentReadContentsUseCase;
import com.naver.series.my.setting.developer.usecase.GetEnvironmentInfoUseCase;
import com.naver.series.my.setting.developer.usecase.ResetRecentReadContentsCloudUseCase;
import com.naver.series.my.setting.developer.usecase.ResetRecentReadContentsSyncUserMetaUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeveloperMenuViewModel_Factory implements Factory<DeveloperMenuViewModel> {
  /**
   * Each Provider field supplies exactly one constructor argument. get() reads them in the same
   * order the fields are declared here, one get() call per field per ViewModel built.
   */
  private Provider<GetEnvironmentInfoUseCase> getEnvironmentInfoUseCaseProvider;

  private Provider<DeleteAllViewerScrapUseCase> deleteAllViewerScrapUseCaseProvider;

  private Provider<DeleteRecentReadAllUseCase> deleteRecentReadAllUseCaseProvider;

  /**
   * The full-mock and general-mock populate use cases are separate bindings of distinct types, so
   * each gets its own provider and its own constructor slot.
   */
  private Provider<PopulateLegacyRecentReadContentsDBFromFullMockUseCase> populateLegacyFullMockUseCaseProvider;

  private Provider<PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase> populateLegacyGeneralMockUseCaseProvider;

  private Provider<ResetRecentReadContentsSyncUserMetaUseCase> resetRecentReadSyncUserMetaUseCaseProvider;

  private Provider<ResetRecentReadContentsCloudUseCase> resetRecentReadContentsCloudUseCaseProvider;

  private Provider<DeleteAllOldRecentReadContentsUseCase> deleteAllOldRecentReadContentsUseCaseProvider;

  private Provider<ResetOneTimePreferenceUseCase> resetOneTimePreferenceUseCaseProvider;

  private Provider<UpdateDeveloperSettingsUseCase> updateDeveloperSettingsUseCaseProvider;

  private Provider<RemoveDoNotShowEventPushPopupDateUseCase> removeDoNotShowEventPushPopupDateUseCaseProvider;

  /**
   * The three listen use cases follow, feeding the ViewModel's observed state. Like the others,
   * they are resolved only when get() runs, not when the factory is made.
   */
  private Provider<ListenHomePopupUseCase> listenHomePopupUseCaseProvider;

  private Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  private Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCaseProvider;

  /**
   * Unlike the fields above, this provider's name drops the type's suffix, but it still wraps a
   * DeviceIdProvider and supplies the last constructor argument.
   */
  private Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Each call makes a new ViewModel. Whether its dependencies are new or shared depends on how
   * each binding is scoped in the component, not on this factory. If any provider throws, no
   * ViewModel is created.
   */
  @Override
  public DeveloperMenuViewModel get() {
    return newInstance(getEnvironmentInfoUseCaseProvider.get(), deleteAllViewerScrapUseCaseProvider.get(), deleteRecentReadAllUseCaseProvider.get(), populateLegacyFullMockUseCaseProvider.get(), populateLegacyGeneralMockUseCaseProvider.get(), resetRecentReadSyncUserMetaUseCaseProvider.get(), resetRecentReadContentsCloudUseCaseProvider.get(), deleteAllOldRecentReadContentsUseCaseProvider.get(), resetOneTimePreferenceUseCaseProvider.get(), updateDeveloperSettingsUseCaseProvider.get(), removeDoNotShowEventPushPopupDateUseCaseProvider.get(), listenHomePopupUseCaseProvider.get(), listenLoginStateUseCaseProvider.get(), listenDeveloperSettingsUseCaseProvider.get(), deviceIdProvider.get());
  }

  /**
   * Parameter order mirrors the constructor exactly. Because all fifteen parameter types differ, a
   * reorder that is not matched on both sides fails to compile rather than silently passing a
   * value into the wrong slot.
   */
  public static DeveloperMenuViewModel newInstance(GetEnvironmentInfoUseCase getEnvironmentInfoUseCase,
      DeleteAllViewerScrapUseCase deleteAllViewerScrapUseCase,
      DeleteRecentReadAllUseCase deleteRecentReadAllUseCase,
      PopulateLegacyRecentReadContentsDBFromFullMockUseCase populateLegacyFullMockUseCase,
      PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase populateLegacyGeneralMockUseCase,
      ResetRecentReadContentsSyncUserMetaUseCase resetRecentReadSyncUserMetaUseCase,
      ResetRecentReadContentsCloudUseCase resetRecentReadContentsCloudUseCase,
      DeleteAllOldRecentReadContentsUseCase deleteAllOldRecentReadContentsUseCase,
      ResetOneTimePreferenceUseCase resetOneTimePreferenceUseCase,
      UpdateDeveloperSettingsUseCase updateDeveloperSettingsUseCase,
      RemoveDoNotShowEventPushPopupDateUseCase removeDoNotShowEventPushPopupDateUseCase,
      ListenHomePopupUseCase listenHomePopupUseCase, ListenLoginStateUseCase listenLoginStateUseCase,
      ListenDeveloperSettingsUseCase listenDeveloperSettingsUseCase, DeviceIdProvider deviceIdProvider) {
    // Plain constructor call with no extra setup, so anything the ViewModel needs at start must
    // come through these fifteen arguments.
    return new DeveloperMenuViewModel(getEnvironmentInfoUseCase, deleteAllViewerScrapUseCase, deleteRecentReadAllUseCase, populateLegacyFullMockUseCase, populateLegacyGeneralMockUseCase, resetRecentReadSyncUserMetaUseCase, resetRecentReadContentsCloudUseCase, deleteAllOldRecentReadContentsUseCase, resetOneTimePreferenceUseCase, updateDeveloperSettingsUseCase, removeDoNotShowEventPushPopupDateUseCase, listenHomePopupUseCase, listenLoginStateUseCase, listenDeveloperSettingsUseCase, deviceIdProvider);
  }
}
