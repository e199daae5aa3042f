/*
 * Binds the theme contents list screen, which nests a section_filter_header binding inside its app
 * bar. The constructor maps seven view slots, registers the header as a contained binding, and
 * then invalidates both layouts. Two dirty bits are used: 0x1 is set when the header reports that
 * all of its properties changed, and 0x2 is set on a full invalidation. Every rebind clears both
 * bits and then runs the header's own pending bindings. Pending checks and lifecycle owner changes
 * are also passed down to the header.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;
import com.naver.series.core.ui.databinding.SectionFilterHeaderBinding;

public class ThemeContentsListActivityBindingImpl extends ThemeContentsListActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root and 1 is the app bar. The include entry says the view in slot 1
    // holds a section_filter_header whose binding goes into slot 2. Slots 3 to 6 are the views
    // found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"section_filter_header"},
        new int[] {2},
        new int[] {R.layout.section_filter_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(co.vellezo.R.id.toolbar, 3);
    sViewsWithIds.put(com.nhn.android.nbooks.R.id.toolbarTitle, 4);
    sViewsWithIds.put(R.id.container_list, 5);
    sViewsWithIds.put(R.id.contents_list, 6);
  }

  // views
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  private final AppBarLayout appBarLayout;

  private long dirtyFlags = -1L;

  public ThemeContentsListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ThemeContentsListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 gives one local field; onFieldChange treats local field 0 as listOption.
    super(bindingComponent, root, 1    , (ConstraintLayout) bindings[5], (RecyclerView) bindings[6], (SectionFilterHeaderBinding) bindings[2], (Toolbar) bindings[3], (TextView) bindings[4]  );
        // Registers listOption as contained in this binding, so its rebinds are driven from here.
        setContainedBinding(listOption);
    // bind root view
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.appBarLayout = (AppBarLayout) bindings[1];
    // The app bar is kept privately because it only serves as the include's parent.
    this.appBarLayout.setTag(null);

    setRootTag(root);
    // force late requests
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks a full invalidation with bit 0x2. The header is invalidated too, so both layouts
      // refresh in the same pass.
      dirtyFlags = 0x2L;
    }
      this.listOption.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
          // Work still pending in the header makes this binding pending as well.
          if (listOption.hasPendingBindings()) {
            return true;
          }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the header, is handled; any other slot reports no change.
    switch (localFieldId) {
          case 0 :
            return onListOptionChanged((SectionFilterHeaderBinding) object, fieldId);
    }
    return false;
  }

  private boolean onListOptionChanged(SectionFilterHeaderBinding Holder, int fieldId) {
    switch (fieldId) {
      // 0 is the id for a change of all properties
      case 0: {
        synchronized (this) {
          // Field id 0 means every property changed. Setting bit 0x1 and returning true lets the
          // base class schedule a rebind; other field ids return false.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Both bits are cleared before the header runs, so a header change during its own execution
      // marks this binding dirty again.
      this.dirtyFlags = 0;
    }
    // Runs any bindings the header still has pending, in the same pass.
    ViewDataBinding.executeBindingsOn(listOption);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)  {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same lifecycle owner as this binding.
    listOption.setLifecycleOwner(lifecycleOwner);
  }
}
