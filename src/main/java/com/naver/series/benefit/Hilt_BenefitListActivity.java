/*
 * Base activity, on top of NavigationBaseActivity, that connects BenefitListActivity to Hilt. The
 * constructor registers a context-available listener whose callback injects the activity once,
 * inside super.onCreate. Components come from one lazily created ActivityComponentManager, and
 * view models come through Hilt's activity factory wrapped around the parent's default. onCreate
 * attaches the saved-state holder after super.onCreate, and onDestroy clears it. inject casts this
 * to BenefitListActivity without a check, so that class must be the subclass.
 */
package com.naver.series.benefit;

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

public abstract class Hilt_BenefitListActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path; volatile makes a manager published under the lock
   * visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set once by inject() and never cleared, so later context callbacks skip injection.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Returns the component manager, creating it lazily on first use.
   */
  @Override
  public final ActivityComponentManager componentManager() {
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
   * Creates a new component manager every time it is called. The caller of this method is
   * responsible for caching it if needed.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  Hilt_BenefitListActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  protected void inject() {
    if (!injected) {
      // Marked before injecting, so a nested call during injection returns at once.
      injected = true;
      ((BenefitListActivity_GeneratedInjector) generatedComponent()).injectBenefitListActivity(UnsafeCasts.<BenefitListActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The parent's default factory is passed in, so Hilt's factory is layered over the
    // NavigationBaseActivity default.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    // Without a Hilt Application component the holder is never fetched and stays null, which the
    // null check in onDestroy relies on.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
