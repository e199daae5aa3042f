/*
 * Sets SettingAlarmActivity's serviceClock field. injectMembers takes a value from the single
 * provider and passes it to the static injectServiceClock, which callers may also use directly
 * with a chosen clock.
 */
package com.naver.series.my.setting.alarm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingAlarmActivity_MembersInjector implements MembersInjector<SettingAlarmActivity> {
  private final Provider<com.naver.series.core.device.clock.ServiceClock> serviceClockProvider;

  public SettingAlarmActivity_MembersInjector(Provider<com.naver.series.core.device.clock.ServiceClock> serviceClockProvider) {
    this.serviceClockProvider = serviceClockProvider;
  }

  public static MembersInjector<SettingAlarmActivity> create(Provider<com.naver.series.core.device.clock.ServiceClock> serviceClockProvider) {
    return new SettingAlarmActivity_MembersInjector(serviceClockProvider);
  }

  @Override
  public void injectMembers(SettingAlarmActivity instance) {
    // The provider is asked once per injectMembers call, so whether activities share a clock
    // depends on that provider's own scoping.
    injectServiceClock(instance, serviceClockProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.my.setting.alarm.SettingAlarmActivity.serviceClock")
  public static void injectServiceClock(SettingAlarmActivity instance, com.naver.series.core.device.clock.ServiceClock serviceClock) {
    // Writes the field from this class in the same package, so serviceClock cannot be private.
    instance.serviceClock = serviceClock;
  }
}
