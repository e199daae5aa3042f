/*
 * Hilt base class for WidgetConfigureActivity. The constructor registers a context listener that
 * injects the activity's members once, when its context becomes available during creation. The
 * ActivityComponentManager is created lazily under double-checked locking and serves as both the
 * injection source and the component for Hilt's ViewModel factory. After super.onCreate, a
 * SavedStateHandleHolder is taken from the manager, and onDestroy clears it.
 */
package com.naver.series.appwidget;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WidgetConfigureActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager published inside the synchronized block is fully visible to
     * threads taking the unsynchronized fast path in componentManager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    /**
     * Guards inject so that a second call does nothing.
     */
    private boolean injected;
    private final Object lock;
    /**
     * Stays null when the application is not a Hilt component manager, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The lock and flag are assigned before the listener is registered, so inject and
     * componentManager find them ready when the listener fires.
     */
    Hilt_WidgetConfigureActivity() {
        this.lock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WidgetConfigureActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // When the application is not a Hilt GeneratedComponentManager, no holder is fetched and
        // saved-state handling is skipped.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder has no creation extras yet, so it is given the activity's default
            // ViewModel creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    /**
     * Overridable hook, called once by componentManager, for supplying a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that Hilt-annotated ViewModels are built from
        // this activity's component, while other ViewModels fall back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Casts the component to the injector interface installed in ActivityComponent and fills the
     * activity's injected fields.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WidgetConfigureActivity_GeneratedInjector) generatedComponent()).injectWidgetConfigureActivity((WidgetConfigureActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Runs after super.onCreate, by which point the context listener has fired and injection
        // is done.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
