/*
 * Abstract base fragment that injects LockerScrapFragment through Hilt when it attaches, and gives
 * it a context wrapped for the fragment component. Both onAttach overloads build the wrapper once
 * in initContext and then call injectMembers. injectMembers resolves the component lazily through
 * componentManager and passes the cast fragment to LockerScrapFragment_GeneratedInjector.
 * getContext and onGetLayoutInflater expose wrapped contexts so code using them reaches
 * fragment-scoped bindings. The default ViewModel factory is wrapped for Hilt view models.
 */
package com.naver.series.locker.scrap.detail;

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

public abstract class Hilt_LockerScrapFragment extends Fragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Built from the host context on the first attach and then kept; the onAttach(Activity) check
   * relies on it staying tied to that first activity.
   */
  private ContextWrapper wrapper;

  /**
   * Read from the host context in initContext. While it is false, getContext returns null once the
   * fragment has no host context, instead of the stale wrapper.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_LockerScrapFragment() {}

  private void initContext() {
    // Only the first call builds the wrapper, so later attaches reuse it and keep the flag value
    // read the first time.
    if (wrapper == null) {
      wrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix enabled this returns null;
    // with it disabled it returns the old wrapper, because initContext does nothing once wrapper
    // is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return wrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context is set up before injection. injectMembers ignores repeat calls, so if both
    // onAttach overloads run, injection still happens only once.
    initContext();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so views it inflates are tied to this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((LockerScrapFragment_GeneratedInjector) generatedComponent()).injectLockerScrapFragment(UnsafeCasts.<LockerScrapFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
    ContextWrapper wrapper = this.wrapper;
    // Blocks reattaching to a different activity: once a wrapper exists, its activity must be the
    // one passed in, or checkState throws with this message.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! "
         + "Hilt Fragments should not be retained.");
    initContext();
    injectMembers();
  }
}
