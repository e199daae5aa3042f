package com.naver.series.my.refund;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TicketUseRefundViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal TicketUseRefundViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.series.my.refund.TicketUseRefundViewModel";
}
