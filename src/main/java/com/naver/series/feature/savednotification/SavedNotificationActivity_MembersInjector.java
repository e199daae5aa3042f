/*
 * Holds static setters that write SavedNotificationActivity's navigator, serviceClock and
 * savedNotificationDataDao fields, one method for each dependency.
 */
package com.naver.series.feature.savednotification;

import com.naver.series.core.database.notification.SavedNotificationDataDao;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SavedNotificationActivity_MembersInjector implements MembersInjector<SavedNotificationActivity> {
  /**
   * Assigns nothing itself. Each field is set only through the static methods below.
   */
  @Override
  public void injectMembers(SavedNotificationActivity instance) {
    // Do nothing
  }

  public static void injectNavigator(SavedNotificationActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectServiceClock(SavedNotificationActivity instance,
      ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }

  /**
   * Writes the field directly, so savedNotificationDataDao must be accessible from this package.
   */
  public static void injectSavedNotificationDataDao(SavedNotificationActivity instance,
      SavedNotificationDataDao savedNotificationDataDao) {
    instance.savedNotificationDataDao = savedNotificationDataDao;
  }
}
