/*
 * A full-screen overlay that shows at most one promotional banner per content type until its
 * memory is cleared. setBanner stores a banner list per type, and show takes the first banner of
 * that type if the type is not yet marked as shown and the banner was not dismissed for good. A
 * banner's identity is its targetKey joined to its thumbnailImageURL, and that key is saved in
 * preferences by the "never" button and checked by show. The three click handlers read
 * currentHomeBanner and currentContentServiceType, so they only work after a show call has set
 * them. clearBannerInfo empties both maps so banners can appear again.
 */
package com.naver.android.books.v2.home.genre;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.RatioKeepingNetworkImageView;
import com.naver.android.books.v2.home.EventTargetMover;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.entry.home.HomeBanner;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeGenreFullBannerView extends LinearLayout {
    protected static final String TAG = "HomeGenreFullBannerView";
    private Context context;
    private RatioKeepingNetworkImageView fullBannerImageView;
    private TextView closeButton;
    private TextView foreverCloseButton;
    private HomeBanner currentHomeBanner;
    private ContentServiceType currentContentServiceType;

    /**
     * Banners per content type as last given to setBanner; show only ever uses the first element
     * of a list.
     */
    private Map<ContentServiceType, List<HomeBanner>> fullBannerMap;
    /**
     * Marks the types whose banner was displayed in this session; a missing entry counts as not
     * shown, because show tests Boolean.TRUE.equals.
     */
    private Map<ContentServiceType, Boolean> shownInfoMap;

    public HomeGenreFullBannerView(Context context) {
        super(context);

        this.context = context;
        inflate();
    }

    public HomeGenreFullBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        inflate();
    }

    /**
     * Returning true also consumes touches that land outside the image and buttons; the children
     * still get their own clicks first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //터치 이벤트를 뒤로 보내지 않하기 위한 처리
        return true;
    }

    private void inflate() {
        // The maps must exist before the layout and listeners are set up, since the listeners and
        // show read them.
        initFields();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.v2_home_genre_full_banner, this);

        fullBannerImageView = (RatioKeepingNetworkImageView) findViewById(R.id.fullBannerImage);
        fullBannerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLogger.d(TAG, "fullBannerImage is clicked..");

                // The cast requires this view to be built with a MainActionBarActivity context;
                // any other context fails here on click.
                EventTargetMover eventTargetMover = new EventTargetMover((MainActionBarActivity) context, ((MainActionBarActivity) context).getSupportFragmentManager(), currentHomeBanner, currentContentServiceType.getServiceType(), RunBy.HOME_FRAGMENT);
                eventTargetMover.move();

                // Only COMIC and NOVEL banner taps are logged; an EBOOK tap still navigates and
                // hides.
                if (currentContentServiceType == ContentServiceType.COMIC)
                    NClicks.getInstance().enqueue("cmn.pbanner", 0, 0);
                else if (currentContentServiceType == ContentServiceType.NOVEL)
                    NClicks.getInstance().enqueue("nmn.pbanner", 0, 0);

                hide();
            }
        });

        closeButton = (TextView) findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentContentServiceType == ContentServiceType.COMIC)
                    NClicks.getInstance().enqueue("cmn.pclose", 0, 0);
                else if (currentContentServiceType == ContentServiceType.NOVEL)
                    NClicks.getInstance().enqueue("nmn.pclose", 0, 0);

                hide();
            }
        });

        foreverCloseButton = (TextView) findViewById(R.id.foreverCloseButton);
        foreverCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLogger.d(TAG, "foreverCloseButton is clicked..");

                switch (currentContentServiceType) {
                    case COMIC:
                        // The saved key is targetKey plus URL, e.g. targetKey "A1" and
                        // thumbnailImageURL "x.jpg" store "A1x.jpg", which show compares against
                        // later.
                        PreferenceHelper.getInstance().setClosedComicHomeFullBannerInfo(currentHomeBanner.targetKey + currentHomeBanner.thumbnailImageURL);
                        NClicks.getInstance().enqueue("cmn.pnever", 0, 0);
                        break;
                    case NOVEL:
                        PreferenceHelper.getInstance().setClosedNovelHomeFullBannerInfo(currentHomeBanner.targetKey + currentHomeBanner.thumbnailImageURL);
                        NClicks.getInstance().enqueue("nmn.pnever", 0, 0);
                        break;
                    case EBOOK:
                        PreferenceHelper.getInstance().setClosedEbookHomeFullBannerInfo(currentHomeBanner.targetKey + currentHomeBanner.thumbnailImageURL);
                        break;
                    default:
                        break;
                }

                hide();
            }
        });
    }

    public void show(ContentServiceType contentsType) {
        DebugLogger.d(TAG, "fullBannerMap.get(contentsType)=" + fullBannerMap.get(contentsType));
        // All three must hold: a list exists for the type, it has at least one banner, and the
        // type has not been shown since the last clear.
        if (fullBannerMap.get(contentsType) != null && fullBannerMap.get(contentsType).size() > 0 && !Boolean.TRUE.equals(shownInfoMap.get(contentsType))){
            // Stored before the dismissal check, so the click handlers act on this banner and type
            // once it is visible.
            currentHomeBanner = fullBannerMap.get(contentsType).get(0);
            currentContentServiceType = contentsType;

            // fullBanner에 대해서 세션에 영구적으로 보이지 않도록 설정한 정보가 있는지 확인
            String closedFullBannerInfo = "";
            // Each type has its own saved dismissal key; other types skip the lookup.
            switch (currentContentServiceType) {
                case COMIC:
                    closedFullBannerInfo = PreferenceHelper.getInstance().getClosedComicHomeFullBannerInfo();
                    break;
                case NOVEL:
                    closedFullBannerInfo = PreferenceHelper.getInstance().getClosedNovelHomeFullBannerInfo();
                    break;
                case EBOOK:
                    closedFullBannerInfo = PreferenceHelper.getInstance().getClosedEbookHomeFullBannerInfo();
                    break;
                default:
                    break;
            }

            // A banner dismissed for good is not marked as shown, so every later show call repeats
            // this check and keeps it hidden.
            if (!closedFullBannerInfo.equals(currentHomeBanner.targetKey + currentHomeBanner.thumbnailImageURL)) {
                // The image loads through Volley's shared ImageLoader, so it may arrive after the
                // view becomes visible.
                fullBannerImageView.setImageUrl(currentHomeBanner.thumbnailImageURL, VolleySingleton.getInstance().getImageLoader());

                setVisibility(View.VISIBLE);

                //반복해서 보이지 않도록 하기 위해 보여준 정보를 다른 메모리에 저장한다(shownInfoMap)
                shownInfoMap.put(contentsType, true);
            }
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Replaces the type's list but keeps its shown mark, so new banners for an already shown type
     * stay hidden until clearBannerInfo runs.
     */
    public void setBanner(ContentServiceType contentsType, List<HomeBanner> fullBanners) {
        DebugLogger.d(TAG, "fullBannerMap.put contentsType=" + contentsType + ", fullBanners=" + fullBanners);
        fullBannerMap.put(contentsType, fullBanners);
    }

    //clearBannerInfo FullBanner를 보여줬는지 저장한 메모리 변수들을 초기화 한다.
    public void clearBannerInfo() {
        DebugLogger.d(TAG, "fullBannerMap clear");
        fullBannerMap.clear();
        shownInfoMap.clear();
    }

    /**
     * Seeding false for the three types acts the same as having no entry, which is the state
     * clearBannerInfo leaves.
     */
    private void initFields() {
        fullBannerMap = new HashMap<ContentServiceType, List<HomeBanner>>();
        shownInfoMap = new HashMap<ContentServiceType, Boolean>();
        shownInfoMap.put(ContentServiceType.NOVEL, false);
        shownInfoMap.put(ContentServiceType.COMIC, false);
        shownInfoMap.put(ContentServiceType.EBOOK, false);
    }
}
