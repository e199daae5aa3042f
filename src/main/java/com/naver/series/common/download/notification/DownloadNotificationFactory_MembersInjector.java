/*
 * Sets the navigator field of a DownloadNotificationFactory;
 * DownloadNotificationFactory_Factory.get calls injectNavigator right after construction.
 */
package com.naver.series.common.download.notification;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadNotificationFactory_MembersInjector implements MembersInjector<DownloadNotificationFactory> {
  @Override
  public void injectMembers(DownloadNotificationFactory instance) {
    // Fields are set through the static inject method below.
    throw new UnsupportedOperationException();
  }

  // Writes the field directly, so it must be visible from this package; a null navigator is stored
  // as given.
  public static void injectNavigator(DownloadNotificationFactory instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
