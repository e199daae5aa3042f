/*
 * Adds injection for FreeBuyActivity on top of DownloadSelectActivity. The constructor registers
 * another context listener that calls injectActivity. This override replaces the inherited one and
 * casts the component from generatedComponent to FreeBuyActivity_GeneratedInjector.
 */
package com.naver.series.end.download;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FreeBuyActivity extends DownloadSelectActivity {
    private boolean injected = false;

    Hilt_FreeBuyActivity() {
        super();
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
        // Every listener that calls injectActivity lands here by virtual dispatch, so this flag
        // limits injection to a single run.
        if (!injected) {
            injected = true;
            ((FreeBuyActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFreeBuyActivity((FreeBuyActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
