package com.naver.series.feature.ticket.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class TicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to TicketViewModel's fully qualified name. A rename or package move without
   * regenerating breaks the match.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.ticket.vm.TicketViewModel";
}
