/*
 * Implements the comment row binding by keeping one bit per changed input in mDirtyFlags and
 * refreshing only the affected views in executeBindings. Setters and item field-change callbacks
 * set bits (0x1 item, 0x2 showingReply, 0x4 to 0x20 the handlers and view model, 0x40 to 0x400
 * single item properties), invalidateAll sets 0x800, and each guard that writes to a view tests
 * its own bits together with 0x1 or 0x800. Clicks capture no values: five OnClickListener
 * instances call _internalCallbackOnClick with a source id, which reads the current item, handlers
 * and view model at click time. The flags are read and written under the object lock, so a setter
 * racing a binding pass leaves its bit for the next pass.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.comment.AbstractCommentViewModel;
import com.naver.series.comment.CommentBindingAdapterKt;
import com.naver.series.comment.CommentConstantKt;
import com.naver.series.comment.DeleteClickHandler;
import com.naver.series.comment.MoreActionClickHandler;
import com.naver.series.comment.ReplyClickHandler;
import com.naver.series.comment.model.CommentItem;
import com.naver.series.comment.model.VoteStatus;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each click listener created below can call back here with
 * its source id.
 */
public class CommentItemBindingImpl extends CommentItemBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The root ConstraintLayout, slot 0 of the bindings array; it has no public field.
   */
  @NonNull
  private final ConstraintLayout mboundView2;

  /**
   * Slot 4 image; it is shown only for the user's own comment and its click goes to the delete
   * handler.
   */
  @NonNull
  private final ImageView mboundView5;

  @Nullable
  private final android.view.View.OnClickListener mCallback16;

  @Nullable
  private final android.view.View.OnClickListener mCallback13;

  @Nullable
  private final android.view.View.OnClickListener mCallback15;

  @Nullable
  private final android.view.View.OnClickListener mCallback17;

  @Nullable
  private final android.view.View.OnClickListener mCallback14;

  /**
   * Starts with every bit set so nothing reads as clean before the constructor's invalidateAll
   * replaces it with 0x800.
   */
  private long mDirtyFlags = -1L;

  public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a ten-slot array from the inflated tree; the private constructor then
    // casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1: only the item is registered for field changes, as local field 0. Slot
    // order is fixed by the layout, e.g. slot 3 is the more-action icon and slot 1 the user id
    // text.
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        );
    // Clearing each tag removes the marker mapBindings used to find the view.
    this.imageviewMoreAction.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[0];
    this.mboundView2.setTag(null);
    this.mboundView5 = (ImageView) bindings[4];
    this.mboundView5.setTag(null);
    this.textviewAntipathyCount.setTag(null);
    this.textviewCommentContents.setTag(null);
    this.textviewContentInfo.setTag(null);
    this.textviewDateTime.setTag(null);
    this.textviewReplyCount.setTag(null);
    this.textviewSympathyCount.setTag(null);
    this.textviewUserId.setTag(null);
    setRootTag(root);
    // listeners
    mCallback16 = new OnClickListener(this, 1);
    mCallback14 = new OnClickListener(this, 4);
    mCallback13 = new OnClickListener(this, 5);
    mCallback15 = new OnClickListener(this, 2);
    mCallback17 = new OnClickListener(this, 3);
    // Must run after the listeners exist, because the first pass (bit 0x800) is the one that
    // attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every guard that writes to a view includes 0x800 (0x801, 0x841, 0x881, 0x901, 0xa01,
        // 0xc01, 0x802, 0x800), so the next pass rewrites all views and attaches the listeners.
        mDirtyFlags = 2048L;
    }
    // Schedules executeBindings instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first pass clears the flags, and again after any setter
        // or observed item change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Maps a layout variable id to its typed setter, e.g. 122 to setItem and 221 to setViewModel.
    // An unknown id returns false so a generic caller can tell this layout lacks that variable; a
    // value of the wrong type fails at the cast.
    boolean variableSet = true;
    if (122 == variableId) {
      setItem((CommentItem) variable);
    }
    else if (195 == variableId) {
      setShowingReply((Boolean) variable);
    }
    else if (144 == variableId) {
      setMoreActionClickHandler((MoreActionClickHandler) variable);
    }
    else if (56 == variableId) {
      setDeleteHandler((DeleteClickHandler) variable);
    }
    else if (174 == variableId) {
      setReplyClickHandler((ReplyClickHandler) variable);
    }
    else if (221 == variableId) {
      setViewModel((AbstractCommentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CommentItem Item) {
    // Moves the field-change registration from the old item to this one as local field 0, so later
    // property changes reach onFieldChange; null only drops the registration.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets listeners on the binding see the new variable; the rebind is requested separately on
    // the next line.
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  public void setShowingReply(@Nullable Boolean ShowingReply) {
    this.showingReply = ShowingReply;
    synchronized(this) {
      // Bit 0x2 is read only by the 0x802 guard, so a new showingReply changes just the
      // reply-count visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(195);
    super.requestRebind();
  }

  @Override
  public void setMoreActionClickHandler(@Nullable MoreActionClickHandler MoreActionClickHandler) {
    this.moreActionClickHandler = MoreActionClickHandler;
    synchronized(this) {
      // No view guard tests 0x4, and the same holds for 0x8, 0x10 and 0x20 below; handlers and the
      // view model are read only when a click happens, so setting them redraws nothing.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(144);
    super.requestRebind();
  }

  @Override
  public void setDeleteHandler(@Nullable DeleteClickHandler DeleteHandler) {
    this.deleteHandler = DeleteHandler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public void setReplyClickHandler(@Nullable ReplyClickHandler ReplyClickHandler) {
    this.replyClickHandler = ReplyClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AbstractCommentViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(221);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the item, is observed; any other id returns false, meaning no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((CommentItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(CommentItem item, int fieldId) {
    // whole item
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // item.volumeName
    else if (fieldId == 226) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // item.sympathyCount
    else if (fieldId == 198) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    // item.sympathy
    else if (fieldId == 197) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    // item.antipathyCount
    else if (fieldId == 9) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    // item.antipathy
    else if (fieldId == 8) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    // Properties this layout doesn't show return false, so the base class skips the rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear the flags inside the lock; a setter that runs during this pass sets fresh
    // bits that survive to the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    CommentItem item = this.item;
    Boolean showingReply = this.showingReply;
    String userNameGetResourcesGetStringCommentListUserid = null;
    boolean itemReplyCountNumber2 = false;
    String commentItemAntipathyCountJavaLangString = null;
    String commentItemVolumeNameJavaLangString = null;
    int itemReplyCountNumber = 0;
    boolean itemAntipathy = false;
    boolean itemBest = false;
    String contentsReplaceSpecialCharacters = null;
    String itemSympathyCountJavaLangString = null;
    boolean itemMine = false;
    boolean itemNotMine = false;
    String itemMaskedUserId = null;
    String itemUserName = null;
    boolean itemSympathy = false;
    boolean contentInfoVolumeNameNotNull = false;
    Drawable itemBestBadgeDrawable = null;


    // 0xfc1 joins 0x800, the property bits 0x40 to 0x400 and 0x1, the cases that need any item
    // value; a pass caused only by showingReply or a handler skips every item read.
    if ((dirtyFlags & 0xfc1L) != 0) {


        // Item-wide values are read only on a full refresh or a new item; with a null item every
        // value keeps its default: strings null, booleans false, reply count 0.
        if ((dirtyFlags & 0x801L) != 0) {

                if (item != null) {
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.best
                    itemBest = item.getBest();
                    // read item.maskedUserId
                    itemMaskedUserId = item.getMaskedUserId();
                    // read item.mine
                    itemMine = item.getMine();
                    // read item.replyCount
                    itemReplyCountNumber = item.getReplyCount();
                    // read item.contents
                    contentsReplaceSpecialCharacters = item.getContents();
                }
            // Marks in this pass's local flags which branch item.best took; mDirtyFlags is not
            // touched.
            if((dirtyFlags & 0x801L) != 0) {
                if(itemBest) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read item.best ? best badge drawable : null
                if(itemBest) {
                    // The best badge is loaded from textviewCommentContents' context only when
                    // item.best is true; otherwise the drawable stays null.
                    itemBestBadgeDrawable = AppCompatResources.getDrawable(this.textviewCommentContents.getContext(), R.drawable.badge_x_14_best);
                }
                // read textviewUserId.resources.getString(R.string.comment_list_userid_format, item.userName, item.maskedUserId)
                userNameGetResourcesGetStringCommentListUserid = textviewUserId.getResources().getString(R.string.comment_list_userid_format, itemUserName, itemMaskedUserId);
                // mine and its negation drive two views below, so the own-comment icon and the
                // more-action icon always get opposite visibility values.
                itemNotMine = !itemMine;
                // read item.replyCount == 0
                itemReplyCountNumber2 = (itemReplyCountNumber == 0);
                // read CommentConstantKt.replaceSpecialCharacters(item.contents)
                contentsReplaceSpecialCharacters = CommentConstantKt.replaceSpecialCharacters(contentsReplaceSpecialCharacters);
            if((dirtyFlags & 0x801L) != 0) {
                if(itemReplyCountNumber2) {
                        // 0x1000 marks a non-zero count and makes the guard below format the count
                        // string; 0x2000 marks a zero count.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        if ((dirtyFlags & 0x881L) != 0) {

                // read String.valueOf(item.sympathyCount)
                itemSympathyCountJavaLangString = String.valueOf(item != null ? item.getSympathyCount() : 0);
        }

        if ((dirtyFlags & 0xa01L) != 0) {

                // read String.valueOf(item.antipathyCount)
                commentItemAntipathyCountJavaLangString = String.valueOf(item != null ? item.getAntipathyCount() : 0);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                if (item != null) {
                    // read item.antipathy
                    itemAntipathy = item.getAntipathy();
                }
        }

        if ((dirtyFlags & 0x901L) != 0) {

                if (item != null) {
                    // read item.sympathy
                    itemSympathy = item.getSympathy();
                }
        }

        if ((dirtyFlags & 0x841L) != 0) {

                if (item != null) {
                    // read item.volumeName
                    commentItemVolumeNameJavaLangString = item.getVolumeName();
                }


                // read item.volumeName != null
                contentInfoVolumeNameNotNull = (commentItemVolumeNameJavaLangString) != (null);
        }
    }
    // read !safeUnbox(showingReply)
    boolean showingReplyShowingReply = ((dirtyFlags & 0x802L) != 0) ? !safeUnbox(showingReply) : false;
    String textviewReplyCountGetResourcesGetStringCommentListReplyCountForm = null;
    // Formatted only for a non-zero count, e.g. replyCount 3 fills comment_list_reply_count_format
    // with 3.
    if ((dirtyFlags & 0x1000L) != 0) {

            // read textviewReplyCount.resources.getString(R.string.comment_list_reply_count_format, item.replyCount)
            textviewReplyCountGetResourcesGetStringCommentListReplyCountForm = textviewReplyCount.getResources().getString(R.string.comment_list_reply_count_format, itemReplyCountNumber);
    }
    String pItemReplyCountTextviewReplyCountGetResourcesGetStringCommentListReplyCou = null;
    if ((dirtyFlags & 0x801L) != 0) {

            // Example: replyCount 0 shows comment_list_write_reply; replyCount 3 shows the
            // formatted string from above.
            if(itemReplyCountNumber2) {
                pItemReplyCountTextviewReplyCountGetResourcesGetStringCommentListReplyCou = textviewReplyCount.getResources().getString(R.string.comment_list_write_reply);
            }
            else {
                pItemReplyCountTextviewReplyCountGetResourcesGetStringCommentListReplyCou = textviewReplyCountGetResourcesGetStringCommentListReplyCountForm;
            }
    }

    // Applies the item-wide values: the own-comment icon versus the more-action icon, the contents
    // with an optional best badge, the date, the reply text and the user id.
    if ((dirtyFlags & 0x801L) != 0) {

        ViewBindingAdapterKt.showHideDeprecated(this.imageviewMoreAction, itemNotMine);
        ViewBindingAdapterKt.showHideDeprecated(this.mboundView5, itemMine);
        TextView textviewCommentContents = this.textviewCommentContents;
        // The badge height comes from comment_best_badge_height, and the best badge drawable is
        // passed between two null drawable arguments.
        com.naver.series.common.ui.badge.BadgeUiDecoratorKt.setBadgeDrawables(textviewCommentContents, contentsReplaceSpecialCharacters, textviewCommentContents.getResources().getDimension(R.dimen.comment_best_badge_height), null, itemBestBadgeDrawable, null);
        // Receives the whole item, which may be null.
        CommentBindingAdapterKt.setTextWithFormattedDate(this.textviewDateTime, item);
        TextViewBindingAdapter.setText(this.textviewReplyCount, pItemReplyCountTextviewReplyCountGetResourcesGetStringCommentListReplyCou);
        TextViewBindingAdapter.setText(this.textviewUserId, userNameGetResourcesGetStringCommentListUserid);
    }
    // Listeners are attached only on a full refresh; each click reads the current fields, so they
    // never need reattaching when variables change.
    if ((dirtyFlags & 0x800L) != 0) {

        this.imageviewMoreAction.setOnClickListener(mCallback16);
        this.mboundView5.setOnClickListener(mCallback15);
        // The vote counts go through onClickWithNds with a label string ("bad" here, "good" for
        // sympathy) instead of a plain setOnClickListener.
        ViewBindingAdapterKt.onClickWithNds(this.textviewAntipathyCount, mCallback13, "bad");
        this.textviewReplyCount.setOnClickListener(mCallback17);
        ViewBindingAdapterKt.onClickWithNds(this.textviewSympathyCount, mCallback14, "good");
    }
    if ((dirtyFlags & 0xa01L) != 0) {

        TextViewBindingAdapter.setText(this.textviewAntipathyCount, commentItemAntipathyCountJavaLangString);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

        // Selected state follows item.antipathy; a null item leaves it unselected.
        ViewBindingAdapterKt.setViewSelected(this.textviewAntipathyCount, itemAntipathy);
    }
    if ((dirtyFlags & 0x841L) != 0) {

        TextViewBindingAdapter.setText(this.textviewContentInfo, commentItemVolumeNameJavaLangString);
        ViewBindingAdapterKt.showHideDeprecated(this.textviewContentInfo, contentInfoVolumeNameNotNull);
    }
    if ((dirtyFlags & 0x802L) != 0) {

        ViewBindingAdapterKt.showHideDeprecated(this.textviewReplyCount, showingReplyShowingReply);
    }
    if ((dirtyFlags & 0x881L) != 0) {

        TextViewBindingAdapter.setText(this.textviewSympathyCount, itemSympathyCountJavaLangString);
    }
    if ((dirtyFlags & 0x901L) != 0) {

        ViewBindingAdapterKt.setViewSelected(this.textviewSympathyCount, itemSympathy);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Handlers, item and view model are read now, not at bind time, so a click that follows
    // setItem already uses the new item.
    switch(sourceId) {
      case 1: {
        // item
        CommentItem item = this.item;
        // moreActionClickHandler != null
        boolean moreActionClickHandlerJavaLangObjectNull = false;
        // moreActionClickHandler
        MoreActionClickHandler moreActionClickHandler = this.moreActionClickHandler;
        // viewModel
        AbstractCommentViewModel viewModel = this.viewModel;



        moreActionClickHandlerJavaLangObjectNull = (moreActionClickHandler) != (null);
        // A missing handler makes the click do nothing; the item and view model may still be null
        // and are passed as they are.
        if (moreActionClickHandlerJavaLangObjectNull) {

            moreActionClickHandler.onClickMoreAction(callbackArg_0, item, viewModel);
        }
        break;
      }
      case 2: {
        // deleteHandler != null
        boolean deleteHandlerJavaLangObjectNull = false;
        // item
        CommentItem item = this.item;
        // deleteHandler
        DeleteClickHandler deleteHandler = this.deleteHandler;



        deleteHandlerJavaLangObjectNull = (deleteHandler) != (null);
        if (deleteHandlerJavaLangObjectNull) {

            // The third argument is fixed to false for this view.
            deleteHandler.onClickDelete(callbackArg_0, item, false);
        }
        break;
      }
      case 4: {
        // item
        CommentItem item = this.item;
        // viewModel
        AbstractCommentViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A vote needs a view model and a non-null objectId LiveData; the LiveData's current value
        // may still be null and is passed on along with the service type.
        if (viewModelJavaLangObjectNull) {

            // read viewModel.getServiceType()
            ServiceType viewModelGetServiceType = viewModel.getServiceType();
            // read viewModel.getObjectId()
            LiveData<String> viewModelGetObjectId = viewModel.getObjectId();
            // read viewModel.getObjectId() != null
            boolean viewModelGetObjectIdJavaLangObjectNull = (viewModelGetObjectId) != (null);
            if(viewModelGetObjectIdJavaLangObjectNull) {
                // read viewModel.getObjectId().getValue()
                String viewModelGetObjectIdGetValue = viewModelGetObjectId.getValue();


                // Same path as case 5 but with VoteStatus.SYMPATHY; the item may be null.
                viewModel.voteComment(item, VoteStatus.SYMPATHY, viewModelGetServiceType, viewModelGetObjectIdGetValue);
            }
        }
        break;
      }
      case 5: {
        // item
        CommentItem item = this.item;
        // viewModel
        AbstractCommentViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // read viewModel.getServiceType()
            ServiceType viewModelGetServiceType = viewModel.getServiceType();
            // read viewModel.getObjectId()
            LiveData<String> viewModelGetObjectId = viewModel.getObjectId();
            // read viewModel.getObjectId() != null
            boolean viewModelGetObjectIdJavaLangObjectNull = (viewModelGetObjectId) != (null);
            if(viewModelGetObjectIdJavaLangObjectNull) {
                // read viewModel.getObjectId().getValue()
                String viewModelGetObjectIdGetValue = viewModelGetObjectId.getValue();


                viewModel.voteComment(item, VoteStatus.ANTIPATHY, viewModelGetServiceType, viewModelGetObjectIdGetValue);
            }
        }
        break;
      }
      case 3: {
        // replyClickHandler != null
        boolean replyClickHandlerJavaLangObjectNull = false;
        // item
        CommentItem item = this.item;
        // replyClickHandler
        ReplyClickHandler replyClickHandler = this.replyClickHandler;



        replyClickHandlerJavaLangObjectNull = (replyClickHandler) != (null);
        // Only the item is passed; the clicked view is not.
        if (replyClickHandlerJavaLangObjectNull) {

            replyClickHandler.onClickReply(item);
        }
        break;
      }
    }
  }
}
