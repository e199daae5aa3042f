/*
 * Entry point installed in the activity component whose single method injects a TicketActivity.
 * Hilt_TicketActivity reaches it by casting its component.
 */
package com.naver.series.feature.ticket;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TicketActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TicketActivity_GeneratedInjector {
  void injectTicketActivity(TicketActivity ticketActivity);
}
