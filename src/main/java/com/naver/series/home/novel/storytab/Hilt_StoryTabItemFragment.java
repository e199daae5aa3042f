/*
 * Base fragment that injects StoryTabItemFragment through Hilt on attach and wraps its context.
 * onAttach (either overload) creates the context wrapper once through initContextWrapper and then
 * calls injectFragment. injectFragment obtains the lazily built fragment component and casts it to
 * StoryTabItemFragment_GeneratedInjector to fill the subclass. getContext returns the wrapper
 * rather than the raw context, onGetLayoutInflater clones the inflater around a wrapper, and
 * getDefaultViewModelProviderFactory wraps the default factory with Hilt's fragment factory.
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

public abstract class Hilt_StoryTabItemFragment extends Fragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Controls what getContext does after detach. When false, it returns null like the platform;
   * when true, it keeps handing out the stored wrapper.
   */
  private boolean getContextFixDisabled;

  private boolean injected = false;

  Hilt_StoryTabItemFragment() {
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
    // A fragment reattached to a different activity would keep a wrapper and injected fields built
    // for the old one, so that case fails here. A first attach, where the wrapper is null, always
    // passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // No activity check on this path; repeat calls are harmless because both helpers do their work
    // only once.
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a wrapped context, so they can resolve objects from
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only on the first call with a null wrapper; later attaches reuse both the
      // wrapper and this flag.
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null. If the flag is false the method returns
    // null; if true it returns the wrapper saved at the first attach.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  protected void injectFragment() {
    if (!injected) {
      // Marked before injecting, so the two onAttach paths together inject at most once.
      injected = true;
      ((StoryTabItemFragment_GeneratedInjector) generatedComponent()).injectStoryTabItemFragment(UnsafeCasts.<StoryTabItemFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check handles the common case; the locked second check stops two threads from
    // each creating a manager.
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
