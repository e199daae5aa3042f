package com.naver.series.my.refund;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MultiPurchaseRefundViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal MultiPurchaseRefundViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.series.my.refund.MultiPurchaseRefundViewModel";
}
