package com.naver.series.feature.locker.scrap.detail;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LockerReadingNotesDetailFragment_MembersInjector implements MembersInjector<LockerReadingNotesDetailFragment> {
  /**
   * These setters write straight into the fragment's fields, so navigator and clientLogger must
   * stay non-private and keep these exact names.
   */
  public static void injectNavigator(LockerReadingNotesDetailFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectClientLogger(LockerReadingNotesDetailFragment instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
