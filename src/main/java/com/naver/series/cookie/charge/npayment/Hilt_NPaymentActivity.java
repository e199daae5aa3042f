/*
 * Base activity that connects NPaymentActivity to Hilt's activity component. The constructor
 * registers a context-available listener, so the activity's members are injected when its context
 * becomes available. Injection and generatedComponent() both go through one lazily built component
 * manager. onCreate then takes a saved-state holder from that manager, and onDestroy clears it.
 */
package com.naver.series.cookie.charge.npayment;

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

public abstract class Hilt_NPaymentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked read in componentManager() sees a fully assigned reference
     * from any thread. It stays null until the first call.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps inject() to one run, even if the context-available callback fires more than once.
     */
    private boolean injected = false;

    Hilt_NPaymentActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        // Applies only when the application is a component holder. Otherwise the holder field
        // stays null and onDestroy has nothing to clear. Extras are supplied only when the holder
        // reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override()
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists. The inner
        // check, under the lock, stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the ActivityComponentManager. This method can be overridden to return a different
     * component manager if necessary.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override()
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override()
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework's default factory along, so Hilt's activity factory can delegate to
        // it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so an inject() reached during injection
            // returns without injecting a second time.
            injected = true;
            ((NPaymentActivity_GeneratedInjector) generatedComponent()).injectNPaymentActivity(((NPaymentActivity) UnsafeCasts.<NPaymentActivity>unsafeCast(this)));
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
		// Null when initSavedStateHandleHolder never assigned it, for example when the application
		// is not a component holder.
		if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
	}
}
