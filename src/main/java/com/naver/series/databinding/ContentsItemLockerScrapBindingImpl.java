/*
 * Fills a scrap row from its ViewerScrapContents item: thumbnail image, title, author name and a
 * formatted count line. setItem stores the item, sets dirty bit 0x1 and asks the library for a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the
 * flags under the object's lock. When either bit is set, it reads the item and pushes its values
 * into the views. The constructor maps the layout's six views into an array by slot, then forces a
 * first full bind.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.data.model.scrap.ViewerScrapContents;

public class ContentsItemLockerScrapBindingImpl extends ContentsItemLockerScrapBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The arrow has an id but no bound value, so it is found by id and lands in slot 5 of the
    // six-slot bindings array.
    sViewsWithIds.put(R.id.imageview_arrow, 5);
  }

  /**
   * All bits are set only until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ContentsItemLockerScrapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ContentsItemLockerScrapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the mapped layout: 0 is the root, 1 the thumbnail, 2 the title, 3 the content,
    // 4 the date and 5 the arrow. The 0 count means no fields are observed, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // These tags served only to locate the views while mapping, so they are cleared once the views
    // are held in fields.
    this.imageviewThumbnail.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textviewContent.setTag(null);
    this.textviewDate.setTag(null);
    this.textviewTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // 122 is the same id setItem notifies with, so setting the variable by id equals calling
    // setItem; any other id returns false and changes nothing.
    if (122 == variableId) {
      setItem((com.naver.series.data.model.scrap.ViewerScrapContents) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.naver.series.data.model.scrap.ViewerScrapContents Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear of the change at once, while the view update itself is
    // deferred by requestRebind.
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setItem arriving during the bind marks
    // the row dirty again instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    com.naver.series.data.model.scrap.ViewerScrapContents item = this.mItem;
    int count = 0;
    java.lang.String itemAuthorName = null;
    java.lang.String itemThumbnailUrl = null;
    java.lang.String itemDescriptionLockerScrapContentsItemToStringItemCount = null;

    // Mask 0x3 covers both bits, so an item change (0x1) and a full invalidation (0x2, as after
    // construction) take the same path.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the strings stay null and count stays 0, so the texts are cleared and
        // the description line is formatted with 0.
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.thumbnailUrl
          itemThumbnailUrl = item.getThumbnailUrl();
          // read item.authorName
          itemAuthorName = item.getAuthorName();
          // read item.count (highlights, memos and bookmarks together)
          count = item.getHighlightCount() + item.getMemoCount() + item.getBookmarkCount();
        }


        // read @string/locker_scrap_contents_item_description with item.count
        itemDescriptionLockerScrapContentsItemToStringItemCount = textviewDate.getResources().getString(R.string.locker_scrap_contents_item_description, Integer.valueOf(count));
    }
    // textviewContent receives the author name and textviewDate the formatted count. The thumbnail
    // goes through the app's small-image loader rather than a plain setter.
    if ((dirtyFlags & 0x3L) != 0) {

        CustomBindingAdapterKt.loadImageWithSmall(this.imageviewThumbnail, itemThumbnailUrl);
        TextViewBindingAdapter.setText(this.textviewContent, itemAuthorName);
        TextViewBindingAdapter.setText(this.textviewDate, itemDescriptionLockerScrapContentsItemToStringItemCount);
        TextViewBindingAdapter.setText(this.textviewTitle, itemTitle);
    }
  }
}
