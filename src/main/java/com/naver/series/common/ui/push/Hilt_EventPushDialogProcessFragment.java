/*
 * Base class that gives EventPushDialogProcessFragment its Hilt wiring. On attach it wraps the
 * host context so that lookups reach the fragment component, then fills the fragment's fields once
 * through the component's entry point interface. The component manager is created lazily with
 * double-checked locking. getContext returns the same wrapped context, and the layout inflater is
 * cloned with a wrapper too, so code using either reaches the fragment's component. View models
 * default to Hilt's fragment factory, which is given the standard factory as its delegate.
 */
package com.naver.series.common.ui.push;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventPushDialogProcessFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so the unlocked null check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the fields are filled only on the first attach.
   */
  private boolean injected = false;

  /**
   * Created once per fragment instance and reused on every later attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper. While it is false, getContext returns null once the fragment
   * has no host context, instead of returning the kept wrapper.
   */
  private boolean fragmentGetContextFixDisabled;

  Hilt_EventPushDialogProcessFragment() {}

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both attach overloads run the same two steps. The null check and the injected flag make
    // repeated calls do nothing further.
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to a different activity: once a wrapper exists, its activity must be the
    // one passed now, because the wrapper and the injected fields were made for the first host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
          /* fragment = */ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock after creation, and the inner check
    // stops two threads from both creating a manager.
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
   * Subclasses may override this. componentManager() calls it at most once per instance, under the
   * lock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so if injection throws it is not retried on a
      // later attach.
      injected = true;
      ((EventPushDialogProcessFragment_GeneratedInjector) generatedComponent()).injectEventPushDialogProcessFragment(
          UnsafeCasts.<EventPushDialogProcessFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context. With it disabled, the stored
    // wrapper is returned even after detach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the standard default factory, so injected view models are resolved
    // through the Hilt map.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater in a context tied to this fragment, so views inflated for it resolve Hilt
    // lookups through the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,  /*fragment=*/ this));
  }
}
