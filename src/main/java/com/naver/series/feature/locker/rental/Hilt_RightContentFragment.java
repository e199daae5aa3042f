/*
 * Adds Hilt injection to RightContentFragment, which it reaches by casting itself. On attach it
 * builds a context wrapper once and obtains the fragment's component from a lazily built component
 * manager. It then injects members through RightContentFragment_GeneratedInjector. The same
 * wrapper is returned by getContext and used for layout inflation, and the default ViewModel
 * factory is routed through Hilt's fragment factory. The null-checked wrapper and the injected
 * flag turn repeated attaches into no-ops after the first.
 */
package com.naver.series.feature.locker.rental;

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

public abstract class Hilt_RightContentFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper; when true, getContext keeps handing out the wrapper even
   * after the fragment's own context has become null.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that the unlocked first check in componentManager sees a manager that another
   * thread has fully published.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectFragment, and this flag keeps member injection to a single
   * run per fragment instance.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach is accepted only when it targets the activity the existing wrapper belongs
    // to; any other activity makes checkState fail with the message below.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureContextWrapper();
    injectFragment();
  }

  Hilt_RightContentFragment() {}

  private void ensureContextWrapper() {
    // Only the first call builds the wrapper and reads the flag; later calls keep both, so the
    // wrapper stays tied to the first attached context.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the manager is set, the fast path skips the lock, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the injector runs. The cast relies on this object being a
      // RightContentFragment and on its component implementing the injector interface.
      injected = true;
      ((RightContentFragment_GeneratedInjector) generatedComponent()).injectRightContentFragment(UnsafeCasts.<RightContentFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Detached fragments report no context unless the get-context fix is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory in Hilt's fragment factory, which can then build view
    // models registered with Hilt, such as RightContentsListViewModel.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a Hilt context wrapper so that views inflated by this fragment see
    // the same component context that getContext returns.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
