/*
 * Ties SavedNotificationActivity to a Dagger subcomponent whose bindings come from
 * SavedNotificationModule, which lives in the viewer event package. The Factory returns the
 * injector for a given activity.
 */
package com.naver.series.di;

import com.naver.series.my.notification.SavedNotificationActivity;
import com.naver.series.viewer.event.SavedNotificationModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 저장된 알림
 */
@dagger.Module(subcomponents = ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease.SavedNotificationActivitySubcomponent.class)
public abstract class ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease {

    private ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease() {

    }

    /**
     * Unlike the sibling activity subcomponents, this one carries no scope annotation, so it holds
     * no scoped instances of its own.
     */
    @Subcomponent(modules = {
            SavedNotificationModule.class
    })
    public interface SavedNotificationActivitySubcomponent extends AndroidInjector<SavedNotificationActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SavedNotificationActivity> {
        }
    }
}
