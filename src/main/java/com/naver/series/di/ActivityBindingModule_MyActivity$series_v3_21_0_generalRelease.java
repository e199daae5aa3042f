/*
 * Ties MyActivity to a Dagger subcomponent built from MyModule. The nested Factory takes the
 * activity instance and returns the injector that fills the activity's fields.
 */
package com.naver.series.di;

import com.naver.series.my.MyActivity;
import com.naver.series.my.MyModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 마이화면
 */
@dagger.Module(subcomponents = ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease {

    private ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease() {

    }

    /**
     * The scope makes each scoped binding in MyModule a single instance per subcomponent, so there
     * is one per injected activity.
     */
    @ActivityScoped
    @Subcomponent(modules = {
            MyModule.class
    })
    public interface MyActivitySubcomponent extends AndroidInjector<MyActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<MyActivity> {
        }
    }
}
