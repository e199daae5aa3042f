/*
 * Declares a Dagger module whose only content is a subcomponent that injects BenefitListActivity
 * with bindings from BenefitListModule; ActivityScoped bindings are shared within one subcomponent
 * instance.
 */
package com.naver.series.di;

import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.benefitlist.BenefitListModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease {
  private ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = BenefitListModule.class)
  public interface BenefitListActivitySubcomponent extends AndroidInjector<BenefitListActivity> {
    /**
     * dagger.android calls this factory with each activity instance to build a fresh subcomponent
     * for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BenefitListActivity> {
    }
  }
}
