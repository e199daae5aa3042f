/*
 * Base dialog fragment that connects ComicViewerOnboardingDialogFragment to Hilt. On attach it
 * first wraps the host context, then gets the fragment component from a lazily built
 * FragmentComponentManager and injects the subclass once through
 * ComicViewerOnboardingDialogFragment_GeneratedInjector. The same wrapper serves getContext, and
 * layout inflation and the default ViewModel factory are routed through Hilt.
 */
package com.naver.series.feature.viewer.comic.ui.onboarding;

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

public abstract class Hilt_ComicViewerOnboardingDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager fragmentComponentManager;

  /**
   * Read together with the first wrapper; decides whether getContext returns null once the base
   * context is gone.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Keeps injection to one run per instance, even though both onAttach overloads call
   * injectInternal.
   */
  private boolean injected = false;

  Hilt_ComicViewerOnboardingDialogFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created before injecting, so getContext already returns it while members are
    // being set.
    ensureContextWrapper();
    injectInternal();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects attaching again to a different activity: a wrapper left from an earlier attach must
    // resolve to this same activity, or the check fails with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectInternal();
  }

  private void ensureContextWrapper() {
    // Built only once; later attaches reuse the first wrapper and the first flag reading.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check under the lock stops two threads from each creating a manager.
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
   * Creates the component manager. Subclasses may override this to return a different one.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/*fragment=*/ this);
  }

  protected void injectInternal() {
    if (!injected) {
      injected = true;
      ((ComicViewerOnboardingDialogFragment_GeneratedInjector) generatedComponent()).injectComicViewerOnboardingDialogFragment(UnsafeCasts.<ComicViewerOnboardingDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment reports null rather than the old wrapper. Otherwise
    // the cached wrapper, built here if needed, is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private ContextWrapper contextWrapper;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-bound wrapper, so views inflated here see the fragment's
    // context rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
