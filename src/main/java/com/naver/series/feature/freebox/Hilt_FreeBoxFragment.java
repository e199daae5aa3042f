/*
 * Base for the free-box fragment that connects it to Hilt when it attaches. On attach it builds
 * one context wrapper around the host context and runs member injection once. After that,
 * getContext and onGetLayoutInflater hand out wrappers tied to this fragment, so code and inflated
 * views reach its component. The constructor passes the layout, tab title and toolbar settings
 * straight to GnbFragment.
 */
package com.naver.series.feature.freebox;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.naver.series.common.ui.toolbar.GnbFragment;
import com.naver.series.common.ui.toolbar.ToolbarType;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FreeBoxFragment extends GnbFragment {
  /**
   * Wrapper around the host context. It is created on the first attach and then kept, so it also
   * records which activity the fragment first joined.
   */
  private ContextWrapper contextWrapper3;

  /**
   * Read once, together with the wrapper. It decides whether getContext may still return the
   * wrapper after the fragment has lost its host.
   */
  private boolean isGetContextFixDisabled;

  /**
   * Becomes true on the first inject() and stays true, so later attaches do not inject a second
   * time.
   */
  private boolean injected4 = false;

  Hilt_FreeBoxFragment(int contentLayoutId, int tabTitleResId, ToolbarType toolbarType) {
    super(contentLayoutId, tabTitleResId, toolbarType);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super runs first so that super.getContext() is already set. The androidx
    // Fragment.onAttach(Context) forwards to onAttach(Activity) when an activity is the host, so
    // these two calls usually find the work already done.
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper made for one activity must not be reused under another. Reattaching to a different
    // activity therefore fails with this message.
    Preconditions.checkState(contextWrapper3 == null || FragmentComponentManager.findActivity(contextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  private void initializeContext() {
    if (contextWrapper3 == null) {
      // Uses super.getContext() rather than getContext(), because getContext() calls back into
      // this method.
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected4) {
      // The flag is set before injecting, so any later onAttach skips this block.
      injected4 = true;
      ((FreeBoxFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFreeBoxFragment(UnsafeCasts.<FreeBoxFragment>unsafeCast(this));
    }
  }

  @Override
  @Nullable
  public Context getContext() {
    // With the fix enabled, a detached fragment reports null like a plain fragment. With it
    // disabled, the wrapper from the first attach is still returned after detach.
    if (super.getContext() == null && !isGetContextFixDisabled) {
      return null;
    }
    initializeContext();
    return contextWrapper3;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context, so views inflated with it see this fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
