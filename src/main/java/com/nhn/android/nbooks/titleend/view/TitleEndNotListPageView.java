/*
 * Title-end page for content without a volume list. It keeps its own TitleEndListPageModel holding
 * the detail content, fills a header view and a synopsis area from that content, and forwards
 * button and progress calls to the header. A star rating is sent through RequestHelper with this
 * view as the listener. The result returns through onListCompleted, updates the header score,
 * disables the rating button and records the score on the stored content.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.entry.StarRating;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.StarRatingWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.TitleEndListPageModel;
import com.nhn.android.nbooks.utils.DebugLogger;

public class TitleEndNotListPageView extends TitleEndBaseView implements IContentListListener {

    private static final String TAG = "TitleEndNotListPageView";

    private TitleEndListPageModel listPageModel;
    private TitleEndBookInfoNotListHeaderView headerView;

    public TitleEndNotListPageView(Context context) {
	super(context);
	init();
    }

    public TitleEndNotListPageView(Context context, AttributeSet attrs) {
	super(context, attrs);
	init();
    }

    private void init() {
	// Each instance gets a fresh model of its own. The header is found once here and reused by
	// every forwarding method below.
	listPageModel = new TitleEndListPageModel();
	headerView = (TitleEndBookInfoNotListHeaderView) findViewById(R.id.header_view);
    }

    @Override
    protected int getLayoutResourceId() {
	return R.layout.title_end_not_list_page;
    }

    @Override
    public void setListFailPageViewListener(IContentListListener contentListListener) {
	super.setListFailPageViewListener(contentListListener);
    }

    public TitleEndListPageModel getPageModel() {
	return listPageModel;
    }

    public void setDetailContent(DetailContent detailContent) {
	// Null input changes nothing. Otherwise the content is stored in the model, the title and
	// header are filled, and the synopsis shows the publicity phrase or, when that is null or
	// empty, the none view.
	if (detailContent != null) {
	    listPageModel.setDetailContent(detailContent);
	    setTitle(detailContent.content.title);
	    headerView.fillContent(detailContent);

	    TextView synopInfo = (TextView) findViewById(R.id.title_end_synop_info);
	    TextView synopInfoNone = (TextView) findViewById(R.id.title_end_synop_info_none);

	    if (TextUtils.isEmpty(detailContent.publicityPhraseContent)) {
		synopInfo.setVisibility(View.GONE);
		synopInfoNone.setVisibility(View.VISIBLE);
	    } else {
		synopInfo.setVisibility(View.VISIBLE);
		synopInfoNone.setVisibility(View.GONE);
		synopInfo.setText(detailContent.publicityPhraseContent);
	    }
	}

    }

    public void setOnBtnClickListener(ITitleEndBtnClickListener onBtnClickListener) {
	headerView.setOnBtnClickListener(onBtnClickListener);
    }

    public int getButtonState() {
	return headerView.getButtonState();
    }

    public void setButtonState(int state) {
	headerView.setButtonState(state);
    }

    public void setProgress(int progress) {
	headerView.setProgress(progress);
    }

    /**
     * 별점주기 후 처리
     * 
     * @param requestContentId
     *            컨텐츠 아이디
     * @param starScore
     *            별점
     * 
     * @see {@link #onReceiveStarRating()}
     */
    public void requestGiveStarRating(int requestContentId, int starScore, String tabType) {
	// The content id and the service type string come in as arguments rather than from stored
	// fields.
	RequestHelper.requestAddStarRating(requestContentId, starScore, tabType, this);
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
	DebugLogger.d(TAG, "onListCompleted");
	super.onListCompleted(worker, request);
	// Only star-rating results get handling of their own here; other workers go only to the base
	// class.
	if (worker instanceof StarRatingWorker) {
	    StarRating starRating = (StarRating) request.getResult();
	    onReceiveStarRating(starRating);
	}
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
	super.onListFailed(worker);
    }

    /**
     * 별점 처리
     * 
     * @param starRating
     *            별점
     */
    protected void onReceiveStarRating(StarRating starRating) {
	// A null rating leaves everything as it is. Otherwise the header shows the new score with its
	// rating button disabled. If a detail content has been set, its point is set and its point
	// flag is turned on.
	if (starRating != null) {
	    headerView.setStarScore(starRating.score);
	    headerView.setEnabledStarRatingButton(false);
	    DetailContent detailContentData = listPageModel.getDetailContent();
	    if (detailContentData != null) {
		detailContentData.content.setPoint(starRating.score);
		detailContentData.content.setPointYn(true);
	    }
	}
    }
}
