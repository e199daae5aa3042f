package com.naver.series.feature.ticket.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class TicketCancelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal TicketCancelViewModel's fully qualified name. Moving or renaming the class without
   * regenerating leaves this key unmatched.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.ticket.vm.TicketCancelViewModel";
}
