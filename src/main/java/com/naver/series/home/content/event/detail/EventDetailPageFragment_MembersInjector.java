/*
 * Writes a ClientLogger and a Navigator straight into an EventDetailPageFragment's fields through
 * static setters. Those fields must be visible from this package for the setters to compile.
 */
package com.naver.series.home.content.event.detail;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventDetailPageFragment_MembersInjector implements MembersInjector<EventDetailPageFragment> {
  @Override
  public void injectMembers(EventDetailPageFragment instance) {
    // Fields are assigned through the static setters below.
  }

  /**
   * Overwrites any earlier value, and a null argument is stored as it is.
   */
  public static void injectClientLogger(EventDetailPageFragment instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectNavigator(EventDetailPageFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
