/*
 * Turns a benefit list item layout into a binding that holds its banner image, its participation
 * text and a new-badge image; the root layout doubles as the banner root. Callers either use
 * inflate, which creates the layout and passes it to bind, or call bind on a view they already
 * have. bind looks up each required child in a fixed order and fails with the resource name of the
 * first one that is missing.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

/**
 * View binding for a benefit list item. The root view also serves as benefitBannerRoot.
 */
public final class ItemBenefitListBinding implements ViewBinding {

    @NonNull
    public final ImageView benefitBannerImage;
    @NonNull
    public final RoundConstraintLayout benefitBannerRoot;
    @NonNull
    public final TextView eventParticipationText;
    @NonNull
    public final ImageView icNew;
    @NonNull
    private final RoundConstraintLayout rootView;

    private ItemBenefitListBinding(@NonNull RoundConstraintLayout rootView2, @NonNull ImageView benefitBannerImage2, @NonNull RoundConstraintLayout benefitBannerRoot2, @NonNull TextView eventParticipationText2, @NonNull ImageView icNew2) {
        this.rootView = rootView2;
        this.benefitBannerImage = benefitBannerImage2;
        this.benefitBannerRoot = benefitBannerRoot2;
        this.eventParticipationText = eventParticipationText2;
        this.icNew = icNew2;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBenefitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, so bind receives the item's own root rather than
        // the parent. Passing attachToParent true requires a non-null parent, because the view is
        // then added to it.
        View root = inflater.inflate(R.layout.item_benefit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBenefitListBinding bind(@NonNull View rootView2) {
        // id always holds the resource currently being searched for, so the exception below names
        // exactly the missing child. For example, if the banner image exists but
        // event_participation does not, the message names event_participation.
        int id = R.id.benefit_banner_image;
        ImageView benefitBannerImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.benefit_banner_image);
        if (benefitBannerImage2 != null) {
            // The root is cast rather than looked up, so benefitBannerRoot and the value returned
            // by getRoot are the same object.
            RoundConstraintLayout benefitBannerRoot2 = (RoundConstraintLayout) rootView2;
            id = R.id.event_participation;
            TextView eventParticipationText2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.event_participation);
            if (eventParticipationText2 != null) {
                id = R.id.ic_new;
                ImageView icNew2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ic_new);
                if (icNew2 != null) {
                    return new ItemBenefitListBinding((RoundConstraintLayout) rootView2, benefitBannerImage2, benefitBannerRoot2, eventParticipationText2, icNew2);
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the integer id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
