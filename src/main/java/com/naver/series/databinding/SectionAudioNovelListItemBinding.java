/*
 * Declares the binding for an audio novel list row. It has four typed views (free volume text,
 * main and sub description, thumbnail) and two bindable variables: an AudibleContentsMeta item and
 * an ItemClickHandler. The setters are abstract; the subclass stores each value and schedules a
 * rebind, and the getters return the last value set. The static inflate and bind methods create or
 * wrap a view of R.layout.section_audio_novel_list_item.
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
import com.naver.series.audible.model.AudibleContentsMeta;
import com.naver.series.home.common.ItemClickHandler;

public abstract class SectionAudioNovelListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView freeVolumeNo;
    @NonNull
    public final TextView mainDescription;
    /**
     * Null until setAudibleContents is called; in that case the subclass binds null texts and a
     * null image URL.
     */
    @Bindable
    protected AudibleContentsMeta mAudibleContents;
    @Bindable
    protected ItemClickHandler mItemClickHandler;

    public ItemClickHandler getItemClickHandler() {
        return this.mItemClickHandler;
    }

    public AudibleContentsMeta getAudibleContents() {
        return this.mAudibleContents;
    }
    @NonNull
    public final TextView subDescription;
    @NonNull
    public final ImageView thumbnail;

    public abstract void setAudibleContents(@Nullable AudibleContentsMeta audibleContentsMeta);

    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

    /**
     * The views arrive already resolved. None of them is a nested binding, so there is no
     * contained binding to register.
     */
    protected SectionAudioNovelListItemBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, ImageView imageView) {
        super(obj, view, i);
        this.freeVolumeNo = textView;
        this.mainDescription = textView2;
        this.subDescription = textView3;
        this.thumbnail = imageView;
    }

    @NonNull
    public static SectionAudioNovelListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionAudioNovelListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SectionAudioNovelListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_audio_novel_list_item, viewGroup, z, obj);
    }

    @NonNull
    public static SectionAudioNovelListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionAudioNovelListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the XML root's layout params are not applied until the row is
        // added to a container.
        return (SectionAudioNovelListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_audio_novel_list_item, null, false, obj);
    }

    public static SectionAudioNovelListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SectionAudioNovelListItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast only holds for a view inflated from section_audio_novel_list_item.
        return (SectionAudioNovelListItemBinding) bind(obj, view, R.layout.section_audio_novel_list_item);
    }
}
