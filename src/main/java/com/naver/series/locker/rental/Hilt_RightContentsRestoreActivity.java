/*
 * Adds injection for RightContentsRestoreActivity over RightContentsEditActivity and forwards the
 * ActionType to its constructor. Its own context listener calls injectActivity, which overrides
 * the inherited one and casts the component from generatedComponent to
 * RightContentsRestoreActivityInjector.
 */
package com.naver.series.locker.rental;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RightContentsRestoreActivity extends RightContentsEditActivity {
    private boolean injected = false;

    Hilt_RightContentsRestoreActivity(ActionType type) {
        super(type);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        // Any ancestor listener that calls injectActivity reaches this override too, so the flag
        // keeps the injector to one run.
        if (!injected) {
            injected = true;
            ((RightContentsRestoreActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRightContentsRestoreActivity((RightContentsRestoreActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
