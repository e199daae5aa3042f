/*
 * Dagger factory for WidgetViewsFactory, built from the application Context and the use case that
 * loads recent reads for widgets. Both are resolved lazily through providers on each get. The
 * scope metadata is empty, so each call constructs a new WidgetViewsFactory. The qualifier
 * metadata marks the Context dependency as the application context.
 */
package com.naver.series.appwidget;

import android.content.Context;

import com.naver.series.domain.recentread.GetRecentReadListForWidgetsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WidgetViewsFactory_Factory implements Factory<WidgetViewsFactory> {
    private Provider<Context> contextProvider;
    private Provider<GetRecentReadListForWidgetsUseCase> useCaseProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public WidgetViewsFactory_Factory(Provider<Context> contextProvider, Provider<GetRecentReadListForWidgetsUseCase> useCaseProvider) {
        this.contextProvider = contextProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Static entry used by the component to wire the factory from its own providers.
     */
    public static WidgetViewsFactory_Factory create(Provider<Context> contextProvider, Provider<GetRecentReadListForWidgetsUseCase> useCaseProvider) {
        return new WidgetViewsFactory_Factory(contextProvider, useCaseProvider);
    }

    @Override
    public WidgetViewsFactory get() {
        // The context is resolved before the use case, matching the constructor's parameter order.
        return newInstance(this.contextProvider.get(), this.useCaseProvider.get());
    }

    /**
     * Direct construction for callers that already hold both dependencies, with no provider
     * lookup.
     */
    public static WidgetViewsFactory newInstance(Context context, GetRecentReadListForWidgetsUseCase getRecentReadListForWidgetsUseCase) {
        return new WidgetViewsFactory(context, getRecentReadListForWidgetsUseCase);
    }
}
