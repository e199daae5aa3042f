/*
 * Binds the modal login layout nid_simple_login_modal_view: the content area, a customToast
 * ViewStub, the handle and header custom widgets, the ID list container with its recycler view, a
 * spacer view, and a toast container. inflate creates the layout and passes the root to bind. bind
 * looks up eight descendants in a fixed order and constructs the binding only when every lookup
 * succeeds. The first missing ID ends binding with a NullPointerException naming it. The root must
 * be a ConstraintLayout.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidModalHeaderView;
import com.navercorp.nid.login.ui.widget.NidSimpleLoginRecyclerView;

public final class NidSimpleLoginModalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID contentView, not an ID matching this field's name, so renaming
   * either one requires changing the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Bound as a ViewStub, so bind must run before the stub is inflated; an inflated ViewStub
   * removes itself from its parent, and a later bind would not find it under this ID.
   */
  @NonNull
  public final ViewStub customToast;

  @NonNull
  public final NidModalHandleView handle;

  @NonNull
  public final NidModalHeaderView header;

  @NonNull
  public final LinearLayoutCompat idListContainer;

  @NonNull
  public final NidSimpleLoginRecyclerView recyclerView;

  @NonNull
  public final View space;

  @NonNull
  public final LinearLayoutCompat toastContainer;

  private NidSimpleLoginModalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ViewStub customToast,
      @NonNull NidModalHandleView handle, @NonNull NidModalHeaderView header,
      @NonNull LinearLayoutCompat idListContainer, @NonNull NidSimpleLoginRecyclerView recyclerView,
      @NonNull View space, @NonNull LinearLayoutCompat toastContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.customToast = customToast;
    this.handle = handle;
    this.header = header;
    this.idListContainer = idListContainer;
    this.recyclerView = recyclerView;
    this.space = space;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleLoginModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_simple_login_modal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleLoginModalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID contentView is used here for the contentContainer field, and the error message
      // reports contentView when this lookup fails.
      id = R.id.contentView;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.customToast;
      // The match succeeds only while the ViewStub is still in the hierarchy; once it has been
      // replaced, this lookup returns null and bind throws.
      ViewStub customToast = ViewBindings.findChildViewById(rootView, id);
      if (customToast == null) {
        break missingId;
      }

      id = R.id.handle;
      NidModalHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      NidModalHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.idListContainer;
      LinearLayoutCompat idListContainer = ViewBindings.findChildViewById(rootView, id);
      if (idListContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NidSimpleLoginRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      // space is typed as a plain View, so any view class with this ID satisfies the lookup.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toastContainer;
      LinearLayoutCompat toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the unchecked cast of the root comes last,
      // so a missing child is reported before a wrong root type.
      return new NidSimpleLoginModalViewBinding((ConstraintLayout) rootView, contentContainer,
          customToast, handle, header, idListContainer, recyclerView, space, toastContainer);
    }
    // id holds whichever of the eight IDs failed, because each block assigns it just before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
