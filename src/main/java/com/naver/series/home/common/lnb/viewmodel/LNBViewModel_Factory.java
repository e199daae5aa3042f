/*
 * Builds LNBViewModel objects that need both a caller-supplied ServiceType and a
 * ListenLNBMenuUseCase from the graph. It does not implement Factory; LNBViewModelFactory_Impl
 * supplies the ServiceType when it calls get.
 */
package com.naver.series.home.common.lnb.viewmodel;

import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.home.common.lnb.usecase.ListenLNBMenuUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LNBViewModel_Factory {
  private final Provider<ListenLNBMenuUseCase> listenLNBMenuUseCaseProvider;

  public LNBViewModel_Factory(
      Provider<ListenLNBMenuUseCase> listenLNBMenuUseCaseProvider) {
    this.listenLNBMenuUseCaseProvider = listenLNBMenuUseCaseProvider;
  }

  public LNBViewModel get(ServiceType serviceType) {
    // The service type is passed straight through, while a new use case is drawn from the provider
    // for each view model.
    return newInstance(serviceType, listenLNBMenuUseCaseProvider.get());
  }

  public static LNBViewModel_Factory create(
      Provider<ListenLNBMenuUseCase> listenLNBMenuUseCaseProvider) {
    return new LNBViewModel_Factory(listenLNBMenuUseCaseProvider);
  }

  public static LNBViewModel newInstance(ServiceType serviceType,
      ListenLNBMenuUseCase listenLNBMenuUseCase) {
    return new LNBViewModel(serviceType, listenLNBMenuUseCase);
  }
}
