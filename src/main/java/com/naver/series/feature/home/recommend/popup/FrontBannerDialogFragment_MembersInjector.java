/*
 * Static setters that write the four dependencies (client logger, navigator, service clock and
 * shared preference) straight into FrontBannerDialogFragment's fields, so those fields must be
 * visible at least within this package.
 */
package com.naver.series.feature.home.recommend.popup;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FrontBannerDialogFragment_MembersInjector implements MembersInjector<FrontBannerDialogFragment> {
  @Override
  public void injectMembers(FrontBannerDialogFragment instance) {
    // This injector holds no providers; fields are set through the static inject methods.
    throw new UnsupportedOperationException();
  }

  /**
   * Each setter overwrites its field unconditionally with no null check, so a repeated call
   * replaces the earlier value.
   */
  public static void injectClientLogger(FrontBannerDialogFragment instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectNavigator(FrontBannerDialogFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectServiceClock(FrontBannerDialogFragment instance,
      ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }

  public static void injectSharedPreference(FrontBannerDialogFragment instance,
      DefaultSharedPreference defaultSharedPreference) {
    // The parameter is named after its type, but the field it fills is sharedPreference.
    instance.sharedPreference = defaultSharedPreference;
  }
}
