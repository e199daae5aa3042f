/*
 * Declares the injection entry point for TicketUseRefundActivity; installing it in
 * ActivityComponent makes that component implement the method.
 */
package com.naver.series.my.refund;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = TicketUseRefundActivity.class)
public interface TicketUseRefundActivity_GeneratedInjector {
    void injectTicketUseRefundActivity(TicketUseRefundActivity ticketUseRefundActivity);
}
