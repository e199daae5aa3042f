/*
 * Entry point installed in ServiceComponent, through which Hilt_WidgetService injects the members
 * of WidgetService.
 */
package com.naver.series.appwidget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = WidgetService.class)
public interface WidgetService_GeneratedInjector {
    void injectWidgetService(WidgetService widgetService);
}
