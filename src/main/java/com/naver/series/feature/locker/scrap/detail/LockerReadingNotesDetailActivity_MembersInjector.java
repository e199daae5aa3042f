package com.naver.series.feature.locker.scrap.detail;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.FragmentCreator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Writes straight to the activity's fields, so those fields must stay non-private and visible from
 * this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class LockerReadingNotesDetailActivity_MembersInjector implements MembersInjector<LockerReadingNotesDetailActivity> {
  public static void injectFragmentCreator(LockerReadingNotesDetailActivity instance,
      FragmentCreator fragmentCreator) {
    instance.fragmentCreator = fragmentCreator;
  }

  /**
   * Same visibility requirement as the fragment-creator setter.
   */
  public static void injectClientLogger(LockerReadingNotesDetailActivity instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
