/*
 * Declares the abstract binding for the volume placeholder row layout. It exposes the thumbnail,
 * right icon, right status and viewing-area views as final fields and offers static factories that
 * inflate or bind that layout.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class EndContentsItemVolumePlaceHolderBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView imageviewEndVolumeThumbnail;
    @NonNull
    public final ConstraintLayout itemRightIcon;
    @NonNull
    public final TextView itemRightStatus;
    @NonNull
    public final ConstraintLayout layoutItemViewing;

    protected EndContentsItemVolumePlaceHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView imageviewEndVolumeThumbnail
        , ConstraintLayout itemRightIcon
        , TextView itemRightStatus
        , ConstraintLayout layoutItemViewing
    ) {
        // Receives views that the subclass has already resolved from its mapped array; each field
        // is set once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageviewEndVolumeThumbnail = imageviewEndVolumeThumbnail;
        this.itemRightIcon = itemRightIcon;
        this.itemRightStatus = itemRightStatus;
        this.layoutItemViewing = layoutItemViewing;
    }
    @NonNull
    public static EndContentsItemVolumePlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent view and without attaching, using the default binding
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EndContentsItemVolumePlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_item_volume_place_holder, null, false, bindingComponent);
    }
    @NonNull
    public static EndContentsItemVolumePlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, layout params come from root, and attachToRoot decides whether the new
        // view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EndContentsItemVolumePlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_item_volume_place_holder, root, attachToRoot, bindingComponent);
    }
    public static EndContentsItemVolumePlaceHolderBinding bind(@NonNull View view) {
        // Wraps a view that was inflated elsewhere from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EndContentsItemVolumePlaceHolderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the given view against this layout resource and casts it to
        // this type.
        return (EndContentsItemVolumePlaceHolderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.end_contents_item_volume_place_holder);
    }
}
