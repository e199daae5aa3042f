/*
 * Declares the binding for the comment_editor_fragment layout. It exposes the layout's views as
 * final fields and holds three bindable variables: a focus flag, the current character count and a
 * CommentRegisterViewModel. Its static bind and inflate entry points all end in
 * ViewDataBinding.bind or inflateInternal with R.layout.comment_editor_fragment and cast the
 * result to this type. The getters only read the fields, so writing a variable has to go through
 * the abstract setters, which let the implementation mark it dirty and rebind.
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
import com.naver.series.comment.CommentEditText;
import com.naver.series.comment.CommentRegisterViewModel;

public abstract class CommentEditorFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CommentEditText commentEditor;
    @NonNull
    public final TextView commentIdTextview;
    @NonNull
    public final TextView commentRegister;
    @NonNull
    public final TextView commentTextCount;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout editorContainer;
    /**
     * The variables are boxed, so each stays null until its setter is called, and the getters
     * below return that null as is.
     */
    @Bindable
    protected Boolean isFocus;
    @Bindable
    protected Integer currentCount;
    @Bindable
    protected CommentRegisterViewModel viewModel;

    /**
     * Receives views the subclass has already located. _localFieldCount is how many observable
     * slots the subclass tracks.
     */
    protected CommentEditorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CommentEditText commentEditor, TextView commentIdTextview, TextView commentRegister, TextView commentTextCount, View divider, ConstraintLayout editorContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentEditor = commentEditor;
        this.commentIdTextview = commentIdTextview;
        this.commentRegister = commentRegister;
        this.commentTextCount = commentTextCount;
        this.divider = divider;
        this.editorContainer = editorContainer;
    }

    /**
     * Uses the default DataBindingComponent and expects the root view of an inflated
     * comment_editor_fragment layout.
     */
    public static CommentEditorFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentEditorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Integer getCurrentCount() {
        return currentCount;
    }

    @Nullable
    public Boolean getIsFocus() {
        return isFocus;
    }

    @Nullable
    public CommentRegisterViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The setters are abstract so the implementation can flag the variable dirty and request a
     * rebind; assigning the protected fields directly would skip both steps.
     */
    public abstract void setCurrentCount(@Nullable Integer currentCount);

    public abstract void setIsFocus(@Nullable Boolean isFocus);

    public abstract void setViewModel(@Nullable CommentRegisterViewModel viewModel);

    @Deprecated
    public static CommentEditorFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (CommentEditorFragmentBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.comment_editor_fragment);
    }

    @Deprecated
    @NonNull
    public static CommentEditorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (CommentEditorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comment_editor_fragment, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static CommentEditorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentEditorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add the root view
        // itself.
        return (CommentEditorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comment_editor_fragment, null, false, _bindingComponent);
    }
}
