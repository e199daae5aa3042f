/*
 * Base fragment that connects FavoriteContentsFragment to its Hilt fragment component. On attach
 * it wraps the context once and injects fields once, through the component that componentManager
 * creates lazily under a lock. getContext, the layout inflater and the default view model factory
 * all go through that wrapper or component, so views and view models see the injected graph.
 * Attaching again to a different activity fails a precondition, so an instance is not meant to
 * outlive its activity.
 */
package com.naver.series.feature.locker.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FavoriteContentsFragment extends Fragment implements
        GeneratedComponentManagerHolder {
  /**
   * Created at first attach and then reused; getContext returns this wrapper instead of the plain
   * context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once with the wrapper; it decides whether getContext may return the wrapper after the
   * fragment has lost its own context.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager fragmentComponentManagerField;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the fields are filled only once, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  Hilt_FavoriteContentsFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes on first attach, or when the new activity matches the one behind the existing
    // wrapper; any other activity throws.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    // Only the first call builds the wrapper and reads the flag; later attaches keep both.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManagerField == null) {
      // Checks again inside the lock so two threads that both saw null create only one manager.
      synchronized (componentManagerLock) {
        if (fragmentComponentManagerField == null) {
          fragmentComponentManagerField = createComponentManager();
        }
      }
    }
    return fragmentComponentManagerField;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injection call, so a repeat call coming in during injection does not inject
      // twice.
      injected = true;
      ((FavoriteContentsFragment_GeneratedInjector) this.generatedComponent())
            .injectFavoriteContentsFragment(UnsafeCasts.<FavoriteContentsFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the fragment has no context and the fix is enabled, returns null as the base fragment
    // would, instead of a stale wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so view models built for this fragment can come from the component.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component-aware wrapper of its own context, so inflated views can
    // reach the fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
