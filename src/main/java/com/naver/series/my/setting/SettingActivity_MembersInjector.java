package com.naver.series.my.setting;

import android.os.PowerManager;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Static setters write SettingActivity's fields directly, so navigator and powerManager cannot be
 * private.
 */
@QualifierMetadata
@DaggerGenerated
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {

  public static void injectNavigator(SettingActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPowerManager(SettingActivity instance, PowerManager powerManager) {
    instance.powerManager = powerManager;
  }
}
