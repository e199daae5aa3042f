/*
 * Entry point installed in ActivityComponent; Hilt_WidgetConfigureActivity casts its component to
 * this interface and calls the method to fill the activity's injected members.
 */
package com.naver.series.appwidget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = WidgetConfigureActivity.class)
public interface WidgetConfigureActivity_GeneratedInjector {
    void injectWidgetConfigureActivity(WidgetConfigureActivity widgetConfigureActivity);
}
