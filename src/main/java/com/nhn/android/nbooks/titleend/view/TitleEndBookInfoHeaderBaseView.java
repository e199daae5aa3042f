/*
 * Base header for a title end page. It shows the book thumbnail, the rating text, the like button
 * and the review count, and it builds the main title text. fillContent creates a like controller
 * tied to likeItBtn, requests the current like state and updates the review count unless the page
 * came from a coach mark. requestTitleThumbnail hands the cover URLs to onLoadBookCoverImage and
 * then loads the thumbnail URL. giveStarScoreBtn, giveStarScoreDisableBtn, starScoreTextView and
 * onLoadBookCoverImage are not assigned here, so subclasses must set them before the methods that
 * use them.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.likeit.controller.LikeItSimpleController;
import com.nhn.android.nbooks.likeit.listener.LikeItSimpleOnClickListener;
import com.nhn.android.nbooks.neo.personalization.PersonalizationManager;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ImageUtil;
import old.com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

/**
 * 타이틀 엔드 페이지 헤더 기본 클래스입니다.
 */
public abstract class TitleEndBookInfoHeaderBaseView extends NaverBooksBaseView {
    /** 책 섬네일 */
    private CustomNetworkImageView titleThumbnail;

    private static final String TAG = "TitleEndBookInfoHeaderBaseView";

    /** 별점주기 */
    protected Button giveStarScoreBtn;

    protected Button giveStarScoreDisableBtn;

    /** eBook 평점 */
    protected TextView starScoreTextView;

    /** 독자리뷰 */
    protected Button reviewBtn;

    /** 좋아요 */
    protected Button likeItBtn;

    /** 좋아요 클릭에 따른 컨트롤러 */
    protected LikeItSimpleController likeItController;

    /**
     * At or above this count, the review button shows a fixed string resource in place of the
     * number.
     */
    public static final int MAX_REVIEW_COUNT = 10000;

    private PersonalizationManager personalizationManager;
    /**
     * Bitmap set by the setThumbnailImage overloads and released by recycleThumbnail.
     */
    private Bitmap thumbnail;

    public TitleEndBookInfoHeaderBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFieldVariable();
    }

    public TitleEndBookInfoHeaderBaseView(Context context) {
        super(context);
        initFieldVariable();
    }

    /**
     * 필드 변수 초기화 입니다.
     */
    private void initFieldVariable() {
        titleThumbnail = (CustomNetworkImageView) findViewById(R.id.end_thumb_img);
        personalizationManager = new PersonalizationManager(getContext());

        reviewBtn = (Button) findViewById(R.id.title_end_book_review);
        likeItBtn = (Button) findViewById(R.id.title_end_like_it);
    }

    /**
     * 타이틀 엔드 서브 클래스에서 마지막 선택한 장르를 설정하는 메서드.
     * 
     * @param serviceType
     *            서비스 타입
     */
    public void setLastGenre(String serviceType, int lastGnr1Seq) {
        personalizationManager.setLastGenreNo(serviceType, lastGnr1Seq);
    }

    public void recycleThumbnail() {
        // The field is nulled after recycle, so a second call does not recycle the same bitmap
        // again.
        titleThumbnail.setDefaultImageResId(R.drawable.end_thumnail_dum);
        if (thumbnail != null) {
            thumbnail.recycle();
            thumbnail = null;
        }
    }

    /**
     * thumbnail 이미지 설정입니다.
     * 
     * @param path
     *            - thumbnail 다운로드 경로
     */
    protected void requestTitleThumbnail(String path, String bgPath) {
        requestTitleThumbnail(path, bgPath, true);
    }

    /**
     * This callback is called without a null check in requestTitleThumbnail, so it must be
     * assigned before that call.
     */
    protected OnLoadBookCoverImage onLoadBookCoverImage;

    /**
     * thumbnail 이미지 설정입니다.
     */
    protected void requestTitleThumbnail(String path, String bgPath, boolean isHightAlpha) {

        // The cover and background URLs go to the callback before the thumbnail's own URL is set.
        onLoadBookCoverImage.onLoad(path, bgPath, isHightAlpha);
        if (titleThumbnail != null) {
            titleThumbnail.setImageUrl(path, VolleySingleton.getInstance().getImageLoader());
        }
    }

    /**
     * thumbnail 이미지 설정입니다. 경로의 이미지를 디코딩하여 표시한다.
     */
    private void setThumbnailImage(String path) {
        if (TextUtils.isEmpty(path)) {
            DebugLogger.w(TAG, "path is empty.");
            return;
        }

        thumbnail = ImageUtil.decode(path);

        if (thumbnail != null) {
            if (titleThumbnail != null)
                titleThumbnail.setImageBitmap(thumbnail);
        }
    }

    /**
     * thumbnail 이미지 설정입니다. 전달된 Bitmap 을 표시한다.
     */
    private void setThumbnailImage(Bitmap bitmap) {
        if (bitmap == null) {
            DebugLogger.w(TAG, "bitmap is null.");
            return;
        }

        thumbnail = bitmap;

        if (thumbnail != null) {
            if (titleThumbnail != null)
                titleThumbnail.setImageBitmap(thumbnail);
        }
    }

    public void setStarScore(String starScore) {
        // Empty or unparsable input leaves 0. With one decimal, "7" shows as "7.0" and "abc" as
        // "0.0". String.format uses the default locale, so the decimal separator may differ by
        // device.
        float starPoint = 0;
        try {
            if (!TextUtils.isEmpty(starScore)) {
                starPoint = Float.valueOf(starScore);
            }

        } catch (NumberFormatException e) {
            DebugLogger.w(TAG, "setStarScore() " + e.getMessage());
        }

        starScoreTextView.setText(String.format("%.1f", starPoint));
    }

    public void setEnabledStarRatingButton(boolean isEnabled, String serviceType) {
        giveStarScoreBtn.setEnabled(isEnabled);

        // For EBOOK the button stays and only its text changes. For any other type it is hidden
        // and the disabled button is shown. Passing true re-enables the button but restores
        // neither its text nor its visibility.
        if (!isEnabled) {

            if (NaverBooksServiceType.EBOOK.toString().equals(serviceType)) {
                giveStarScoreBtn.setText(getResources().getString(R.string.already_join_star_rating));
            } else {
                giveStarScoreBtn.setVisibility(View.GONE);
                giveStarScoreDisableBtn.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 데이터가 셋팅 되었을 경우 UI 에 대한 세팅이 필요한 값들
     *
     * @param detailContent
     *            타이틀 상세 정보
     */
    public void fillContent(DetailContent detailContent, PurchaseMode purchaseMode, boolean isLocalFile,
                            OnLoadBookCoverImage onLoadBookCoverImage) {
        fillContent(detailContent, purchaseMode, isLocalFile, onLoadBookCoverImage, false);
    }

    public void fillContent(DetailContent detailContent, PurchaseMode purchaseMode, boolean isLocalFile,
            OnLoadBookCoverImage onLoadBookCoverImage, boolean isCoachMarkReferer) {

        // A new controller and click listener are created on each call, replacing those from
        // earlier calls.
        likeItController = new LikeItSimpleController(getContext(), likeItBtn);
        LikeItSimpleOnClickListener likeItSimpleOnClickListener = new LikeItSimpleOnClickListener(
                detailContent.content.id, likeItController, getActivity());
        likeItBtn.setOnClickListener(likeItSimpleOnClickListener);

        likeItController.requestLikeIt(ServerAPIConstants.APItype.likeItContent, detailContent.content.id);

        if (isCoachMarkReferer == false) {
            updateReviewCount(detailContent.commentCount);
        }
    }

    public void updateReviewCount(int commentCount) {
        // A count of zero or less leaves the button text unchanged. For example, 12000 shows the
        // max string and 999 is passed to formatCurrency.
        if (commentCount > 0) {

            String reviewCount;

            if (commentCount >= MAX_REVIEW_COUNT) {
                reviewCount = getContext().getResources().getString(R.string.title_about_review_max);
            } else {
                reviewCount = StringUtils.formatCurrency(commentCount);
            }

            if (reviewBtn != null) {
                reviewBtn.setText(reviewCount);
            }
        }
    }

    /** 제목을 설정하고 모바일 전용 표시와 성인물 아이콘을 붙인다. */
    protected void setMainTitle(TextView mainTitleTextView, String title, int restrictedAge, boolean isMobileOnly) {
        StringBuffer sb = new StringBuffer();
        // For age 19, a "- " placeholder is put in front, and addAdultIconOnTitle later draws the
        // icon over character 0.
        if (19 == restrictedAge) {
            sb.append("- ");
        }
        sb.append(title);

        Spannable sp = null;

        if (isMobileOnly) {
            sb.append(" ").append(getResources().getString(R.string.title_end_mobile_only));
            mainTitleTextView.setText(sb);
            sp = (Spannable) mainTitleTextView.getText();

            // The size and color spans cover the last six characters of the text, which is where
            // the appended suffix ends.
            int start = sb.length() - 6;
            sp.setSpan(new AbsoluteSizeSpan(14, true), start, sb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color._255_128_51)), start, sb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            mainTitleTextView.setText(sb);
            sp = (Spannable) mainTitleTextView.getText();
        }

        addAdultIconOnTitle(sp, restrictedAge);
    }

    /**
     * 성인물 아이콘을 제목에 붙여준다.
     * 
     * @param sp
     * @param restrictedAge
     */
    private void addAdultIconOnTitle(Spannable sp, int restrictedAge) {
        if (19 == restrictedAge) {
            Drawable imageDrawable = getResources().getDrawable(R.drawable.v2_img_adult);
            // The top bound starts at 5 rather than 0, which shifts where the icon is drawn
            // against the text baseline.
            imageDrawable.setBounds(0, 5, imageDrawable.getIntrinsicWidth(), imageDrawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(imageDrawable, ImageSpan.ALIGN_BASELINE);
            // The span covers index 0 only, the placeholder dash added by setMainTitle.
            sp.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Subclasses decide which paths to pass to the two-argument and three-argument overloads.
     */
    protected abstract void requestTitleThumbnail();
}
