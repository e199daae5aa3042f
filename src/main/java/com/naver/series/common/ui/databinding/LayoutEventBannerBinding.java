package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.core.ui.widget.RoundImageView;

public final class LayoutEventBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bannerContainer;

    /**
     * The same object as rootView, kept as a public field alongside the private one.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView copyrightText;

    @NonNull
    public final RoundConstraintLayout eventBadge;

    @NonNull
    public final TextView eventParticipation;

    @NonNull
    public final TextView eventRemain;

    @NonNull
    public final RoundImageView foregroundImageViewBook;

    @NonNull
    public final RoundImageView foregroundImageViewCharacter;

    @NonNull
    public final TextView mainDescriptionText;

    @NonNull
    public final RoundConstraintLayout smallBannerBackground;

    @NonNull
    public final ConstraintLayout smallBannerTextSection;

    @NonNull
    public final TextView subDescriptionText;

    /**
     * Only bind calls this, after every lookup has returned non-null, so all public fields are
     * safe to dereference without checks.
     */
    private LayoutEventBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bannerContainer,
            @NonNull ConstraintLayout rootContainer,
            @NonNull TextView copyrightText,
            @NonNull RoundConstraintLayout eventBadge,
            @NonNull TextView eventParticipation,
            @NonNull TextView eventRemain,
            @NonNull RoundImageView foregroundImageViewBook,
            @NonNull RoundImageView foregroundImageViewCharacter,
            @NonNull TextView mainDescriptionText,
            @NonNull RoundConstraintLayout smallBannerBackground,
            @NonNull ConstraintLayout smallBannerTextSection,
            @NonNull TextView subDescriptionText) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.rootContainer = rootContainer;
        this.copyrightText = copyrightText;
        this.eventBadge = eventBadge;
        this.eventParticipation = eventParticipation;
        this.eventRemain = eventRemain;
        this.foregroundImageViewBook = foregroundImageViewBook;
        this.foregroundImageViewCharacter = foregroundImageViewCharacter;
        this.mainDescriptionText = mainDescriptionText;
        this.smallBannerBackground = smallBannerBackground;
        this.smallBannerTextSection = smallBannerTextSection;
        this.subDescriptionText = subDescriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEventBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to give the root layout parameters; attachToRoot stays false and
        // the root is added below only when attachToParent is true. A true flag with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_event_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEventBannerBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when a lookup fails it names exactly the view that was
        // not found.
        int id;
        // A failed lookup breaks out of this labeled block to the throw, skipping the constructor.
        // The checks are ordered, so only the first missing id is reported.
        missingId: {
            id = R.id.banner_container;
            ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            // The root is cast directly. This happens after the banner container lookup, so a
            // missing container is reported before a wrong root type could throw
            // ClassCastException.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.copyright_text;
            TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
            if (copyrightText == null) {
                break missingId;
            }

            id = R.id.event_badge;
            RoundConstraintLayout eventBadge = ViewBindings.findChildViewById(rootView, id);
            if (eventBadge == null) {
                break missingId;
            }

            id = R.id.event_participation;
            TextView eventParticipation = ViewBindings.findChildViewById(rootView, id);
            if (eventParticipation == null) {
                break missingId;
            }

            id = R.id.event_remain;
            TextView eventRemain = ViewBindings.findChildViewById(rootView, id);
            if (eventRemain == null) {
                break missingId;
            }

            id = R.id.foreground_image_view_book;
            RoundImageView foregroundImageViewBook = ViewBindings.findChildViewById(rootView, id);
            if (foregroundImageViewBook == null) {
                break missingId;
            }

            id = R.id.foreground_image_view_character;
            RoundImageView foregroundImageViewCharacter = ViewBindings.findChildViewById(rootView, id);
            if (foregroundImageViewCharacter == null) {
                break missingId;
            }

            id = R.id.main_description_text;
            TextView mainDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (mainDescriptionText == null) {
                break missingId;
            }

            id = R.id.small_banner_background;
            RoundConstraintLayout smallBannerBackground = ViewBindings.findChildViewById(rootView, id);
            if (smallBannerBackground == null) {
                break missingId;
            }

            id = R.id.small_banner_text_section;
            ConstraintLayout smallBannerTextSection = ViewBindings.findChildViewById(rootView, id);
            if (smallBannerTextSection == null) {
                break missingId;
            }

            id = R.id.sub_description_text;
            TextView subDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (subDescriptionText == null) {
                break missingId;
            }

            // rootView is cast again here and passed with rootContainer, so the private and public
            // root fields hold the same view.
            return new LayoutEventBannerBinding((ConstraintLayout) rootView,
                    bannerContainer,
                    rootContainer,
                    copyrightText,
                    eventBadge,
                    eventParticipation,
                    eventRemain,
                    foregroundImageViewBook,
                    foregroundImageViewCharacter,
                    mainDescriptionText,
                    smallBannerBackground,
                    smallBannerTextSection,
                    subDescriptionText);
        }
        // For example, if only sub_description_text is missing, every earlier lookup succeeds, id
        // still holds R.id.sub_description_text, and the message ends with
        // package:id/sub_description_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
