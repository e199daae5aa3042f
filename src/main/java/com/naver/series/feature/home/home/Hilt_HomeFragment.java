/*
 * Base class for HomeFragment that runs Hilt field injection on attach and routes its Context and
 * LayoutInflater through a Hilt context wrapper. Both onAttach overloads build the wrapper once,
 * then call inject. The injected flag makes injection happen at most once even when both overloads
 * run.
 */
package com.naver.series.feature.home.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.naver.series.common.ui.toolbar.GnbFragment;
import com.naver.series.common.ui.toolbar.ToolbarType;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeFragment extends GnbFragment {
  /**
   * Null until the first attach; then built once by initializeContext and reused.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_HomeFragment(@LayoutRes int contentLayoutId, @IdRes int appbarId,
      ToolbarType toolbarType) {
    super(contentLayoutId, appbarId, toolbarType);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeContext();

    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedActivity = this.contextWrapper;

    // Rejects a second attach to a different Activity, because the wrapper built for the first
    // context would otherwise be reused.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) ==
        activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();

    inject();
  }

  private void initializeContext() {
    // The guard stops the wrapper and the flag from being recomputed on later attaches or
    // getContext calls.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null like the base fragment, unless the fix is disabled, in
    // which case the wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeContext();

    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a fresh wrapper, so views inflated through it can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
