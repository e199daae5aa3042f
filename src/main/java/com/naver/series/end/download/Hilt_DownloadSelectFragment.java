/*
 * Fragment base that obtains its component from a lazily built fragment component manager and
 * injects fields on first attach; inject treats the instance as a DownloadSelectFragment. Both
 * onAttach overloads do the same work, wrap the context and then inject, and the injected flag
 * turns a repeat into a no-op. getContext and the layout inflater hand out component-aware
 * wrappers instead of the raw host context.
 */
package com.naver.series.end.download;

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

public abstract class Hilt_DownloadSelectFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The component manager, created lazily by {@link #componentManager()}.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards creation of {@link #componentManager}.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Whether the fragment's members have been injected yet.
   */
  private boolean injected = false;

  /**
   * The context wrapper returned by {@link #getContext()}.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is first built; when true, getContext builds and
   * returns a wrapper even if the fragment currently has no context.
   */
  private boolean contextFixDisabled;

  Hilt_DownloadSelectFragment() {
  }

  /**
   * Creates the context wrapper on first use.
   */
  private void ensureContextWrapper() {
    // Built only once; later calls keep the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns a new instance of the {@link FragmentComponentManager} for the fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injects the fragment's members, only once.
   */
  protected void inject() {
    // Setting the flag before calling the component means a second onAttach will not inject again.
    if (!injected) {
      injected = true;
      ((DownloadSelectFragment_GeneratedInjector) generatedComponent()).injectDownloadSelectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context rather than its old wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so views inflated for this fragment see the
    // component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when an earlier attach came from a different activity, as happens when one fragment
    // instance is reused across hosts.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
