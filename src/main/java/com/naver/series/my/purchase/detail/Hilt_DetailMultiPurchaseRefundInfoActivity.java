package com.naver.series.my.purchase.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.h_2;

/**
 * Extends AppCompatActivity directly, and injection follows the same constructor-listener and
 * onCreate steps.
 */
public abstract class Hilt_DetailMultiPurchaseRefundInfoActivity extends AppCompatActivity implements ub0.c_2 {
    private h_2 activityComponentManager;
    private volatile a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    // Injects the activity as soon as a context is available.
    class InjectingContextListener implements d.b_2 {
        InjectingContextListener() {
        }

        @Override
        public void a(Context context) {
            Hilt_DetailMultiPurchaseRefundInfoActivity.this.injectActivity();
        }
    }

    /**
     * The listener is registered here so injection runs once the context first becomes available.
     */
    Hilt_DetailMultiPurchaseRefundInfoActivity() {
        this.addContextListener();
    }

    private void addContextListener() {
        this.addOnContextAvailableListener(new Hilt_DetailMultiPurchaseRefundInfoActivity.InjectingContextListener());
    }

    private void injectIfNeeded() {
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
                // Rechecked inside the lock. With the volatile field, the unlocked check only ever
                // returns a fully built manager, and createComponentManager runs at most once
                // here.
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
        // Setting the flag first means a second context callback returns without injecting.
        if(!this.injected) {
            this.injected = true;
            ((DetailMultiPurchaseRefundInfoActivityInjector)this.n0()).injectDetailMultiPurchaseRefundInfoActivity(((DetailMultiPurchaseRefundInfoActivity)ub0.e_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Null when the application is not ub0.b_2 or injectIfNeeded never ran.
        if(manager != null) {
            manager.a();
        }
    }
}
