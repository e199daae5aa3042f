/*
 * Base class that connects ComicViewerSettingsFragment to Hilt. It creates a
 * FragmentComponentManager lazily and injects fields once, on the first onAttach, by casting the
 * component to ComicViewerSettingsFragment_GeneratedInjector. getContext and onGetLayoutInflater
 * return contexts wrapped by FragmentComponentManager, so code and views that use them are tied to
 * this fragment. getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's
 * default fragment factory.
 */
package com.naver.series.viewer.comic;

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

public abstract class Hilt_ComicViewerSettingsFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Stays false until initContextWrapper reads the flag from the first attached context; until
   * then a detached fragment's getContext returns null.
   */
  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ComicViewerSettingsFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field makes a finished manager visible to other
    // threads, and the lock ensures only one manager is created.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: before the first attach, super.getContext() is null and the flag is still false, so
    // this returns null instead of creating a wrapper around a null context.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws an IllegalStateException if a wrapper already exists but belongs to a different
    // activity, so a fragment cannot carry a component from an earlier activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * The flag is set before injection runs, so later attaches skip injection, and an injection that
   * throws is not retried.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ComicViewerSettingsFragment_GeneratedInjector) generatedComponent()).injectComicViewerSettingsFragment(UnsafeCasts.<ComicViewerSettingsFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around its own context, so views inflated here see the
    // fragment's wrapped context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
