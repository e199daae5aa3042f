/*
 * Entry point in the activity component whose one method injects a LegendActivity's fields;
 * Hilt_LegendActivity.inject() casts generatedComponent() to this type to call it.
 */
package com.naver.series.feature.legend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LegendActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LegendActivity_GeneratedInjector {
  void injectLegendActivity(LegendActivity legendActivity);
}
