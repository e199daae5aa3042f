/*
 * Injects dependencies into the ticket detail activity and makes its default ViewModel factory
 * come from the dependency library. Construction registers a context-available listener that calls
 * inject(). inject() asks the lazily created ActivityComponentManager for the component and passes
 * this activity to the detail activity injector. onCreate links the manager's saved-state holder
 * to the default creation extras if it is invalid, and onDestroy clears the holder when one was
 * obtained.
 */
package com.naver.series.my.ticket;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TicketDetailActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Only assigned in injectIfNeeded when the application is a GeneratedComponentManager;
     * otherwise it stays null.
     */
    private SavedStateHandleHolder componentHelper;
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    Hilt_TicketDetailActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // The assignment inside the condition keeps the holder for onDestroy even when it is
        // already valid; only an invalid holder gets new extras.
        if (getApplication() instanceof GeneratedComponentManager && (componentHelper = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            componentHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; componentManager() calls it at most
     * once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((TicketDetailActivity_GeneratedInjector) generatedComponent()).injectTicketDetailActivity((TicketDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed as the delegate to the library's activity-level factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }
}
