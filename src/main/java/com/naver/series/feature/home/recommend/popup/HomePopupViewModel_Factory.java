/*
 * Dagger factory for HomePopupViewModel. It holds one provider per constructor argument: three
 * recommend use cases, a SavedStateHandle and a service clock. get() resolves every provider and
 * passes the values to newInstance(), which calls the constructor with the arguments in that same
 * order.
 */
package com.naver.series.feature.home.recommend.popup;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.recommend.ListenHomePopupUseCase;
import com.naver.series.domain.recommend.UpdateDoNotShowPopupDateUseCase;
import com.naver.series.domain.recommend.UpdateEventPushSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomePopupViewModel_Factory implements Factory<HomePopupViewModel> {
  private Provider<ListenHomePopupUseCase> listenHomePopupUseCaseProvider;

  private Provider<UpdateEventPushSettingUseCase> updateEventPushSettingUseCaseProvider;

  private Provider<UpdateDoNotShowPopupDateUseCase> updateDoNotShowPopupDateUseCaseProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ServiceClock> serviceClockProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public HomePopupViewModel_Factory(
      Provider<ListenHomePopupUseCase> listenHomePopupUseCaseProvider,
      Provider<UpdateEventPushSettingUseCase> updateEventPushSettingUseCaseProvider,
      Provider<UpdateDoNotShowPopupDateUseCase> updateDoNotShowPopupDateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceClock> serviceClockProvider) {
    this.listenHomePopupUseCaseProvider = listenHomePopupUseCaseProvider;
    this.updateEventPushSettingUseCaseProvider = updateEventPushSettingUseCaseProvider;
    this.updateDoNotShowPopupDateUseCaseProvider = updateDoNotShowPopupDateUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.serviceClockProvider = serviceClockProvider;
  }

  @Override
  public HomePopupViewModel get() {
    // Each call asks every provider again and builds a new ViewModel. Whether a dependency is
    // shared between ViewModels depends on that provider, not on this factory.
    return newInstance(listenHomePopupUseCaseProvider.get(), updateEventPushSettingUseCaseProvider.get(), updateDoNotShowPopupDateUseCaseProvider.get(), savedStateHandleProvider.get(), serviceClockProvider.get());
  }

  /**
   * Static path for callers that already hold resolved dependencies; it skips the providers
   * entirely.
   */
  public static HomePopupViewModel newInstance(ListenHomePopupUseCase listenHomePopupUseCase,
      UpdateEventPushSettingUseCase updateEventPushSettingUseCase,
      UpdateDoNotShowPopupDateUseCase updateDoNotShowPopupDateUseCase,
      SavedStateHandle savedStateHandle, ServiceClock serviceClock) {
    return new HomePopupViewModel(listenHomePopupUseCase, updateEventPushSettingUseCase, updateDoNotShowPopupDateUseCase, savedStateHandle, serviceClock);
  }
}
