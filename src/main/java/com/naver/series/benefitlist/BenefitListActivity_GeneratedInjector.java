/*
 * Hilt entry point installed in the activity component; calling injectBenefitListActivity with an
 * activity fills that activity's injected fields from the component's bindings.
 */
package com.naver.series.benefitlist;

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
