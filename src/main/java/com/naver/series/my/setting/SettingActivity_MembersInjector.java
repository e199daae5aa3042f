/*
 * Fills SettingActivity's navigator and powerManager fields. injectMembers takes one value from
 * each of two providers and passes it to a static setter. Those setters can also be called
 * directly with ready values, and create is shorthand for the constructor.
 */
package com.naver.series.my.setting;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<com.naver.series.navigator.Navigator> navigatorProvider;

  private final Provider<android.os.PowerManager> powerManagerProvider;

  public SettingActivity_MembersInjector(Provider<com.naver.series.navigator.Navigator> navigatorProvider,
      Provider<android.os.PowerManager> powerManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.powerManagerProvider = powerManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<com.naver.series.navigator.Navigator> navigatorProvider,
      Provider<android.os.PowerManager> powerManagerProvider) {
    return new SettingActivity_MembersInjector(navigatorProvider, powerManagerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Navigator is set first, then the power manager. Each provider is asked exactly once per
    // call, so whether instances are shared depends on the provider itself.
    injectNavigator(instance, navigatorProvider.get());
    injectPowerManager(instance, powerManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.my.setting.SettingActivity.navigator")
  public static void injectNavigator(SettingActivity instance, com.naver.series.navigator.Navigator navigator) {
    // Assigns the field directly from another class in the same package, so the activity's field
    // cannot be private.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.series.my.setting.SettingActivity.powerManager")
  public static void injectPowerManager(SettingActivity instance, android.os.PowerManager powerManager) {
    instance.powerManager = powerManager;
  }
}
