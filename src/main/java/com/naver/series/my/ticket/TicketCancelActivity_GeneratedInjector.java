/*
 * Declares the entry point, installed in Hilt's activity component, whose single method injects
 * dependencies into a TicketCancelActivity instance.
 */
package com.naver.series.my.ticket;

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
