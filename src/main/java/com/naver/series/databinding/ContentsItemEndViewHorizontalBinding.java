/*
 * Declares three view fields and four bindable variables (concat event model, description, item
 * and click handler) for the contents_item_end_view_horizontal layout, plus inflate and bind
 * factories for it. The setters are abstract and left to a subclass, while the getters return the
 * stored protected fields, which stay null until a subclass assigns them. Factory overloads
 * without a component delegate to those with one, passing DataBindingUtil's default component, and
 * end in ViewDataBinding's inflateInternal or bind with this layout id.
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
import com.naver.series.data.model.contents.ContentsVO;
import com.naver.series.home.common.ConcatEventModel;
import com.naver.series.home.common.ItemClickHandler;

/**
 * The view references are final and assigned once in the constructor, so callers can use them
 * right after inflate or bind returns.
 */
public abstract class ContentsItemEndViewHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageviewThumbnail;

    @NonNull
    public final TextView textviewTitle;

    @NonNull
    public final TextView textviewType;

    /**
     * These variable fields are protected so a subclass setter can assign them before scheduling a
     * rebind.
     */
    @Bindable
    protected ConcatEventModel mConcatEventModel;

    @Bindable
    protected String mDescription;

    @Bindable
    protected ContentsVO mItem;

    @Bindable
    protected ItemClickHandler mItemClickHandler;

    /**
     * Stores the three views located by the subclass without checking them; _localFieldCount is
     * passed straight to the base class.
     */
    protected ContentsItemEndViewHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageviewThumbnail
        , TextView textviewTitle
        , TextView textviewType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageviewThumbnail = imageviewThumbnail;
        this.textviewTitle = textviewTitle;
        this.textviewType = textviewType;
    }

    /**
     * Each abstract setter is paired with a concrete getter that returns the stored field
     * unchanged, or null if nothing was set.
     */
    public abstract void setConcatEventModel(@Nullable ConcatEventModel concatEventModel);
    @Nullable
    public ConcatEventModel getConcatEventModel() {
        return mConcatEventModel;
    }

    public abstract void setDescription(@Nullable String description);
    @Nullable
    public String getDescription() {
        return mDescription;
    }

    public abstract void setItem(@Nullable ContentsVO item);
    @Nullable
    public ContentsVO getItem() {
        return mItem;
    }

    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);
    @Nullable
    public ItemClickHandler getItemClickHandler() {
        return mItemClickHandler;
    }

    /**
     * With attachToRoot false, the new view is not added to root; with true, it is added to root.
     */
    @NonNull
    public static ContentsItemEndViewHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentsItemEndViewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * These deprecated overloads take the component explicitly; the non-deprecated ones supply
     * DataBindingUtil.getDefaultComponent() and call into them.
     */
    @Deprecated
    @NonNull
    public static ContentsItemEndViewHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ContentsItemEndViewHorizontalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_end_view_horizontal, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ContentsItemEndViewHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ContentsItemEndViewHorizontalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_end_view_horizontal, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an existing view of this layout instead of inflating one; the cast in the overload
     * below assumes the view really comes from contents_item_end_view_horizontal.
     */
    public static ContentsItemEndViewHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentsItemEndViewHorizontalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ContentsItemEndViewHorizontalBinding)bind(bindingComponent, view, R.layout.contents_item_end_view_horizontal);
    }
}
