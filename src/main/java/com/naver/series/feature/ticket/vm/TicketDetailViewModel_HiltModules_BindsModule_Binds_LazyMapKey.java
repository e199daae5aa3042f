package com.naver.series.feature.ticket.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class TicketDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match TicketDetailViewModel's fully qualified name, or the key no longer identifies the
   * class.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.ticket.vm.TicketDetailViewModel";
}
