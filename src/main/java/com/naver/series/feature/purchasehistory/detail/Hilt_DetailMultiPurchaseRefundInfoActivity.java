/*
 * Connects DetailMultiPurchaseRefundInfoActivity, built directly on AppCompatActivity, to Hilt. A
 * listener added in the constructor injects the activity when its context becomes available,
 * inside the super.onCreate chain, before subclass code after super.onCreate runs.
 * componentManager lazily creates one manager that both injection and generatedComponent use.
 * onCreate then takes the saved-state holder from it, and onDestroy clears the holder.
 */
package com.naver.series.feature.purchasehistory.detail;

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

public abstract class Hilt_DetailMultiPurchaseRefundInfoActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation below publishes a fully constructed manager across
     * threads.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before injecting, so later calls to inject do nothing.
     */
    private boolean inject = false;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null unless the application is Hilt-enabled, hence this check.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked check skips synchronization once the manager exists, and the locked recheck
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; called only while the field is null, so at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initSavedStateHandleHolder() {
        // Only a Hilt-enabled application can provide the holder; otherwise nothing is stored.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Supplies this activity's default creation extras to an invalid holder so saved-state
            // handles can be made for view models.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models come from the activity component and
        // any others fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    Hilt_DetailMultiPurchaseRefundInfoActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The flag inside inject keeps this listener from injecting twice.
                Hilt_DetailMultiPurchaseRefundInfoActivity.this.inject();
            }
        });
    }

    protected void inject() {
        if (!this.inject) {
            this.inject = true;
            ((DetailMultiPurchaseRefundInfoActivity_GeneratedInjector) generatedComponent()).injectDetailMultiPurchaseRefundInfoActivity((DetailMultiPurchaseRefundInfoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, by which point the context listener has already injected
        // the activity.
        initSavedStateHandleHolder();
    }
}
