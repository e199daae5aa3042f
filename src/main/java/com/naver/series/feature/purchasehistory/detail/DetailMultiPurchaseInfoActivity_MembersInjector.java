/*
 * Supplies DetailMultiPurchaseInfoActivity's injected field: injectMembers pulls a Navigator from
 * its provider on each call and writes it through injectNavigator.
 */
package com.naver.series.feature.purchasehistory.detail;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DetailMultiPurchaseInfoActivity_MembersInjector implements MembersInjector<DetailMultiPurchaseInfoActivity> {
  @Override
  public void injectMembers(DetailMultiPurchaseInfoActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  private Provider<Navigator> navigatorProvider;

  /**
   * Static, so the field can be set without an injector instance; it assigns the activity's
   * navigator field directly, so that field must be visible from this package.
   */
  public static void injectNavigator(DetailMultiPurchaseInfoActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
