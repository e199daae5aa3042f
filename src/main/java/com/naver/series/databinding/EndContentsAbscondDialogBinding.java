/*
 * Typed binding for the end_contents_abscond_dialog layout. It exposes the title and message text
 * views, the header container, the close text and a divider view as final fields. It also holds
 * two bindable strings, title and message. The static bind and inflate methods give this layout's
 * id to ViewDataBinding and use the default component when none is passed. The subclass decides
 * how each string is rendered into its view.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class EndContentsAbscondDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final ConstraintLayout layoutAbscondDialogHeader;
    @NonNull
    public final TextView messageList;
    @NonNull
    public final TextView tvAbscondDialogClose;
    @NonNull
    public final View viewAbscondDialogDivider;

    /**
     * Rendered into messageList by the subclass. It can stay null, and the getter returns it as
     * stored.
     */
    @Bindable
    protected String message;

    /**
     * Rendered into dialogTitle by the subclass. It stays null until setTitle is called.
     */
    @Bindable
    protected String title;

    /**
     * The subclass passes these from mapped indices: dialogTitle 1, header 3, messageList 2, close
     * text 5 and divider 4.
     */
    protected EndContentsAbscondDialogBinding(Object obj, View view, int localFieldCount, TextView dialogTitle, ConstraintLayout layoutAbscondDialogHeader, TextView messageList, TextView tvAbscondDialogClose, View viewAbscondDialogDivider) {
        super(obj, view, localFieldCount);
        this.dialogTitle = dialogTitle;
        this.layoutAbscondDialogHeader = layoutAbscondDialogHeader;
        this.messageList = messageList;
        this.tvAbscondDialogClose = tvAbscondDialogClose;
        this.viewAbscondDialogDivider = viewAbscondDialogDivider;
    }

    public static EndContentsAbscondDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EndContentsAbscondDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getMessage() {
        return this.message;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    /**
     * Each setter only marks its own dirty bit, so setting the message does not redraw the title.
     */
    public abstract void setMessage(@Nullable String str);

    public abstract void setTitle(@Nullable String str);

    @Deprecated
    public static EndContentsAbscondDialogBinding bind(@NonNull View view, @Nullable Object obj) {
        return (EndContentsAbscondDialogBinding) ViewDataBinding.bind(obj, view, R.layout.end_contents_abscond_dialog);
    }

    @Deprecated
    @NonNull
    public static EndContentsAbscondDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the root is left unattached for the caller to place, for
        // example as dialog content.
        return (EndContentsAbscondDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.end_contents_abscond_dialog, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static EndContentsAbscondDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (EndContentsAbscondDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.end_contents_abscond_dialog, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static EndContentsAbscondDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default component, so callers need not pass a DataBindingComponent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
