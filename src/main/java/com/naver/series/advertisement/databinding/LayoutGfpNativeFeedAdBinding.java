/*
 * Binds the feed native ad layout, rooted at a GfpNativeAdView, to typed fields for its header,
 * assets container, card, call-to-action text, call-to-action container and icon, and media view.
 * inflate creates the view unattached, optionally adds it to the parent, then calls bind. bind
 * first resolves the header child and binds it through LayoutGfpNativeAdHeaderBinding, then checks
 * the remaining six children one by one. The first missing view ends the chain with a
 * NullPointerException that names its id.
 */
package com.naver.series.advertisement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.series.advertisement.R;

public final class LayoutGfpNativeFeedAdBinding implements ViewBinding {
    public final ConstraintLayout assets;
    public final CardView card;
    public final TextView cta;
    public final ConstraintLayout ctaContainer;
    public final ImageView ctaIcon;
    public final GfpMediaView media;
    public final LayoutGfpNativeAdHeaderBinding nativeAdHeader;
    /**
     * Holds the same object as root, since bind passes the cast root view for both parameters; it
     * gives callers a public typed handle to the ad view alongside getRoot.
     */
    public final GfpNativeAdView nativeAd;
    private final GfpNativeAdView root;

    private LayoutGfpNativeFeedAdBinding(GfpNativeAdView gfpNativeAdView, LayoutGfpNativeAdHeaderBinding layoutGfpNativeAdHeaderBinding, ConstraintLayout constraintLayout, CardView cardView, TextView textView, ConstraintLayout ctaContainerLayout, ImageView imageView, GfpMediaView gfpMediaView, GfpNativeAdView nativeAdView) {
        this.root = gfpNativeAdView;
        this.nativeAdHeader = layoutGfpNativeAdHeaderBinding;
        this.assets = constraintLayout;
        this.card = cardView;
        this.cta = textView;
        this.ctaContainer = ctaContainerLayout;
        this.ctaIcon = imageView;
        this.media = gfpMediaView;
        this.nativeAd = nativeAdView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public GfpNativeAdView getRoot() {
        return this.root;
    }

    public static LayoutGfpNativeFeedAdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false and adding the view afterwards keeps the returned view the inflated root,
        // which bind requires to be a GfpNativeAdView; when attachToParent is true, viewGroup must
        // be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_gfp_native_feed_ad, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutGfpNativeFeedAdBinding bind(View view) {
        int id = R.id.gfp_native_ad;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // The header is bound here, before the other lookups, so if one of the header's
            // children is missing, its own bind throws first and names a header id rather than any
            // later feed id.
            LayoutGfpNativeAdHeaderBinding bind = LayoutGfpNativeAdHeaderBinding.bind(headerView);
            id = R.id.gfp_native_ad_assets;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.gfp_native_ad_card;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                if (cardView != null) {
                    id = R.id.gfp_native_ad_cta;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.gfp_native_ad_cta_container;
                        ConstraintLayout ctaContainerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (ctaContainerLayout != null) {
                            id = R.id.gfp_native_ad_cta_icon;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.gfp_native_ad_media;
                                GfpMediaView gfpMediaView = (GfpMediaView) ViewBindings.findChildViewById(view, id);
                                if (gfpMediaView != null) {
                                    // The cast runs only after all seven lookups succeed; a root
                                    // that is not a GfpNativeAdView throws ClassCastException
                                    // instead of the missing-view exception.
                                    GfpNativeAdView gfpNativeAdView = (GfpNativeAdView) view;
                                    return new LayoutGfpNativeFeedAdBinding(gfpNativeAdView, bind, constraintLayout, cardView, textView, ctaContainerLayout, imageView, gfpMediaView, gfpNativeAdView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried, which is the one whose lookup returned null; for example, if
        // only gfp_native_ad_cta_icon is absent, the message ends with that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
