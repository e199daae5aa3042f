/*
 * Ties TicketUseRefundActivity to a Dagger subcomponent built from TicketUseRefundModule. Its
 * Factory takes the activity instance and returns the injector that fills its fields.
 */
package com.naver.series.di;

import com.naver.series.my.refund.TicketUseRefundActivity;
import com.naver.series.my.refund.TicketUseRefundModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 티켓 사용 환불
 */
@dagger.Module(subcomponents = ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease.TicketUseRefundActivitySubcomponent.class)
public abstract class ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease {
    private ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease() {

    }

    /**
     * Scoped bindings in TicketUseRefundModule are shared within one activity's subcomponent and
     * are not reused across activities.
     */
    @ActivityScoped
    @Subcomponent(modules = {
            TicketUseRefundModule.class
    })
    public interface TicketUseRefundActivitySubcomponent extends AndroidInjector<TicketUseRefundActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<TicketUseRefundActivity> {
        }
    }
}
