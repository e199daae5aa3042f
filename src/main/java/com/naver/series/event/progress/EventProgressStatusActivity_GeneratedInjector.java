/*
 * Entry point on the activity component. Hilt_EventProgressStatusActivity casts its component to
 * this type and calls it once to fill EventProgressStatusActivity's injected fields.
 */
package com.naver.series.event.progress;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = EventProgressStatusActivity.class)
public interface EventProgressStatusActivity_GeneratedInjector {
    void injectEventProgressStatusActivity(EventProgressStatusActivity eventProgressStatusActivity);
}
