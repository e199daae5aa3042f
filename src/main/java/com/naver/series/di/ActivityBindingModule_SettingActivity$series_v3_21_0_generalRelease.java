/*
 * Ties SettingActivity to a Dagger subcomponent built from SettingModule. Its Factory turns a
 * SettingActivity instance into the injector for its fields.
 */
package com.naver.series.di;

import com.naver.series.my.setting.SettingActivity;
import com.naver.series.my.setting.SettingModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 마이화면 > 설정
 */
@dagger.Module(subcomponents = ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease.SettingActivitySubcomponent.class)
public abstract class ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease {

    private ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease() {
    }

    /**
     * Bindings in SettingModule with this scope live as long as one activity's subcomponent.
     */
    @ActivityScoped
    @Subcomponent(modules = {
            SettingModule.class
    })
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SettingActivity> {
        }
    }
}
