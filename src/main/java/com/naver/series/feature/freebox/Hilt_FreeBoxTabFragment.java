/*
 * Base for the free-box tab fragment that makes it its own holder of a Hilt fragment component.
 * The component manager is created lazily and shared across threads. Injection casts that
 * component to FreeBoxTabFragment_GeneratedInjector and runs only once. Attach, getContext and
 * onGetLayoutInflater share one context wrapper. The default ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package com.naver.series.feature.freebox;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.feature.freebox.tab.FreeBoxBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FreeBoxTabFragment extends FreeBoxBaseFragment implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published inside the lock is seen fully built by threads that read
   * it without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Wrapper around the host context, built once on the first attach and returned by getContext
   * afterwards.
   */
  private ContextWrapper contextWrapper;

  private boolean isGetContextFixDisabled;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // By the time this runs, super.onAttach has normally already gone through onAttach(Activity).
    // That path has built the wrapper and injected, so these calls do nothing.
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach under a different activity than the wrapper's fails, because the wrapper
    // would still point at the first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext() to avoid recursing through the overridden getContext().
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check keeps later calls cheap, and the check inside the
    // lock makes sure only one manager is ever built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so that a subclass can supply its own manager; it is called at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectMembers() {
    if (!injected) {
      // The flag is set first, so repeated attaches inject only once.
      injected = true;
      ((FreeBoxTabFragment_GeneratedInjector) this.generatedComponent()).injectFreeBoxTabFragment(UnsafeCasts.<FreeBoxTabFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Every caller, injection included, goes through componentManager(), so all of them share the
    // same lazily built manager.
    return componentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // Returns null only when the host context is gone and the fix is enabled. Otherwise it returns
    // the wrapper, building it if needed.
    if (super.getContext() == null && !isGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory that Fragment would return, so ViewModels are created through Hilt's
    // fragment factory instead of the plain default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper of its own context, so inflated views resolve to this
    // fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
