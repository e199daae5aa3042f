/*
 * Fills FCMService's injected fields from three providers. The constructor stores the providers,
 * and injectMembers fetches one value from each and hands it to the matching static setter, which
 * writes the field directly, so those fields must be visible within this package. The static
 * setters can also be called on their own to set a single field.
 */
package com.naver.series.notification;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.domain.push.RegisterPushTokenUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<ServiceClock> serviceClockProvider;

  private final Provider<RegisterPushTokenUseCase> registerPushTokenUseCaseProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  public FCMService_MembersInjector(Provider<ServiceClock> serviceClockProvider,
      Provider<RegisterPushTokenUseCase> registerPushTokenUseCaseProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.serviceClockProvider = serviceClockProvider;
    this.registerPushTokenUseCaseProvider = registerPushTokenUseCaseProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public void injectMembers(FCMService instance) {
    // Each provider is queried once per injectMembers call, in this order: clock, push token use
    // case, device id.
    injectServiceClock(instance, serviceClockProvider.get());
    injectRegisterPushTokenUseCase(instance,
        registerPushTokenUseCaseProvider.get());
    injectDeviceIdProvider(instance, deviceIdProvider.get());
  }

  /**
   * Writes straight to the field with no null check, so a null argument leaves the field null.
   */
  public static void injectServiceClock(FCMService instance, ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }

  public static void injectRegisterPushTokenUseCase(FCMService instance,
      RegisterPushTokenUseCase registerPushTokenUseCase) {
    instance.registerPushTokenUseCase = registerPushTokenUseCase;
  }

  public static void injectDeviceIdProvider(FCMService instance, DeviceIdProvider deviceIdProvider)
      {
    instance.deviceIdProvider = deviceIdProvider;
  }
}
