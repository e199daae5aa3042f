/*
 * Base activity that injects ScreenStyleSettingActivity through Hilt. The constructor registers a
 * context-available listener, so inject runs once a context exists. Inject creates the activity
 * component lazily through componentManager and calls the generated injector. After
 * super.onCreate, the saved-state holder is fetched if the application is a Hilt component
 * manager, and onDestroy clears it. View model creation is routed through Hilt's factory.
 */
package com.naver.series.my.setting.screenstyle;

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

public abstract class Hilt_ScreenStyleSettingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, with lock for double-checked creation, so at most one manager is made per activity
     * even when it is first read from several threads.
     */
    private volatile ActivityComponentManager activityComponentManager;
    /**
     * Makes inject run the injector only on its first call.
     */
    private boolean injected;
    private final Object lock;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_ScreenStyleSettingActivity() {
        this.lock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ScreenStyleSettingActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Skipped unless the application is a Hilt component manager, leaving the field null for
        // onDestroy to check.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Only an invalid holder is given the default creation extras; a valid one is kept as
            // is.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so Hilt builds its registered view models and the default
        // builds any other class.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so later calls return without injecting.
            this.injected = true;
            ((ScreenStyleSettingActivity_GeneratedInjector) generatedComponent()).injectScreenStyleSettingActivity((ScreenStyleSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read once into a local; it is null when onCreate skipped the holder setup.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
