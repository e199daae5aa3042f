package com.naver.series.home.novel.legend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LegendActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
/**
 * Generated entry point to inject dependencies into the paired Activity.
 *
 * <p>This entry point is installed in {@link dagger.hilt.android.components.ActivityComponent}.</p>
 */
public interface LegendActivity_GeneratedInjector {
  // Sets LegendActivity's injected fields from the activity component. It is reached through
  // injectActivity, at most once per activity.
  void injectLegendActivity(LegendActivity legendActivity);
}
