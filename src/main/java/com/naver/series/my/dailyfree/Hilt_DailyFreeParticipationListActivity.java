package com.naver.series.my.dailyfree;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.h_2;

public abstract class Hilt_DailyFreeParticipationListActivity extends NavigationBaseActivity implements ub0.c_2 {
    private h_2 activityComponentManager;
    private volatile a_2 componentManager;
    /**
     * A private lock object keeps R0's synchronization off the activity itself.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    // Injects the activity as soon as a context is available.
    class InjectingContextListener implements d.b_2 {
        InjectingContextListener() {
        }

        @Override
        public void a(Context context) {
            Hilt_DailyFreeParticipationListActivity.this.injectActivity();
        }
    }

    /**
     * The listener is added here, before any context exists, so injection happens when the context
     * first becomes available.
     */
    Hilt_DailyFreeParticipationListActivity() {
        this.addContextListener();
    }

    private void addContextListener() {
        this.addOnContextAvailableListener(new Hilt_DailyFreeParticipationListActivity.InjectingContextListener());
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
                // Second null check inside the lock. The volatile field keeps the unlocked fast
                // path from seeing a partly built manager, so createComponentManager runs at most
                // once here.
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
        // Marked injected before the call, so later context callbacks never inject twice.
        if(!this.injected) {
            this.injected = true;
            ((DailyFreeParticipationListActivityInjector)this.n0()).injectDailyFreeParticipationListActivity(((DailyFreeParticipationListActivity)ub0.e_2.a(this)));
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
