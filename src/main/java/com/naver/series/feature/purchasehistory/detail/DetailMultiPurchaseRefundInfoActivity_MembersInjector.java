/*
 * Fills the navigator field of DetailMultiPurchaseRefundInfoActivity: injectMembers gets a
 * Navigator from its provider and hands it to injectNavigator, which assigns it.
 */
package com.naver.series.feature.purchasehistory.detail;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DetailMultiPurchaseRefundInfoActivity_MembersInjector implements MembersInjector<DetailMultiPurchaseRefundInfoActivity> {
  @Override
  public void injectMembers(DetailMultiPurchaseRefundInfoActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  private Provider<Navigator> navigatorProvider;

  /**
   * Public and static, so code that already holds a Navigator can set the field without this
   * injector.
   */
  public static void injectNavigator(DetailMultiPurchaseRefundInfoActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
