/*
 * Gives typed access to the views of the recommend_md_contents_item layout and to three variables:
 * the Contents item shown, plus the ItemClickHandler and NdsEventModel used when the item is
 * tapped. inflate builds the layout through ViewDataBinding.inflateInternal, and bind attaches to
 * an existing view of that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. The subclass implements the three setters, each
 * storing its value in the matching protected field and requesting a rebind; the getters return
 * those fields as stored.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class RecommendMdContentsItemBinding extends ViewDataBinding {
    
    
    /**
     * Stays null until setItem runs; with a null item the subclass leaves texts and badges at
     * their empty defaults.
     */
    @Bindable
    protected Contents mItem;
    /**
     * Read at click time rather than during binding, so a handler set after the views are filled
     * still applies on the next tap.
     */
    @Bindable
    protected ItemClickHandler mItemClickHandler;
    /**
     * Passed along with the click so that the tap can be logged; a null model is handed on as is.
     */
    @Bindable
    protected NdsEventModel mNdsEventModel;
    
    public final Guideline guidelineVerticalCenter;
    
    public final ImageView propertyBadge;
    
    public final ImageView propertyBadgePrize;
    
    public final TextView textServiceTypeAndAuthor;
    
    public final TextView textTitle;
    
    /**
     * Typed as a plain View, but the subclass casts it to RoundImageView before loading the image,
     * so the layout must supply that widget here.
     */
    public final View thumbnail;
    
    /**
     * Each view argument is stored as given; the subclass decides which bindings slot feeds each
     * parameter.
     */
    protected RecommendMdContentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guidelineVerticalCenter
        , ImageView propertyBadge
        , ImageView propertyBadgePrize
        , TextView textServiceTypeAndAuthor
        , TextView textTitle
        , View thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineVerticalCenter = guidelineVerticalCenter;
        this.propertyBadge = propertyBadge;
        this.propertyBadgePrize = propertyBadgePrize;
        this.textServiceTypeAndAuthor = textServiceTypeAndAuthor;
        this.textTitle = textTitle;
        this.thumbnail = thumbnail;
    }
    public abstract void setItem(Contents item);
    public Contents getItem() {
        return mItem;
    }

    public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);
    public ItemClickHandler getItemClickHandler() {
        return mItemClickHandler;
    }

    public abstract void setNdsEventModel(NdsEventModel ndsEventModel);
    public NdsEventModel getNdsEventModel() {
        return mNdsEventModel;
    }

    @NonNull
    public static RecommendMdContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecommendMdContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecommendMdContentsItemBinding>inflateInternal(inflater, R.layout.recommend_md_contents_item, root, attachToRoot, component);
    }
    @NonNull
    public static RecommendMdContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecommendMdContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the returned root has no layout parameters
        // supplied by a parent.
        return ViewDataBinding.<RecommendMdContentsItemBinding>inflateInternal(inflater, R.layout.recommend_md_contents_item, null, false, component);
    }
    public static RecommendMdContentsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendMdContentsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from recommend_md_contents_item.
        return (RecommendMdContentsItemBinding)bind(component, view, R.layout.recommend_md_contents_item);
    }
}
