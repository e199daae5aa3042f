/*
 * A floating banner that shows one banner picked at random from a list, slides in and out as the
 * list scrolls, and opens the banner's target on click. setBanners stores the list.
 * updateFloatingBanner picks one banner and fills either the full image layout or the text and
 * image layout. onScroll decides between show and hide. show and hide do nothing until a banner
 * has been picked, and the picked index is kept for the click log.
 */
package com.naver.android.books.v2.home.genre;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.naver.android.books.v2.home.EventTargetMover;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.HomeBanner;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;
import java.util.Random;

public class HomeGenreBannerView extends RelativeLayout implements View.OnClickListener {

    private ImageView topline;
    private ImageView bottomline;
    private ImageView background;
    private CustomNetworkImageView cover;
    private TextView copy;


    private View textImageBannerLayout;
    private CustomNetworkImageView fullImageBanner;

    private HomeBanner banner;
    /**
     * Index of the current banner in floatingBanners, sent with the click log.
     */
    private int position;

    private List<HomeBanner> floatingBanners;

    private NaverBooksServiceType serviceType;
    private RunBy runBy;

    public HomeGenreBannerView(Context context) {
        super(context);
        inflate();
    }

    public HomeGenreBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public void show() {
        if (banner != null) {
            setVisibility(View.VISIBLE);
            // Starts one view height below its place and slides up over one second; fill-after
            // keeps it at the end position.
            TranslateAnimation animation = new TranslateAnimation(0, 0, getHeight(), 0);
            animation.setDuration(1000);
            animation.setFillAfter(true);
            startAnimation(animation);
            setClickable(true);
        }
    }

    public void hide() {
        if (banner != null) {
            // Slides down by its own height and stays there; visibility stays VISIBLE and only
            // clickability is turned off.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, getHeight());
            animation.setDuration(1000);
            animation.setFillAfter(true);
            startAnimation(animation);
            setClickable(false);
        }
    }

    public void setBanners(List<HomeBanner> banners) {
        this.floatingBanners = banners;
    }

    public void updateFloatingBanner() {
        // A null or empty list leaves the current banner unchanged.
        if (floatingBanners != null && floatingBanners.size() != 0) {
            Random random = new Random();
            // The index is uniform in [0, size); with three banners it is 0, 1 or 2.
            int randomNumber = random.nextInt(floatingBanners.size());
            HomeBanner targetBanner = floatingBanners.get(randomNumber);
            setPosition(randomNumber);
            setBanner(targetBanner);
        }
    }

    public void setServiceType(NaverBooksServiceType serviceType, RunBy runBy) {
        this.serviceType = serviceType;
        this.runBy = runBy;
    }

    private HomeBanner getBanner() {
        return banner;
    }

    private void setTextImageBanner() {
        // Age-restricted banners get the restricted placeholder and never load their remote
        // thumbnail.
        AgeRestrictionChecker checker = new AgeRestrictionChecker(banner.ageRestrictionType, false);

        int coverDefaultResourceId = 0;
        if (checker.isAgeRestriction()) {
            coverDefaultResourceId = R.drawable.list_thumnail_19;
        } else {
            coverDefaultResourceId = R.drawable.v2_img_defaultimg_106;
        }

        int color = 0;
        // "#E6" plus a six-digit RGB string gives #AARRGGBB with alpha 0xE6 (230 of 255); for
        // "336699" that is #E6336699. If Color.parseColor rejects the text, color stays 0, which
        // is fully transparent.
        try { color = Color.parseColor("#E6" + banner.backgroundColor); } catch (IllegalArgumentException e) { }

        background.setImageDrawable(new ColorDrawable(color));
        // The previous cover's bitmap and URL are reset before the placeholder and the new URL are
        // applied.
        cover.setLocalImageBitmap(null);
        cover.setImageUrl(null, VolleySingleton.getInstance().getImageLoader());
        cover.setBackgroundColor(color);
        cover.setLocalImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), coverDefaultResourceId));
        if (!checker.isAgeRestriction()) {
            // The remote image is loaded over the placeholder only for unrestricted banners.
            cover.setImageUrl(banner.thumbnailImageURL, VolleySingleton.getInstance().getImageLoader());
        }
        copy.setText(banner.copyPhrase);

        textImageBannerLayout.setVisibility(VISIBLE);
        fullImageBanner.setVisibility(GONE);
    }

    private void setFullImageBanner() {
        fullImageBanner.setImageUrl(banner.thumbnailImageURL, VolleySingleton.getInstance().getImageLoader());

        textImageBannerLayout.setVisibility(GONE);
        fullImageBanner.setVisibility(VISIBLE);
    }

    private void setBanner(HomeBanner targetBanner) {
        banner = targetBanner;
        // Only FULL_IMAGE uses the full image layout; TEXT_IMAGE, UNKNOWN and unparseable types
        // all use the text and image layout.
        FloatingBannerType type = FloatingBannerType.getEnum(targetBanner.bannerType);
        if (type == FloatingBannerType.FULL_IMAGE) {
            setFullImageBanner();
        } else {
            setTextImageBanner();
        }
    }

    private void inflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated into this view, so the lookups below search its own children.
        inflater.inflate(R.layout.v2_home_genre_floating_banner, this);

        topline = (ImageView) findViewById(R.id.topline);
        bottomline = (ImageView) findViewById(R.id.bottomline);
        background = (ImageView) findViewById(R.id.background);
        cover = (CustomNetworkImageView) findViewById(R.id.cover);
        copy = (TextView) findViewById(R.id.copy);

        textImageBannerLayout = findViewById(R.id.textimage_floating_banner_layout);
        fullImageBanner = (CustomNetworkImageView) findViewById(R.id.fullimage_floating_banner_cover);

        // The divider lines are drawn at 10% opacity.
        ViewHelper.setAlpha(topline, 0.1f);
        ViewHelper.setAlpha(bottomline, 0.1f);

        setOnClickListener(this);
    }

    private int getPosition() {
        return position;
    }

    private void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The context must be an Activity for the cast below, and a banner must already be set
        // because banner.bannerType is read.
        if (getVisibility() == VISIBLE) {
            OnlineStoreNClicks.floatingBanner(serviceType, runBy, getPosition(), FloatingBannerType.getEnum(banner.bannerType));
            EventTargetMover eventTargetMover = new EventTargetMover((Activity) getContext(), null, getBanner(), serviceType, RunBy.ONLINESTORE_LIST_PAGE_VIEW);
            eventTargetMover.move();
        }
    }

    public int onScroll(int pos, int lastItem) {
        // Shows when the first visible item returns to 0 from further down, and hides when it
        // leaves 0. For example, lastItem 3 with pos 0 shows, and lastItem 0 with pos 2 hides. Any
        // other move changes nothing, and pos is returned unchanged.
        if (lastItem > pos && pos == 0) {
            show();
        } else if (lastItem < pos && lastItem == 0) {
            hide();
        }
        return pos;
    }
}
