/*
 * Entry point installed in the activity component whose single method injects a
 * TicketCancelActivity. Hilt_TicketCancelActivity reaches it by casting its component.
 */
package com.naver.series.feature.ticket;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TicketCancelActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TicketCancelActivity_GeneratedInjector {
  void injectTicketCancelActivity(TicketCancelActivity ticketCancelActivity);
}
