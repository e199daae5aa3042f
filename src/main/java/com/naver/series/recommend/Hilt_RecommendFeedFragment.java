/*
 * Gives RecommendFeedFragment Hilt injection and a context tied to this fragment. Each onAttach
 * overload builds the context wrapper, then calls inject, which reaches the fragment component
 * through the lazily created component manager and fills the fields once. getContext and
 * onGetLayoutInflater hand out wrappers, so the fragment's views and context reach the same
 * component.
 */
package com.naver.series.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecommendFeedFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked read in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the wrapper after the host context is gone.
   */
  private boolean fragmentGetContextFixDisabled;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(@SuppressWarnings("deprecation") Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach must come from the activity the wrapper was built over; otherwise the state
    // check fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  Hilt_RecommendFeedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built only once, so later attaches keep the first wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The locked second test stops two threads from each creating a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates the component manager. {@link #componentManager()} keeps a single instance per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so the two onAttach overloads inject only once between them.
      injected = true;
      ((RecommendFeedFragment_GeneratedInjector) generatedComponent()).injectRecommendFeedFragment(UnsafeCasts.<RecommendFeedFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once detached, the host context is null; unless the fix is disabled, return null instead of
    // a stale wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater's own context, so views inflated here see this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
