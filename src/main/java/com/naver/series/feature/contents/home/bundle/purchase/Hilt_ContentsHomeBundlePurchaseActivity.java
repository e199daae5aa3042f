/*
 * Base activity that sets up Hilt injection for ContentsHomeBundlePurchaseActivity. The
 * constructor registers a context-available listener that injects the fields once, guarded by the
 * injected flag. The component manager is created lazily under a lock, and
 * getDefaultViewModelProviderFactory routes view model creation through Hilt. onCreate attaches a
 * SavedStateHandleHolder, which onDestroy clears.
 */
package com.naver.series.feature.contents.home.bundle.purchase;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContentsHomeBundlePurchaseActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked read in componentManager() sees a fully built manager from any
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Dedicated lock object, so creating the manager does not contend with other locks held on the
   * activity.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set before injection, so repeated inject() calls do nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_ContentsHomeBundlePurchaseActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Context-available callbacks fire during ComponentActivity.onCreate, so the fields are
    // injected before any subclass code that runs after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Skipped when the application holds no Hilt component, which leaves the holder null; the null
    // check in onDestroy covers that case.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so the default view model extras are
      // attached for SavedStateHandle creation.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids taking the lock once the manager exists, and
    // the inner check stops two threads from both creating one.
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
   * Creates the {@link ActivityComponentManager}.
   *
   * <p>Override this method to provide a different component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    // Overridable creation hook, called at most once per activity because componentManager()
    // caches its result.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models are built by Hilt and all other view
    // models fall back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the Hilt members into this activity, only the first time it is called.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant inject() during injection returns without
      // injecting again.
      injected = true;
      ((ContentsHomeBundlePurchaseActivity_GeneratedInjector) generatedComponent()).injectContentsHomeBundlePurchaseActivity(UnsafeCasts.<ContentsHomeBundlePurchaseActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate, by which time the context-available listener has already
    // injected the fields.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a component manager, because initSavedStateHandleHolder
    // then leaves the holder unset.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
