/*
 * Holds static setters that write PurchaseHistoryVolumesFragment's navigator and serviceClock
 * fields, one method for each dependency.
 */
package com.naver.series.feature.purchasehistory.volumes;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryVolumesFragment_MembersInjector implements MembersInjector<PurchaseHistoryVolumesFragment> {
  /**
   * Assigns nothing itself. Each field is set only through the static methods below.
   */
  @Override
  public void injectMembers(PurchaseHistoryVolumesFragment instance) {
    // Do nothing
  }

  public static void injectNavigator(PurchaseHistoryVolumesFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectServiceClock(PurchaseHistoryVolumesFragment instance,
      ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }
}
