/*
 * Injects NovelViewerTTSService from a service-level component when the service starts. onCreate
 * calls injectService before super.onCreate. injectService takes the component from
 * componentManager, which creates a ServiceComponentManager on first use, and passes the concrete
 * service to NovelViewerTTSServiceInjector.
 */
package com.naver.series.feature.viewer.novel.tts.service;

import androidx.media.MediaBrowserServiceCompat;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import injection.NovelViewerTTSServiceInjector;

public abstract class Hilt_NovelViewerTTSService extends MediaBrowserServiceCompat implements GeneratedComponentManagerHolder {
    /**
     * Created at most once under componentManagerLock; volatile lets the unlocked first check see
     * a fully constructed manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Once set, later calls to injectService return without injecting again.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Fields are injected before the base service is created.
        injectService();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectService() {
        if (!injected) {
            injected = true;
            NovelViewerTTSServiceInjector slice = (NovelViewerTTSServiceInjector) generatedComponent();

            // unsafeCast only changes the static type; the instance must be a
            // NovelViewerTTSService or the explicit cast fails.
            NovelViewerTTSService service = (NovelViewerTTSService) UnsafeCasts.unsafeCast(this);
            slice.injectNovelViewerTTSService(service);
        }
    }
}
