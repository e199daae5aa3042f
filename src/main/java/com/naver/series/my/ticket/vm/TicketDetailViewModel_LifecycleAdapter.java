/*
 * Forwards lifecycle events to the ticket detail ViewModel: ON_START triggers fetchTicketCount(),
 * and all other events are ignored.
 */
package com.naver.series.my.ticket.vm;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TicketDetailViewModel_LifecycleAdapter implements GeneratedAdapter {

    final TicketDetailViewModel viewModel;

    TicketDetailViewModel_LifecycleAdapter(TicketDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean skip, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // With skip set, nothing runs. A non-null logger must approve the call before it runs,
        // while a null logger lets it through.
        if (skip) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("fetchTicketCount", 1)) {
                viewModel.fetchTicketCount();
            }
        }
    }
}
