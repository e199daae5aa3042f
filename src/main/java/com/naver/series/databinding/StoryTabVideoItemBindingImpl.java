/*
 * Implements the story tab video item binding for a layout that declares no variables or
 * expressions. The constructor maps the view tree once, hands the three views that carry ids to
 * the base class, then stores itself on the root. A single dirty bit records whether a rebind is
 * due. Because there is nothing to bind, executeBindings only clears that bit, and setVariable
 * accepts any id.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public class StoryTabVideoItemBindingImpl extends StoryTabVideoItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
    // mapBindings is asked for 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_title, 1);
    sViewsWithIds.put(R.id.item_thumb, 2);
    sViewsWithIds.put(R.id.item_play, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts as all ones, so the binding counts as pending even before the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1L;

  public StoryTabVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private StoryTabVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 2 and 1 become play, thumb and title, as the id map above lays out; 0 means no
    // observable fields are watched.
    super(bindingComponent, root, 0    , (ImageView) bindings[3], (RoundImageView) bindings[2], (TextView) bindings[1]  );
    // bind root view
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the marker tag that mapBindings read. setRootTag then stores this binding on the root
    // so later lookups on that view find it.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // force late requests
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the only dirty bit; requestRebind then schedules executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    // Reports success for every id, including ones this layout never declares.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No views to update, so a rebind only marks the binding clean.
      this.dirtyFlags = 0;
    }
  }
}
