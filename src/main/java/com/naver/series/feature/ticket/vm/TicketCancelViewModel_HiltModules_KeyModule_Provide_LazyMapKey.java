/*
 * Holds TicketCancelViewModel's fully qualified class name as the string key for KeyModule's
 * provide entry.
 */
package com.naver.series.feature.ticket.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TicketCancelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.ticket.vm.TicketCancelViewModel";
}
