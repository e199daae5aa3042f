/*
 * Builds ViewerStarterViewModel from six dependencies. get pulls one value from each provider and
 * hands them to newInstance, which calls the constructor with the same argument order. Each get
 * call asks every provider again, so whether a dependency is shared or new depends on how its
 * provider is scoped.
 */
package com.naver.series.common.ui.viewer.starter;

import com.naver.series.core.database.download.DownloadStateDao;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase;
import com.naver.series.domain.viewer.usecase.CheckLicenseUseCase;
import com.naver.series.domain.viewer.usecase.GetContentsPurchasingUseCase;
import com.naver.series.domain.viewer.usecase.GetVolumeFreeUseCase;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewerStarterViewModel_Factory implements Factory<ViewerStarterViewModel> {
  // These providers are read on every get call; their results are not stored in this factory.
  private Provider<CheckLicenseUseCase> checkLicenseUseCaseProvider;

  private Provider<DownloadStateDao> downloadStateDaoProvider;

  private Provider<GetContentsPurchasingUseCase> getContentsPurchasingUseCaseProvider;

  private Provider<GetVolumeFreeUseCase> getVolumeFreeUseCaseProvider;

  private Provider<UpdateMobileDataAlertSettingUseCase> updateMobileDataAlertSettingUseCaseProvider;

  private Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  @Override
  public ViewerStarterViewModel get() {
    // The argument order must match the newInstance parameters one for one, because that order is
    // the only link between each provider and its constructor slot.
    return newInstance(checkLicenseUseCaseProvider.get(), downloadStateDaoProvider.get(), getContentsPurchasingUseCaseProvider.get(), getVolumeFreeUseCaseProvider.get(), updateMobileDataAlertSettingUseCaseProvider.get(), listenLoginStateUseCaseProvider.get());
  }

  // Lets callers that already hold the six dependencies build the view model without going through
  // any provider.
  public static ViewerStarterViewModel newInstance(CheckLicenseUseCase checkLicenseUseCase,
      DownloadStateDao downloadStateDao, GetContentsPurchasingUseCase getContentsPurchasingUseCase,
      GetVolumeFreeUseCase getVolumeFreeUseCase,
      UpdateMobileDataAlertSettingUseCase updateMobileDataAlertSettingUseCase,
      ListenLoginStateUseCase listenLoginStateUseCase) {
    return new ViewerStarterViewModel(checkLicenseUseCase, downloadStateDao, getContentsPurchasingUseCase, getVolumeFreeUseCase, updateMobileDataAlertSettingUseCase, listenLoginStateUseCase);
  }
}
