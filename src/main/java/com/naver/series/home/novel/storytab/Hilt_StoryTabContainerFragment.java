/*
 * Base fragment that injects StoryTabContainerFragment's fields through Hilt when it attaches, and
 * routes its context through a Hilt wrapper. Both onAttach overloads build the wrapper once in
 * initContextWrapper and then call injectFragment. injectFragment casts the lazily created
 * fragment component to StoryTabContainerFragment_GeneratedInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts so that views inflated here can reach the
 * fragment's component. getDefaultViewModelProviderFactory layers Hilt's fragment factory over the
 * default one.
 */
package com.naver.series.home.novel.storytab;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StoryTabContainerFragment extends Fragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * When false, getContext returns null once the fragment has lost its base context. When true, it
   * keeps returning the cached wrapper.
   */
  private boolean getContextFixDisabled;

  private boolean injected = false;

  Hilt_StoryTabContainerFragment() {
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity. The cached wrapper was built for the first
    // activity, and injection will not run again because injected is already true.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Repeats the setup without the activity check; initContextWrapper and injectFragment both
    // return early after their first successful run.
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapped context, so views inflated for this fragment see it
    // instead of the bare activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both the wrapper and the flag are captured only once; a later attach keeps the first
      // values.
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the flag false this returns null;
    // with it true, the call falls through and returns the wrapper kept from the earlier attach.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the injector runs, so a repeated attach or a re-entrant call injects nothing.
      injected = true;
      ((StoryTabContainerFragment_GeneratedInjector) generatedComponent()).injectStoryTabContainerFragment(UnsafeCasts.<StoryTabContainerFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on componentLock, with a volatile field, so only one
    // FragmentComponentManager is ever created even under concurrent first calls.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
