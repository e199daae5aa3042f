/*
 * Base activity that connects FreeMultiPurchaseActivity to Hilt. The constructor registers a
 * context-available listener, so injection runs during onCreate once a context exists. inject gets
 * the activity component from a lazily built ActivityComponentManager and calls the entry point to
 * fill the subclass's fields. After super.onCreate, the SavedStateHandleHolder is fetched and
 * given its extras when invalid, and onDestroy clears that holder.
 */
package com.naver.series.feature.purchase.multi;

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

public abstract class Hilt_FreeMultiPurchaseActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the unlocked read in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        // This second check inside the lock stops two threads that both saw null from each
        // building a manager.
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Subclasses may override this to supply a different manager. componentManager calls it at most
   * once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_FreeMultiPurchaseActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so it is in place before onCreate sends context-available
    // callbacks. As a result, fields are already injected when a subclass's onCreate code after
    // super.onCreate runs.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models known to Hilt are created through Hilt. Any other
    // view model falls back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag turns repeated calls into no-ops, so fields are injected once per activity
    // instance.
    if (!injected) {
      injected = true;
      ((FreeMultiPurchaseActivity_GeneratedInjector) this.generatedComponent()).injectFreeMultiPurchaseActivity(UnsafeCasts.<FreeMultiPurchaseActivity>unsafeCast(this));
    }
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the application is not a Hilt component holder. In that case
    // savedStateHandleHolder stays null and onDestroy does nothing with it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder has no creation extras yet, so it receives the activity's default
        // ViewModel creation extras.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point injection from the context listener has already
    // happened.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandleHolder skipped setup, so this check prevents a
    // NullPointerException.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
