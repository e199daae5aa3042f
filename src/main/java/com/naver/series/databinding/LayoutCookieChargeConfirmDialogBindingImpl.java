/*
 * Keeps the two cookie text views of the confirmation dialog in step with chargedCookies and
 * myOwnCookies. Each setter stores its value, ORs one bit into mDirtyFlags, notifies listeners and
 * requests a rebind. executeBindings later takes and clears the flags under the object lock, then
 * rewrites only the text views whose bits are set, formatting each count into a string resource.
 * invalidateAll sets a bit that matches both text masks, and the constructor calls it, so the
 * first pass fills both views.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutCookieChargeConfirmDialogBindingImpl extends LayoutCookieChargeConfirmDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.purchase_header, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.textview_negative, 5);
    sViewsWithIds.put(R.id.divider_center, 6);
    sViewsWithIds.put(R.id.textview_positive, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView1;

  public LayoutCookieChargeConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects 8 views, indexes 0 to 7, in one pass over the hierarchy, before the private
    // constructor casts each slot to its field type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutCookieChargeConfirmDialogBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView1 = (ConstraintLayout) bindings[0];
    // Clears the marker tags on the three views that were found by tag, now that they have been
    // mapped.
    this.mboundView1.setTag(null);
    this.textviewChargedCookie.setTag(null);
    this.textviewMyOwnCookie.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 hits both masks, 0x5 and 0x6, in executeBindings, so both
        // texts are rebuilt.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 25 and 146 are the variable ids this layout maps to chargedCookies and myOwnCookies. Any
    // other id stores nothing and returns false. A non-Integer value fails the cast with
    // ClassCastException.
    if (25 == variableId) {
      setChargedCookies((Integer) variable);
    }
    else if (146 == variableId) {
      setMyOwnCookies((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChargedCookies(@Nullable Integer ChargedCookies) {
    this.chargedCookies = ChargedCookies;
    synchronized(this) {
      // Bit 0x1 selects only the charged-cookie text. With flags 0x1, 0x1 & 0x5 is nonzero and 0x1
      // & 0x6 is zero, so the my-own-cookie text is left alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setMyOwnCookies(@Nullable Integer MyOwnCookies) {
    this.myOwnCookies = MyOwnCookies;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags under one lock means a setter that runs after this point
      // sets fresh bits and gets its own later pass, rather than being lost.
      mDirtyFlags = 0;
    }
    java.lang.Integer chargedCookies = this.chargedCookies;
    java.lang.Integer myOwnCookies = this.myOwnCookies;
    java.lang.String chargedCookiesJavaLangObjectNull = null;
    java.lang.String myOwnCookiesJavaLangObjectNull = null;

    // Masks 0x5 and 0x6 each combine one setter bit with the invalidateAll bit 0x4.
    if ((dirtyFlags & 0x5L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {
            // read textview.resources.getString((chargedCookies))
            chargedCookiesJavaLangObjectNull = textviewChargedCookie.getResources().getString(R.string.cookie_use_dialog_content, (((java.lang.Integer) chargedCookies)));
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        if ((dirtyFlags & 0x6L) != 0) {
            // read textview.resources.getString((myOwnCookies))
            myOwnCookiesJavaLangObjectNull = textviewMyOwnCookie.getResources().getString(R.string.cookie_use_dialog_title, (((java.lang.Integer) myOwnCookies)));
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Both strings are built before either view is touched; TextViewBindingAdapter.setText
        // skips the update when the new text equals the current text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewChargedCookie, chargedCookiesJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewMyOwnCookie, myOwnCookiesJavaLangObjectNull);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): chargedCookies
      flag 1 (0x2L): myOwnCookies
      flag 2 (0x4L): null
    flag mapping end*/
}
