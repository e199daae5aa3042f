/*
 * Declares the injection method that the activity component provides, so Hilt_BenefitListActivity
 * can cast its component and fill BenefitListActivity's fields.
 */
package com.naver.series.benefit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BenefitListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BenefitListActivity_GeneratedInjector {
  void injectBenefitListActivity(BenefitListActivity benefitListActivity);
}
