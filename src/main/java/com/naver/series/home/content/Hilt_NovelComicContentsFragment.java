/*
 * Base class for NovelComicContentsFragment that hooks it into Hilt's fragment component. On
 * attach it builds a context wrapper tied to this fragment and injects once through
 * NovelComicContentsFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out that
 * wrapper instead of the raw host context. The component manager is created lazily with
 * double-checked locking.
 */
package com.naver.series.home.content;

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

public abstract class Hilt_NovelComicContentsFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_NovelComicContentsFragment() {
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is built once and kept. contextFixDisabled is read from the host context at
      // the same moment, so it stays false until the first attach.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      NovelComicContentsFragment_GeneratedInjector injector = (NovelComicContentsFragment_GeneratedInjector) generatedComponent();
      NovelComicContentsFragment UNSAFE = UnsafeCasts.unsafeCast(this);
      injector.injectNovelComicContentsFragment(UNSAFE);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix on (the default, since contextFixDisabled starts false), a detached fragment
    // reports no context, like a plain Fragment. With it disabled, a fragment that was attached
    // before keeps returning its earlier wrapper, because contextWrapper is never cleared here.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // A fragment kept across a host change would already hold a wrapper for the old activity, so
    // attaching it to a different activity fails this check instead of reusing the old wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both attach overloads run these steps; the injected flag keeps injection to a single pass
    // when both are invoked.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped with this fragment, so they can reach its component
    // rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
