/*
 * Adds dependency injection to a PurchaseFragment subclass. When either onAttach overload runs, it
 * wraps the host context in a component-aware ContextWrapper and then injects the
 * ContinuousPurchaseFragment members once, through the component it gets from the holder
 * interface. getContext() and onGetLayoutInflater() hand out wrapped contexts, so lookups and
 * inflated views see the fragment's component. The wrapper and the injected flag are each set at
 * most once per instance, and the Activity overload checks that a repeated attach comes from the
 * same activity.
 */
package com.naver.series.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.naver.series.purchase.PurchaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContinuousPurchaseFragment extends PurchaseFragment {
  /**
   * Stays null until the first attach or getContext call, and is then never replaced.
   */
  private ContextWrapper componentContext;

  private boolean fragmentGetContextFixDisabled;

  private boolean injected = false;

  /**
   * Runs its body only the first time, so the wrapper and the fix flag both reflect the context
   * seen at the first call.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment's members once.
   */
  @Override
  protected void inject() {
    // The flag is set before the injector call, so a second onAttach, or the other overload, does
    // not inject again; the cast to GeneratedComponentManagerHolder succeeds only if an ancestor
    // class implements that interface.
    if (!injected) {
      injected = true;
      ((ContinuousPurchaseFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectContinuousPurchaseFragment((ContinuousPurchaseFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // The flag starts false, so after detach, or before any attach, a null host context gives
    // null; with the fix disabled, the cached wrapper is returned instead.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so that views inflated for this fragment resolve the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    final ContextWrapper wrappedActivity = this.componentContext;
    // componentContext is non-null only after an earlier attach; in that case the activity behind
    // the wrapper must be the same instance as the new one, or checkState throws.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
