/*
 * Hilt base class for WidgetService. It lazily builds a ServiceComponentManager under
 * double-checked locking and injects the service's members in onCreate before the framework's own
 * onCreate runs, so injected fields are set before any factory or binding request arrives.
 */
package com.naver.series.appwidget;

import android.widget.RemoteViewsService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WidgetService extends RemoteViewsService implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the unsynchronized first read in componentManager.
     */
    private volatile ServiceComponentManager serviceComponentManager;
    /**
     * Makes inject idempotent, so an extra call cannot inject twice.
     */
    private boolean injected;
    private final Object lock;

    public Hilt_WidgetService() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (this.serviceComponentManager == null) {
            synchronized (this.lock) {
                // Rechecked under the lock so that only one manager is ever stored.
                if (this.serviceComponentManager == null) {
                    this.serviceComponentManager = createComponentManager();
                }
            }
        }
        return this.serviceComponentManager;
    }

    /**
     * Overridable hook that componentManager calls at most once.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Casts the component to the ServiceComponent entry point and sets the service's injected
     * fields.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WidgetService_GeneratedInjector) generatedComponent()).injectWidgetService((WidgetService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes first so the injected factory is already set when super.onCreate runs.
        inject();
        super.onCreate();
    }
}
