/*
 * Builds EventPushDialogProcessViewModel for Dagger. get() takes one instance from each of the two
 * use case providers and passes them to newInstance, which calls the constructor with the same
 * argument order.
 */
package com.naver.series.common.ui.push;

import com.naver.series.domain.alarm.GetUserPushInfoUseCase;
import com.naver.series.domain.alarm.UpdatePushSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventPushDialogProcessViewModel_Factory implements Factory<EventPushDialogProcessViewModel> {
  private Provider<GetUserPushInfoUseCase> getUserPushInfoUseCaseProvider;

  private Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider;

  @Override
  public EventPushDialogProcessViewModel get() {
    // Both providers are asked again on every call, so the scoping of the use cases decides
    // whether instances are shared between view models.
    return newInstance(getUserPushInfoUseCaseProvider.get(), updatePushSettingUseCaseProvider.get());
  }

  /**
   * Lets code that already holds both use cases build the view model without providers.
   */
  public static EventPushDialogProcessViewModel newInstance(
      GetUserPushInfoUseCase getUserPushInfoUseCase,
      UpdatePushSettingUseCase updatePushSettingUseCase) {
    return new EventPushDialogProcessViewModel(getUserPushInfoUseCase, updatePushSettingUseCase);
  }
}
