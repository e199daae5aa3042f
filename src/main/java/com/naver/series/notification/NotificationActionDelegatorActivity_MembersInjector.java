/*
 * Sets NotificationActionDelegatorActivity's device id provider and navigator fields.
 * injectMembers pulls one value from each stored provider and passes it to the static setter for
 * that field, which assigns it directly.
 */
package com.naver.series.notification;

import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NotificationActionDelegatorActivity_MembersInjector implements
    MembersInjector<NotificationActionDelegatorActivity> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<Navigator> navigatorProvider;

  public NotificationActionDelegatorActivity_MembersInjector(
      Provider<DeviceIdProvider> deviceIdProvider, Provider<Navigator> navigatorProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(NotificationActionDelegatorActivity instance) {
    // The order is device id, then navigator, and each provider is asked once per call.
    injectDeviceIdProvider(instance, deviceIdProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectDeviceIdProvider(NotificationActionDelegatorActivity instance,
      DeviceIdProvider deviceIdProvider) {
    instance.deviceIdProvider = deviceIdProvider;
  }

  public static void injectNavigator(NotificationActionDelegatorActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
