/*
 * Base fragment that connects NovelGenreFragment to Hilt. On attach it wraps the host context,
 * lazily creates a FragmentComponentManager and asks that component to inject the fragment.
 * getContext and layout inflation return the wrapped context, so anything built from them sees the
 * fragment's component. The default view-model factory is swapped for Hilt's. Both onAttach
 * overloads run ensureContextWrapper and then injectFragment, and the injected flag stops a second
 * run from injecting again.
 */
package com.naver.series.home.novel.genre;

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

public abstract class Hilt_NovelGenreFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set only when the wrapper is first created. While it is false, getContext returns null after
   * the fragment detaches; when it is true, the existing wrapper keeps being returned.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read and written without synchronization; Android calls onAttach on the main thread.
   */
  private boolean injected = false;

  Hilt_NovelGenreFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /* Creates the component manager. This method can be overridden to change the component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    // Guard so members are injected once per fragment instance, even though both onAttach
    // overloads reach this method.
    if (!injected) {
      injected = true;
      ((NovelGenreFragment_GeneratedInjector) generatedComponent()).injectNovelGenreFragment(UnsafeCasts.<NovelGenreFragment>unsafeCast(this));
      }
    }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Detached case: this matches a plain Fragment returning null, unless the fix flag is
    // disabled, in which case control falls through and the earlier wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-bound wrapper context so that inflated views resolve
    // Hilt bindings from this fragment's component and not only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: volatile lets the unlocked read see a fully built manager, and the
    // lock makes sure createComponentManager runs only once even under concurrent first calls.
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
    // Once a wrapper exists, it must belong to the activity now attaching. Reattaching to a
    // different activity throws, because the injected objects are tied to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
