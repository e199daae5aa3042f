/*
 * Ties SettingAlarmActivity to a Dagger subcomponent built from SettingAlarmModule. Its Factory
 * takes the activity and returns the injector that fills its fields.
 */
package com.naver.series.di;

import com.naver.series.my.setting.alarm.SettingAlarmActivity;
import com.naver.series.my.setting.alarm.SettingAlarmModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 마이화면 > 알림 설정
 */
@dagger.Module(subcomponents = ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease.SettingAlarmActivitySubcomponent.class)
public abstract class ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease {

    private ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease() {
    }

    /**
     * The scope makes scoped bindings in SettingAlarmModule single instances within each
     * activity's subcomponent.
     */
    @ActivityScoped
    @Subcomponent(modules = {
            SettingAlarmModule.class
    })
    public interface SettingAlarmActivitySubcomponent extends AndroidInjector<SettingAlarmActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SettingAlarmActivity> {
        }
    }
}
