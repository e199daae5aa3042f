/*
 * Wires MyActivity into Hilt: a lazily built ActivityComponentManager yields the activity's
 * component, which injects MyActivity's fields when the context-available listener fires during
 * super.onCreate. In onCreate the same manager supplies a SavedStateHandleHolder, which is given
 * this activity's default creation extras if it has none and is cleared in onDestroy. The default
 * view-model factory is wrapped so view models registered with Hilt are built through the
 * component. The class is abstract and its constructor is package-private, so only a subclass in
 * this package can extend it.
 */
package com.naver.series.feature.my;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock stops two racing threads from each building a manager.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /** Creates a new component manager instance. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the application holds a Hilt component; otherwise the field
    // stays null and onDestroy has nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a holder that is already
      // valid keeps what it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Per-instance flag that makes inject a no-op after its first run, whether it is reached from
   * the listener or called again by a subclass.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyActivity_GeneratedInjector) generatedComponent()).injectMyActivity(UnsafeCasts.<MyActivity>unsafeCast(this));
    }
  }

  /**
   * The listener is registered at construction so it is in place before the activity first
   * receives a context.
   */
  Hilt_MyActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injects dependencies as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-registered view models come from the component, and any other class falls back to the
    // factory from super.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate, which fires the context listener, so injection has already
    // happened when the holder is fetched.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application has no Hilt component, as initSavedStateHandleHolder skips the
    // fetch then.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
