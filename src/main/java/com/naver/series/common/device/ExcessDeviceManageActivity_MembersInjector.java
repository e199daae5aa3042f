/*
 * Sets the push token registration use case on an ExcessDeviceManageActivity. injectMembers takes
 * one value from the provider field and passes it to the static setter, which writes the field.
 */
package com.naver.series.common.device;

import com.naver.series.domain.push.RegisterPushTokenUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExcessDeviceManageActivity_MembersInjector implements MembersInjector<ExcessDeviceManageActivity> {
  private Provider<RegisterPushTokenUseCase> registerPushTokenUseCaseProvider;

  @Override
  public void injectMembers(ExcessDeviceManageActivity instance) {
    injectRegisterPushTokenUseCase(instance, registerPushTokenUseCaseProvider.get());
  }

  /**
   * Requires registerPushTokenUseCase to be visible to this package; no null check is made.
   */
  public static void injectRegisterPushTokenUseCase(ExcessDeviceManageActivity instance,
      RegisterPushTokenUseCase registerPushTokenUseCase) {
    instance.registerPushTokenUseCase = registerPushTokenUseCase;
  }
}
