/*
 * Hilt base class for EventFragment that sits under GnbFragment rather than Fragment. On attach it
 * wraps the context once and then injects fields once. It gets the component by casting itself to
 * GeneratedComponentManagerHolder, so the class hierarchy must implement that interface or the
 * cast throws at runtime. getContext and the inflater hand out the wrapper.
 */
package com.naver.series.event;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.naver.series.common.ui.toolbar.GnbFragment;
import com.naver.series.common.ui.toolbar.ToolbarType;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventFragment extends GnbFragment {
  private ContextWrapper contextWrapper2;

  private boolean fragmentGetContextFixDisabled2;

  /**
   * One-shot guard, because both onAttach overloads can run for a single attach.
   */
  private boolean injected2 = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This local copy shadows the field; a wrapper from an earlier attach must belong to this same
    // activity.
    ContextWrapper contextWrapper2 = this.contextWrapper2;
    Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  /**
   * Passes layout, service type and toolbar type straight to GnbFragment.
   */
  Hilt_EventFragment(int contentLayoutId, int serviceTypeId, ToolbarType toolbarType) {
    super(contentLayoutId, serviceTypeId, toolbarType);
  }

  private void initializeContext() {
    if (contextWrapper2 == null) {
      contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Overrides GnbFragment's inject(); the flag is set first, so a nested call does nothing.
   */
  @Override
  protected void inject() {
    if (!injected2) {
      injected2 = true;
      ((EventFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEventFragment(UnsafeCasts.<EventFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, this returns null unless the context fix is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled2) {
      return null;
    }
    initializeContext();
    return contextWrapper2;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
