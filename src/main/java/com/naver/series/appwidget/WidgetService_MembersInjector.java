package com.naver.series.appwidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WidgetService_MembersInjector implements MembersInjector<WidgetService> {
    /**
     * Writes the field directly, so viewsFactory must stay non-private and visible within this
     * package.
     */
    public static void injectViewsFactory(WidgetService widgetService, WidgetViewsFactory widgetViewsFactory) {
        widgetService.viewsFactory = widgetViewsFactory;
    }
}
