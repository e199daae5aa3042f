/*
 * Concrete binding for the my-page activity. It turns the three bound values into view state. The
 * constructor finds the views, clears their binding tags and calls invalidateAll. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings later takes all
 * pending bits under the object lock and recomputes only the views whose mask matches. The bits
 * are 0x1 for auto-pass status, 0x2 for user name, 0x4 for cookie count and 0x8 for a full rebind.
 * Any banner binding inside the view stub is executed at the end of each pass.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.my.model.AutoPassStateType;
import com.naver.series.my.model.AutoPassStatusModel;

public class ActivityMyBindingImpl extends ActivityMyBinding  {

  /**
   * Null because this layout pulls in no included layouts that need their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the bindings array for views that receive no bound values. Slots 0
   * to 5 are absent here; they hold the root and the five views written by executeBindings, as the
   * constructor's casts show.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_my, 6);
    sViewsWithIds.put(com.nhn.android.nbooks.R.id.toolbarTitle, 7);
    sViewsWithIds.put(R.id.btn_cookie_oven, 8);
    sViewsWithIds.put(R.id.cookie_oven_tooltip, 9);
    sViewsWithIds.put(R.id.textview_my_toolbar_setting, 10);
    sViewsWithIds.put(R.id.layout_my, 11);
    sViewsWithIds.put(R.id.layout_my_cookie, 12);
    sViewsWithIds.put(R.id.imageview_my_cookie, 13);
    sViewsWithIds.put(R.id.layout_my_charge, 14);
    sViewsWithIds.put(R.id.textview_auto_pass_notice, 15);
    sViewsWithIds.put(R.id.layout_my_cookie_history, 16);
    sViewsWithIds.put(R.id.contents_purchase_container, 17);
    sViewsWithIds.put(R.id.label_contents_purchase, 18);
    sViewsWithIds.put(R.id.layout_my_ticket_history, 19);
    sViewsWithIds.put(R.id.layout_my_saved_notifications_list, 20);
    sViewsWithIds.put(R.id.text_my_saved_notification, 21);
    sViewsWithIds.put(R.id.text_missing_free_benefit, 22);
    sViewsWithIds.put(R.id.icon_my_saved_notification_new, 23);
    sViewsWithIds.put(R.id.my_saved_notification_arrow, 24);
    sViewsWithIds.put(R.id.layout_my_comment_history, 25);
    sViewsWithIds.put(R.id.text_my_comment_history, 26);
    sViewsWithIds.put(R.id.layout_my_participate_daily_free, 27);
    sViewsWithIds.put(R.id.text_my_participate_daily_free, 28);
    sViewsWithIds.put(R.id.auto_pass_banner, 29);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  /**
   * The cookie-count text view; it has no public field in the parent, so it is kept privately
   * here.
   */
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Asks for 30 slots, one more than the highest index 29 used in sViewsWithIds, so every slot
   * from 0 to 29 can be filled.
   */
  public ActivityMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private ActivityMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0: no observable fields are tracked, which is why onFieldChange
    // never has work to do.
    super(bindingComponent, root, 0
        , new ViewStubProxy((ViewStub) bindings[29])
        , (android.widget.ImageButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Links the stub to this binding so that a binding created when the stub inflates can be
    // reached through autoPassBanner.getBinding().
    this.autoPassBanner.setContainingBinding(this);
    // Clears the binding tags left on bound views so they are not mistaken for unprocessed views
    // later.
    this.iconAutoPass.setTag(null);
    this.layoutMyAutoPass.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.textviewMyUserName.setTag(null);
    this.textviewPeriodicalChargeStatus.setTag(null);
    // Tags the root with this binding so that a later bind on the same view can find it.
    setRootTag(root);
    // Marks everything dirty so that the first binding pass fills every bound view, even if no
    // setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 appears in every mask that executeBindings tests (0x9, 0xa, 0xc), so setting it
      // alone recomputes all three groups.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit counts as pending, including the all-ones value the flag field starts with.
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
      if (11 == variableId) {
        setAutoPassStatus((com.naver.series.my.model.AutoPassStatusModel) variable);
      }
      else if (219 == variableId) {
        setUserName((java.lang.String) variable);
      }
      else if (40 == variableId) {
        setCookieCount((java.lang.Integer) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAutoPassStatus(@Nullable com.naver.series.my.model.AutoPassStatusModel AutoPassStatus) {
    // The field is written before the dirty bit, so a pass that sees the bit also sees the new
    // value.
    this.mAutoPassStatus = AutoPassStatus;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change listeners of the id, separate from scheduling the view update on the
    // next line.
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setUserName(@Nullable java.lang.String UserName) {
    this.mUserName = UserName;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }
  @Override
  public void setCookieCount(@Nullable java.lang.Integer CookieCount) {
    this.mCookieCount = CookieCount;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because this binding observes no fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step, so a setter called while this pass runs sets
    // its bit again and gets another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AutoPassStatusModel autoPassStatus = mAutoPassStatus;
    java.lang.String userName = mUserName;
    java.lang.Integer cookieCount = mCookieCount;
    java.lang.String textviewMyUserNameAndroidStringMyUserIdUserName = null;
    boolean autoPassStatusModelGetStateTypeAutoPassStateTypePAUSE = false;
    Drawable autoPassStatusIcon = null;
    java.lang.String mboundView2AndroidStringMyPassCountAndroidxDatabindingViewDataBindingSafeUnboxCookieCount = null;
    AutoPassStateType autoPassStatusModelGetStateType = null;
    int androidxDatabindingViewDataBindingSafeUnboxCookieCount = 0;
    boolean autoPassStatusModelNotNull = false;

    // Example: after only setAutoPassStatus the bits are 0x1; 0x1 & 0x9 is nonzero, but 0x1 & 0xa
    // and 0x1 & 0xc are zero, so only the auto-pass views are recomputed.
    if ((dirtyFlags & 0x9L) != 0) {

            // With a null status the state type stays null, so the PAUSE test is false and the
            // "on" drawable is chosen, while layoutMyAutoPass is given false.
            if (autoPassStatus != null) {
                // read autoPassStatus.stateType
                autoPassStatusModelGetStateType = autoPassStatus.getStateType();
            }
            // read autoPassStatus != null
            autoPassStatusModelNotNull = (autoPassStatus) != (null);

            // read autoPassStatus.stateType == AutoPassStateType.PAUSE
            autoPassStatusModelGetStateTypeAutoPassStateTypePAUSE = (autoPassStatusModelGetStateType) == (AutoPassStateType.PAUSE);
        if((dirtyFlags & 0x9L) != 0) {
            if(autoPassStatusModelGetStateTypeAutoPassStateTypePAUSE) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read autoPassStatus.stateType == AutoPassStateType.PAUSE ? @drawable/my_periodical_charge_status_off : @drawable/my_periodical_charge_status_on
        autoPassStatusIcon = AppCompatResources.getDrawable(iconAutoPass.getContext(), autoPassStatusModelGetStateTypeAutoPassStateTypePAUSE ? R.drawable.my_periodical_charge_status_off : R.drawable.my_periodical_charge_status_on);
    }
    // Runs for bit 0x2 or 0x8, formatting the user name, which may be null, into the my_userid
    // string resource.
    if ((dirtyFlags & 0xaL) != 0) {

            // read @string/my_userid(userName)
            textviewMyUserNameAndroidStringMyUserIdUserName = textviewMyUserName.getResources().getString(R.string.my_userid, userName);

    }
    // A null cookie count is unboxed to 0, so for example an unset count is formatted into
    // my_pass_count as 0 rather than throwing.
    if ((dirtyFlags & 0xcL) != 0) {

            // read ViewDataBinding.safeUnbox(cookieCount)
            androidxDatabindingViewDataBindingSafeUnboxCookieCount = ViewDataBinding.safeUnbox(cookieCount);

            // read @string/my_pass_count(ViewDataBinding.safeUnbox(cookieCount))
            mboundView2AndroidStringMyPassCountAndroidxDatabindingViewDataBindingSafeUnboxCookieCount = mboundView2.getResources().getString(R.string.my_pass_count, androidxDatabindingViewDataBindingSafeUnboxCookieCount);
    }
    // Views are written only after every value has been computed, using the same masks as the
    // computation blocks above.
    if ((dirtyFlags & 0x9L) != 0) {

        ImageViewBindingAdapter.setImageDrawable(this.iconAutoPass, autoPassStatusIcon);
        // Receives whether a status model is present, not its state type.
        ViewBindingAdapterKt.showHideDeprecated(this.layoutMyAutoPass, autoPassStatusModelNotNull);
        // Receives the raw model, which may be null; how it turns that into text is decided by
        // that adapter.
        CustomBindingAdapterKt.setMyAutoPassStatusText(this.textviewPeriodicalChargeStatus, autoPassStatus);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringMyPassCountAndroidxDatabindingViewDataBindingSafeUnboxCookieCount);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        TextViewBindingAdapter.setText(this.textviewMyUserName, textviewMyUserNameAndroidStringMyUserIdUserName);
    }

    // The stub's binding exists only once the stub has inflated; until then there is nothing to
    // run.
    if (autoPassBanner.getBinding() != null) {
        executeBindingsOn(autoPassBanner.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): autoPassStatus
        flag 1 (0x2L): userName
        flag 2 (0x4L): cookieCount
        flag 3 (0x8L): null
        flag 4 (0x10L): autoPassStatus.stateType == AutoPassStateType.PAUSE ? @drawable/my_periodical_charge_status_off : @drawable/my_periodical_charge_status_on
        flag 5 (0x20L): autoPassStatus.stateType == AutoPassStateType.PAUSE ? @drawable/my_periodical_charge_status_off : @drawable/my_periodical_charge_status_on
    flag mapping end*/
}
