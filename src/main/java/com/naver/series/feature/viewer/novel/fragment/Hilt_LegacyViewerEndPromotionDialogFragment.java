/*
 * Ties a dialog fragment to its component and injects its fields. Attaching first wraps the host
 * context in a wrapper bound to this fragment, then injects once via a FragmentComponentManager
 * created lazily under a lock. getContext and onGetLayoutInflater expose that wrapper, and the
 * ViewModel factory is passed through DefaultViewModelFactories.
 */
package com.naver.series.feature.viewer.novel.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LegacyViewerEndPromotionDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or getContext call and kept afterwards, which is why
     * onAttach(Activity) requires later attaches to use the same activity.
     */
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * Volatile lets componentManager test for null without the lock and still see a fully built
     * manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injection so that both onAttach overloads can call injectMembers while fields are set
     * only once.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectMembers();
    }

    @Override
    @CallSuper
    @TargetApi(23)
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, its activity must equal the one now attaching, or the check
        // fails with the message given.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectMembers();
    }

    Hilt_LegacyViewerEndPromotionDialogFragment() {
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Unlocked check first, then a second check inside the lock, so concurrent first calls
        // still create exactly one manager.
        if (this.fragmentComponentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = this.createComponentManager();
                }
            }
        }

        return this.fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        if (!this.injected) {
            // The flag flips before injection so a re-entrant call skips; the component must
            // implement the injector interface for the cast to succeed.
            this.injected = true;
            ((LegacyViewerEndPromotionDialogFragment_GeneratedInjector)this.generatedComponent()).injectLegacyViewerEndPromotionDialogFragment((LegacyViewerEndPromotionDialogFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @Nullable
    public Context getContext() {
        // A null host context returns null only while the fix is enabled; with the fix disabled
        // the stored wrapper is returned instead.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so views it inflates see
        // that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
