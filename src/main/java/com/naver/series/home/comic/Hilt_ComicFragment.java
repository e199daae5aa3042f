/*
 * Base class for ComicFragment that ties injection to attachment. Both onAttach overloads build
 * the context wrapper and call inject(), and the injected flag keeps injection to a single pass.
 * getContext and onGetLayoutInflater hand out contexts wrapped around this fragment so views and
 * lookups can reach the fragment component, which componentManager() builds lazily. The default
 * ViewModel factory is wrapped so Hilt-provided ViewModels can be created.
 */
package com.naver.series.home.comic;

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

public abstract class Hilt_ComicFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and reused afterwards; it wraps the host context and is what
   * getContext returns.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context at the same moment the wrapper is built, so it stays false until
   * then.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ComicFragment() {
    super();
  }

  private void createContextWrapperIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // While detached, getContext returns null as a plain Fragment would; if the flag is set, the
    // wrapper from an earlier attach keeps being returned instead, since the flag is only ever set
    // alongside it.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    createContextWrapperIfNeeded();
    return contextWrapper;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ComicFragment_GeneratedInjector) generatedComponent()).injectComicFragment(UnsafeCasts.<ComicFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapperIfNeeded();
    inject();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if the fragment was attached earlier to a different activity,
    // because the cached wrapper would still point at the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapperIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater into a new wrapper bound to this fragment, so views inflated
    // with it see the fragment's context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
