/*
 * Creates ContentsHomeBundleViewModel from six dependencies: a SavedStateHandle, four use cases
 * and a ServiceClock. get() asks each provider for one value when called and passes the values in
 * order to newInstance. newInstance is the only place here that calls the view model constructor,
 * so a constructor change must be mirrored in both methods.
 */
package com.naver.series.feature.contents.home.bundle;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.comment.GetCommentCountUseCase;
import com.naver.series.domain.contents.home.CheckNonSerialInBundlePurchaseHistoryUseCase;
import com.naver.series.domain.contents.home.GetBundleVolumePagedListUseCase;
import com.naver.series.domain.contents.home.ListenContentsHomeUseCase;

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
public final class ContentsHomeBundleViewModel_Factory implements Factory<ContentsHomeBundleViewModel> {
  // None of the provider fields is cached into a value; each get() call requests one value anew
  // from every provider before building the view model.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ListenContentsHomeUseCase> listenContentsHomeUseCaseProvider;

  private Provider<CheckNonSerialInBundlePurchaseHistoryUseCase> checkNonSerialInBundlePurchaseHistoryUseCaseProvider;

  private Provider<GetBundleVolumePagedListUseCase> getBundleVolumePagedListUseCaseProvider;

  private Provider<GetCommentCountUseCase> getCommentCountUseCaseProvider;

  private Provider<ServiceClock> serviceClockProvider;

  // All six argument types differ, so passing them in the wrong order fails to compile instead of
  // silently swapping dependencies.
  @Override
  public ContentsHomeBundleViewModel get() {
    return newInstance(savedStateHandleProvider.get(), listenContentsHomeUseCaseProvider.get(), checkNonSerialInBundlePurchaseHistoryUseCaseProvider.get(), getBundleVolumePagedListUseCaseProvider.get(), getCommentCountUseCaseProvider.get(), serviceClockProvider.get());
  }

  // Static entry point for building the view model when the dependencies are already in hand,
  // without going through providers.
  public static ContentsHomeBundleViewModel newInstance(SavedStateHandle savedStateHandle,
      ListenContentsHomeUseCase listenContentsHomeUseCase,
      CheckNonSerialInBundlePurchaseHistoryUseCase checkNonSerialInBundlePurchaseHistoryUseCase,
      GetBundleVolumePagedListUseCase getBundleVolumePagedListUseCase,
      GetCommentCountUseCase getCommentCountUseCase, ServiceClock serviceClock) {
    return new ContentsHomeBundleViewModel(savedStateHandle, listenContentsHomeUseCase, checkNonSerialInBundlePurchaseHistoryUseCase, getBundleVolumePagedListUseCase, getCommentCountUseCase, serviceClock);
  }
}
