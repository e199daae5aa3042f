/*
 * Declares the binding contract for a user-to-item recommendation card built from plain views: a
 * round thumbnail, two badge images and three text views. It also holds bindable slots for an
 * AirsUserToItemContents, an ItemClickHandler and an NdsEventModel. A concrete subclass implements
 * the setters and fills the views, and the getters return whatever those setters last stored. The
 * static factories inflate or bind the same layout resource through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed in.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.AirsUserToItemContents;

public abstract class ContentsItemRecommendAirsUserToItemBinding extends ViewDataBinding {
  /**
   * Backs getContents and setContents; the accessors use the name contents rather than the field's
   * own name.
   */
  @Bindable
  protected AirsUserToItemContents airsUserContents;

  @Bindable
  protected ItemClickHandler itemClickHandler;

  /**
   * The view fields are final and assigned once in the constructor from the subclass's bindings
   * array.
   */
  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected NdsEventModel ndsEventModel;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topText;

  /**
   * The subclass passes views in this parameter order: description, property badge, right bottom
   * badge, thumbnail, title, top text. Any reordering here must match the indices the subclass
   * casts.
   */
  protected ContentsItemRecommendAirsUserToItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, ImageView propertyBadge,
      RoundImageView rightBottomBadge, RoundImageView thumbnail, TextView titleText,
      TextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.topText = topText;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

  /**
   * Implementations store the contents and request a rebind, so the card redraws on the next
   * binding pass, not during this call.
   */
  public abstract void setContents(@Nullable AirsUserToItemContents airsUserContents);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return itemClickHandler;
  }

  @Nullable
  public NdsEventModel getNdsEventModel() {
    return ndsEventModel;
  }

  @Nullable
  public AirsUserToItemContents getContents() {
    return airsUserContents;
  }

  @NonNull
  public static ContentsItemRecommendAirsUserToItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemRecommendAirsUserToItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root at once; when it is false,
    // the caller adds the returned root itself.
    return ((ContentsItemRecommendAirsUserToItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_recommend_airs_user_to_item, root, attachToRoot, _bindingComponent));
  }

  @NonNull
  public static ContentsItemRecommendAirsUserToItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemRecommendAirsUserToItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflated with no parent and not attached, so the caller must place the returned root into a
    // hierarchy.
    return ((ContentsItemRecommendAirsUserToItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_recommend_airs_user_to_item, null, false, _bindingComponent));
  }

  public static ContentsItemRecommendAirsUserToItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemRecommendAirsUserToItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts the binding for a view already inflated from this layout.
    return (ContentsItemRecommendAirsUserToItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.contents_item_recommend_airs_user_to_item);
  }
}
