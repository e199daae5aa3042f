/*
 * Base activity that connects PaidMultiPurchaseActivity to Hilt. The constructor adds a
 * context-available listener that triggers injection inside onCreate. inject casts the component
 * from a lazily created ActivityComponentManager to the entry point and fills the subclass's
 * fields. After super.onCreate the activity fetches the SavedStateHandleHolder and supplies extras
 * when it is invalid, and onDestroy clears the holder.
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

public abstract class Hilt_PaidMultiPurchaseActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the read outside the lock in componentManager never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        // The check is repeated under the lock so that threads racing past the first null check
        // create only one manager.
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Overridable hook for the manager. The double-checked creation in componentManager invokes it
   * at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_PaidMultiPurchaseActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Adding the listener during construction means it exists before onCreate fires context
    // callbacks, so injected fields are set by the time subclass code after super.onCreate runs.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory handles view models it has bindings for and delegates all others to
    // the default factory passed in.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against double injection when inject is called more than once on the same instance.
    if (!injected) {
      injected = true;
      ((PaidMultiPurchaseActivity_GeneratedInjector) this.generatedComponent()).injectPaidMultiPurchaseActivity(UnsafeCasts.<PaidMultiPurchaseActivity>unsafeCast(this));
    }
  }

  private void initSavedStateHandleHolder() {
    // Only a Hilt component-holding application gets a holder. Otherwise the field remains null
    // and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // Fills in the default creation extras only when the holder reports itself invalid,
        // leaving a valid holder untouched.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Ordered after super.onCreate, which is where the context listener has already injected the
    // fields.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Prevents a NullPointerException when no holder was set in onCreate.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
