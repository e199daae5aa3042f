/*
 * Creates ContentsHomeDownloadViewModel instances for the Dagger graph. get pulls one value from
 * each of seven providers and passes them in constructor order to newInstance, which calls the
 * view model constructor. The dependencies cover WorkManager, reading and deleting local
 * downloads, reading and updating the mobile data alert setting, the download session stream and
 * the latest failed download state. Nothing is cached, so each get call yields a new view model.
 */
package com.naver.series.feature.contents.home.single.download.viewmodel;

import androidx.work.WorkManager;

import com.naver.series.domain.download.DeleteLocalDownloadUseCase;
import com.naver.series.domain.download.GetLocalDownloadUseCase;
import com.naver.series.domain.download.ListenDownloadSessionUseCase;
import com.naver.series.domain.download.ListenLatestFailedDownloadStateUseCase;
import com.naver.series.domain.setting.ListenMobileDataAlertSettingUseCase;
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeDownloadViewModel_Factory implements Factory<ContentsHomeDownloadViewModel> {
  /**
   * Each provider field feeds exactly one constructor argument, and its position in get has to
   * match the parameter order of newInstance.
   */
  private Provider<WorkManager> workManagerProvider;

  private Provider<GetLocalDownloadUseCase> getLocalDownloadUseCaseProvider;

  private Provider<DeleteLocalDownloadUseCase> deleteLocalDownloadUseCaseProvider;

  private Provider<UpdateMobileDataAlertSettingUseCase> updateMobileDataAlertSettingUseCaseProvider;

  private Provider<ListenDownloadSessionUseCase> listenDownloadSessionUseCaseProvider;

  private Provider<ListenLatestFailedDownloadStateUseCase> listenLatestFailedDownloadStateUseCaseProvider;

  private Provider<ListenMobileDataAlertSettingUseCase> listenMobileDataAlertSettingUseCaseProvider;

  @Override
  public ContentsHomeDownloadViewModel get() {
    // Arguments are evaluated left to right, so the providers are called in the listed order
    // before construction. An exception from any of them aborts creation of the view model.
    return newInstance(workManagerProvider.get(), getLocalDownloadUseCaseProvider.get(), deleteLocalDownloadUseCaseProvider.get(), updateMobileDataAlertSettingUseCaseProvider.get(), listenDownloadSessionUseCaseProvider.get(), listenLatestFailedDownloadStateUseCaseProvider.get(), listenMobileDataAlertSettingUseCaseProvider.get());
  }

  /**
   * Lets callers that already hold all seven dependencies build the view model without going
   * through providers.
   */
  public static ContentsHomeDownloadViewModel newInstance(WorkManager workManager,
      GetLocalDownloadUseCase getLocalDownloadUseCase,
      DeleteLocalDownloadUseCase deleteLocalDownloadUseCase,
      UpdateMobileDataAlertSettingUseCase updateMobileDataAlertSettingUseCase,
      ListenDownloadSessionUseCase listenDownloadSessionUseCase,
      ListenLatestFailedDownloadStateUseCase listenLatestFailedDownloadStateUseCase,
      ListenMobileDataAlertSettingUseCase listenMobileDataAlertSettingUseCase) {
    return new ContentsHomeDownloadViewModel(workManager, getLocalDownloadUseCase, deleteLocalDownloadUseCase, updateMobileDataAlertSettingUseCase, listenDownloadSessionUseCase, listenLatestFailedDownloadStateUseCase, listenMobileDataAlertSettingUseCase);
  }
}
