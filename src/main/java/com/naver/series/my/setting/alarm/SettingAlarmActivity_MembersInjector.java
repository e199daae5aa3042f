package com.naver.series.my.setting.alarm;

import com.naver.series.core.device.clock.ServiceClock;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The static setter writes serviceClock directly, so that field cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class SettingAlarmActivity_MembersInjector implements MembersInjector<SettingAlarmActivity> {

  public static void injectServiceClock(SettingAlarmActivity instance, ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }
}
