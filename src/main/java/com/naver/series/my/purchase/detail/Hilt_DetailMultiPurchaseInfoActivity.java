package com.naver.series.my.purchase.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.h_2;

public abstract class Hilt_DetailMultiPurchaseInfoActivity extends NavigationBaseActivity implements ub0.c_2 {
    private h_2 activityComponentManager;
    private volatile a_2 componentManager;
    /**
     * Private lock, so R0 never synchronizes on the activity.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    // Injects the activity as soon as a context is available.
    class InjectingContextListener implements d.b_2 {
        InjectingContextListener() {
        }

        @Override
        public void a(Context context) {
            Hilt_DetailMultiPurchaseInfoActivity.this.injectActivity();
        }
    }

    /**
     * Registering in the constructor makes injection happen when the context first becomes
     * available.
     */
    Hilt_DetailMultiPurchaseInfoActivity() {
        this.addContextListener();
    }

    private void addContextListener() {
        this.addOnContextAvailableListener(new Hilt_DetailMultiPurchaseInfoActivity.InjectingContextListener());
    }

    private void injectIfNeeded() {
        // Other application types leave activityComponentManager null, which onDestroy guards
        // against.
        if(this.getApplication() instanceof ub0.b_2) {
            this.activityComponentManager = this.R0().b();
            if(this.activityComponentManager.b()) {
                this.activityComponentManager.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final a_2 R0() {
        if(this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                // Second check under the lock. Volatile lets the lock-free first check return only
                // a fully built manager, so createComponentManager runs at most once here.
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectActivity() {
        // The flag is set first, so later context callbacks skip injection.
        if(!this.injected) {
            this.injected = true;
            ((DetailMultiPurchaseInfoActivityInjector)this.n0()).injectDetailMultiPurchaseInfoActivity(((DetailMultiPurchaseInfoActivity)ub0.e_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes super's factory to sb0.a_2.a, whose result becomes the default.
        return sb0.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n0() {
        return this.R0().n0();
    }

    @Override
    protected void onCreate(Bundle bundle0) {
        super.onCreate(bundle0);
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        h_2 manager = this.activityComponentManager;
        if(manager != null) {
            manager.a();
        }
    }
}
