/*
 * Builds the binding for small_banner_item. The constructor maps the view tree into ten slots: the
 * root ConstraintLayout sits at slot 0 and the nine named views at slots 1 to 9 by id. It passes
 * the named views to the parent in its declaration order and then marks the binding dirty. With no
 * variables, executeBindings only clears the dirty flag, so a rebind leaves the views as they were
 * inflated.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class SmallBannerItemBindingImpl extends SmallBannerItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // These slot numbers fix where each view lands in the bindings array read by the private
    // constructor; changing one without the matching cast wires or casts the wrong view.
    sViewsWithIds.put(R.id.small_banner_shadow, 1);
    sViewsWithIds.put(R.id.small_banner_background, 2);
    sViewsWithIds.put(R.id.foreground_image_view_character, 3);
    sViewsWithIds.put(R.id.foreground_image_view_book, 4);
    sViewsWithIds.put(R.id.banner_container, 5);
    sViewsWithIds.put(R.id.small_banner_text_section, 6);
    sViewsWithIds.put(R.id.main_description_text, 7);
    sViewsWithIds.put(R.id.sub_description_text, 8);
    sViewsWithIds.put(R.id.copyright_text, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts with all bits set so hasPendingBindings reports true before the first binding pass.
   */
  private long mDirtyFlags = -1L;

  public SmallBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: slot 0 for the root plus the nine ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SmallBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (com.naver.series.core.ui.widget.RoundImageView) bindings[4]
        , (com.naver.series.core.ui.widget.RoundImageView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a pass is still due; the value only returns to zero in
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit suffices because there is no variable to track apart from a full refresh.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view depends on data, so the only work is clearing the flag so hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}
