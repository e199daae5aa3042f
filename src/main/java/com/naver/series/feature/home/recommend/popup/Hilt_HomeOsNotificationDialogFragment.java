/*
 * Hilt base class for HomeOsNotificationDialogFragment. It wraps the host context on attach and
 * injects the subclass once through the lazily created fragment component. It then serves the
 * wrapped context from getContext and from the layout inflater, and hands ViewModel creation to
 * Hilt's fragment factory.
 */
package com.naver.series.feature.home.recommend.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeOsNotificationDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Host-context wrapper created on the first attach; it stays set, and it is checked when an
   * Activity attaches again.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured when the wrapper is first built; it controls whether getContext yields null after the
   * host context is gone.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * The volatile field lets componentManager() read the manager without locking once it has been
   * published.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * One-shot guard so the injector runs only on the first onAttach of either overload.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, the activity it points to must equal the attaching one;
    // otherwise checkState throws, which blocks reuse of a retained fragment with a new activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNecessary();
  }

  /**
   * Package-private no-argument constructor; unlike the front-banner base, it passes no layout id
   * to DialogFragment.
   */
  Hilt_HomeOsNotificationDialogFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads the host context from super so that ensureContextWrapper is not re-entered through
      // the overridden getContext.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lazily creates the manager under componentManagerLock; re-checking inside the lock keeps
    // concurrent first calls from building two managers.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   *  Override-able interface for implementing how to create the {@link FragmentComponentManager}
   *  without synchronization.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Marked before injecting, so repeated attach callbacks do not inject again.
      injected = true;
      ((HomeOsNotificationDialogFragment_GeneratedInjector) generatedComponent()).injectHomeOsNotificationDialogFragment(UnsafeCasts.<HomeOsNotificationDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment lacks a host context, unless the fix was reported disabled,
    // in which case the stored wrapper is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware ViewModel factory layered over the superclass default, which remains the
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflater clone whose context is a wrapper tied to this fragment, so inflated views see the
    // fragment-level component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }
}
