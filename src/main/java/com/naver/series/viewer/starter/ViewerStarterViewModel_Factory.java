/*
 * Lets Dagger build ViewerStarterViewModel objects from a DownloadDao and three use cases:
 * GetContentsPurchasingUseCase, CheckLicenseUseCase and GetVolumeFreeUseCase. The four are kept as
 * providers and resolved only inside get(), so building the factory touches none of them. Each
 * get() call asks every provider again before it constructs a new view model. The argument order
 * is the same in the constructor, create, get and newInstance, and it must follow the view model's
 * constructor.
 */
package com.naver.series.viewer.starter;

import com.naver.series.download.dao.DownloadDao;
import com.naver.series.viewer.usecase.CheckLicenseUseCase;
import com.naver.series.viewer.usecase.GetContentsPurchasingUseCase;
import com.naver.series.viewer.usecase.GetVolumeFreeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerStarterViewModel_Factory implements Factory<ViewerStarterViewModel> {
  private final Provider<DownloadDao> downloadDaoProvider;

  private final Provider<GetContentsPurchasingUseCase> getContentsPurchasingUseCaseProvider;

  private final Provider<CheckLicenseUseCase> checkLicenseUseCaseProvider;

  private final Provider<GetVolumeFreeUseCase> getVolumeFreeUseCaseProvider;

  public ViewerStarterViewModel_Factory(Provider<DownloadDao> downloadDaoProvider,
      Provider<GetContentsPurchasingUseCase> getContentsPurchasingUseCaseProvider,
      Provider<CheckLicenseUseCase> checkLicenseUseCaseProvider,
      Provider<GetVolumeFreeUseCase> getVolumeFreeUseCaseProvider) {
    this.downloadDaoProvider = downloadDaoProvider;
    this.getContentsPurchasingUseCaseProvider = getContentsPurchasingUseCaseProvider;
    this.checkLicenseUseCaseProvider = checkLicenseUseCaseProvider;
    this.getVolumeFreeUseCaseProvider = getVolumeFreeUseCaseProvider;
  }

  @Override
  public ViewerStarterViewModel get() {
    // Providers are resolved from left to right. If a provider throws, construction stops before
    // the view model is made.
    return newInstance(downloadDaoProvider.get(), getContentsPurchasingUseCaseProvider.get(), checkLicenseUseCaseProvider.get(), getVolumeFreeUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static ViewerStarterViewModel_Factory create(Provider<DownloadDao> downloadDaoProvider,
      Provider<GetContentsPurchasingUseCase> getContentsPurchasingUseCaseProvider,
      Provider<CheckLicenseUseCase> checkLicenseUseCaseProvider,
      Provider<GetVolumeFreeUseCase> getVolumeFreeUseCaseProvider) {
    return new ViewerStarterViewModel_Factory(downloadDaoProvider, getContentsPurchasingUseCaseProvider, checkLicenseUseCaseProvider, getVolumeFreeUseCaseProvider);
  }

  public static ViewerStarterViewModel newInstance(DownloadDao downloadDao,
      GetContentsPurchasingUseCase getContentsPurchasingUseCase,
      CheckLicenseUseCase checkLicenseUseCase, GetVolumeFreeUseCase getVolumeFreeUseCase) {
    // Bypasses the providers entirely and passes the given objects straight to the constructor.
    return new ViewerStarterViewModel(downloadDao, getContentsPurchasingUseCase, checkLicenseUseCase, getVolumeFreeUseCase);
  }
}
