/*
 * Shows one package event as a list of content packages and runs the buy or lend flow for a chosen
 * package. requestContents opens a progress dialog and asks the server for the event's package
 * list, with this view as listener; onListCompleted sets the title, attaches one header, fills the
 * adapter and scrolls to the focused content. requestPurchase chains several asynchronous steps: a
 * login check, a payment-history check, an optional confirmation dialog, the SelfAuthFilter age
 * check, a payment URL request, and finally the payment web view. One progress dialog spans each
 * chain, and every branch that ends a chain dismisses it.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.CommonFooterView;
import com.naver.android.books.v2.customviews.RatioKeepingWideStandardNetworkImageView;
import com.naver.android.books.v2.onlinestore.adapters.PackageEventContentsListAdapter;
import com.naver.android.books.v2.trailer.TrailerType;
import com.naver.android.books.v2.trailer.TrailerViewerActivity;
import com.naver.android.books.v2.util.CommonServerErrorAlertManager;
import com.naver.android.books.v2.util.CommonServerErrorViewManager;
import com.naver.android.books.v2.util.ErrorMessageManageable;
import com.naver.android.books.v2.util.MACManagerWrapper;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.PaymentWebViewActivity;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.ChargePaymentUrl;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.ContentsPackage;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.entry.EventContentListMetadata;
import com.nhn.android.nbooks.entry.MsgData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.filter.SelfAuthFilter;
import old.com.nhn.android.nbooks.utils.DisplayUtil;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 온라인 스토어에서 묶음 이벤트 콘텐츠 페이지를 보여준다.
 */
public class PackageEventContentListPageView extends NaverBooksBaseView implements IContentListListener, Purchasable {


    /**
     * 이벤트 일련 번호.
     */
    private int eventNo;


    /**
     * 콘텐츠 목록.
     */
    private ListView listView;

    /**
     * 콘텐츠 목록 어댑터.
     */
    private PackageEventContentsListAdapter listAdapter;

    /**
     * 제목 타이틀. 이벤트 제목을 보여준다.
     */
    private TextView titleView;

    /**
     * 배너 이미지.
     */
    private RatioKeepingWideStandardNetworkImageView imageView;


    /**
     * 설명 뷰. 이미지 설명을 글로 대체하기 위해 보여준다.
     */
    private TextView descriptionView;


    /**
     * 목록에서 포커스할 콘텐츠의 아이디
     */
    private int focusContentId;

    /**
     * 각 콘텐츠의 번호를 이용해서, 목록상의 위치를 쉽게 얻을 수 있도록 Map으로 제공된다.
     */
    private Map<Integer, Integer> memberContentsMap;

    /**
     * Both constructors call initFieldVariable only after super returns, so the findViewById
     * lookups there run on an already constructed base view.
     */
    public PackageEventContentListPageView(Context context, AttributeSet attrs, int eventNo, int focusContentId) {
        super(context, attrs);
        initFieldVariable(eventNo, focusContentId);
    }

    public PackageEventContentListPageView(Context context, int eventNo, int focusContentId) {
        super(context);
        initFieldVariable(eventNo, focusContentId);
    }

    /**
     * Stores the event and focus ids and starts with an empty position map. It also builds the two
     * header candidates, the banner image and the description text, which onListCompleted attaches
     * later. The footer is added here, before any adapter is set, because older Android ListView
     * versions reject header and footer views added after setAdapter.
     */
    private void initFieldVariable(int eventNo, int focusContentId) {
        this.eventNo = eventNo;
        this.focusContentId = focusContentId;
        memberContentsMap = new HashMap<Integer, Integer>();


        listView = (ListView) findViewById(R.id.set_event_contents_list_view);
        imageView = new RatioKeepingWideStandardNetworkImageView(getContext());
        descriptionView = new TextView(getContext());

        // AbsListView layout params are used because descriptionView is only ever shown as a list
        // header, full width and as tall as its text.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);


        // The padding is given in dp and converted to pixels: 15 left, 6 top, 13 right and 6
        // bottom.
        descriptionView.setPadding(DisplayUtil.dpToPx(15), DisplayUtil.dpToPx(6), DisplayUtil.dpToPx(13), DisplayUtil.dpToPx(6));
        // The text wraps onto at most 10 lines instead of being cut to a single line.
        descriptionView.setMaxLines(10);
        descriptionView.setGravity(Gravity.CENTER_VERTICAL);
        descriptionView.setSingleLine(false);
        descriptionView.setTextColor(Color.parseColor("#747986"));
        descriptionView.setTextSize(13f);
        descriptionView.setLayoutParams(layoutParams);

        // 콘텐츠 목록 어댑터를 준비한다.
        listAdapter = new PackageEventContentsListAdapter(getActivity(), this);
        // The title id is looked up in the com.naver.epub resource class, not in the app's own R.
        titleView = (TextView) findViewById(com.naver.epub.R.id.title);


        CommonFooterView commonFooterView = new CommonFooterView(getContext());
        commonFooterView.setPaddingCommonFooterTop(0);
        // The footer is added as not selectable, so tapping it does not count as a list item
        // click.
        listView.addFooterView(commonFooterView, null, false);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_set_event_list_layout;
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, final ContentListRequest contentListRequest) {

        // The progress dialog is dismissed before the early return, so it closes even when the
        // response is dropped because the activity is finishing.
        ProgressDialogHelper.dismiss();
        if (worker == null || contentListRequest == null || getActivity().isFinishing()) {
            return;
        }

        if (!TextUtils.isEmpty(contentListRequest.errorCode)) {
            ErrorMessageManageable serverErrorViewManager = new CommonServerErrorViewManager(findViewById(R.id.server_error_view));
            // The server error code arrives as a string and is converted to an Integer before it
            // reaches the error view.
            serverErrorViewManager.show(Integer.valueOf(contentListRequest.errorCode), contentListRequest.errorMsg);
        } else {
            // For this request the extra result holds the event metadata: the title, the banner
            // and image URLs, and the description.
            final EventContentListMetadata contentListMetadata = (EventContentListMetadata) contentListRequest.getEtcResult();
            // 서버에서 받는 문구대로 제목을 보여준다.
            titleView.setText(contentListMetadata.getEventTitle());

            // 트레일러 배너가 있다면 배너를, 없다면 이미지나 설명을 헤더로 보여준다.
            if(!TextUtils.isEmpty(contentListMetadata.getTrailerBannerURL())) {
                imageView.setImageUrl(contentListMetadata.getTrailerBannerURL(), VolleySingleton.getInstance().getImageLoader());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the banner opens the trailer viewer for the event number taken
                        // from the metadata, not from this view's eventNo field.
                        TrailerViewerActivity.runTrailerViewerActivity(getContext(), contentListMetadata.getEventNo(), RunBy.EVENT_CONTENT_LIST_ACTIVITY, TrailerType.EVENT, false);
                    }
                });
                listView.addHeaderView(imageView, null, false);
            } else if(!TextUtils.isEmpty(contentListMetadata.getImageUrl())) {
                imageView.setImageUrl(contentListMetadata.getImageUrl(), VolleySingleton.getInstance().getImageLoader());
                listView.addHeaderView(imageView, null, false);
            } else if(!TextUtils.isEmpty(contentListMetadata.getDescription())) {
                descriptionView.setText(Html.fromHtml(contentListMetadata.getDescription()));
                listView.addHeaderView(descriptionView, null, false);
            } else {
                // When the metadata has nothing to show, an empty view is still added, so every
                // branch adds exactly one header.
                listView.addHeaderView(new View(getContext()), null, false);
            }

            // The position map is built before the adapter gets the entries, so the focus lookup
            // below can use it.
            generateContentsMapping(((EntryList<ContentsPackage>) contentListRequest.getResult()).entries);

            listView.setAdapter(listAdapter);
            // The same result is cast again; the entries are the list of content packages shown
            // one per row.
            final EntryList<ContentsPackage> entryList = (EntryList<ContentsPackage>) contentListRequest.getResult();

            // 콘텐츠 목록 어댑터에 데이터를 넣어주고 새로고침한다.
            listAdapter.setContentList(entryList.entries);
            listAdapter.notifyDataSetChanged();

            // 포커스할 콘텐츠가 있으면 해당 위치를 목록 맨 위로 이동한다.
            if (focusContentId > -1 && memberContentsMap.get(focusContentId) != null) {
                int targetPosition = memberContentsMap.get(focusContentId);
                if (targetPosition >= 0) {
                    targetPosition += listView.getHeaderViewsCount();
                    listView.setSelectionFromTop(targetPosition, 0);
                }
            }
        }
    }

    /**
     * Maps each package id, and each member id in it, to the package's index in entries. A package
     * id is always written, while a member id keeps only the first package that lists it. For
     * example, [A(10: 11, 12), B(20: 12)] gives 10→0, 11→0, 12→0 and 20→1. A null list leaves the
     * map unchanged.
     */
    private void generateContentsMapping(ArrayList<ContentsPackage> entries) {
        if (entries != null) {
            int setPosition = 0;
            for (ContentsPackage contentsPackage : entries) {
                memberContentsMap.put(contentsPackage.contentId, setPosition);
                for (Content content : contentsPackage.memberContentList) {
                    if (!memberContentsMap.containsKey(content.id)) {
                        memberContentsMap.put(content.id, setPosition);
                    }
                }
                setPosition++;
            }
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        // This is the failure path of requestContents. The progress dialog is closed here, and the
        // generic error view is shown only while the activity is still running.
        ProgressDialogHelper.dismiss();
        if (!getActivity().isFinishing()) {
            ErrorMessageManageable serverErrorViewManager = new CommonServerErrorViewManager(findViewById(R.id.server_error_view));
            serverErrorViewManager.showForOnListFailed();
        }
    }

    public void requestContents() {
        ProgressDialogHelper.show(getActivity());
        // The response comes back to this view's onListCompleted or onListFailed.
        RequestHelper.requestPackageEventContentList(eventNo, this);
    }

    /**
     * 이벤트 세트 > 콘텐츠 구매 처리를 한다.
     * 구매 처리 요청을 하기 전에 로그인 상태를 파악한다.
     * 로그인 상태라면 구매 이력을 확인하고
     * 구매 이력이 없는 경우, 빌트인 구매페이지를 열고.
     * 구매 이력이 있는 경우, 알럿을 보여주고 빌트인 구매페이지를 열어준다.
     */
    @Override
    public void requestPurchase(final boolean isToBuyContents, final ContentsPackage setTypeEventContent) {

        // A logged-out user is sent to the login activity, and the purchase is not resumed from
        // here afterwards.
        if (!LogInHelper.getInstance().isLoggedIn()) {
            ((BaseActivity) getActivity()).runLoginActivity(null);
        } else {
            // The payment type sent to the server is BUY when isToBuyContents is true and LEND
            // otherwise.
            String contentsPaymentType;
            if (isToBuyContents) {
                contentsPaymentType = "BUY";
            } else {
                contentsPaymentType = "LEND";
            }

            // Builds the history-check URL from the endpoint plus the query string. For example,
            // contentId 1234 with buy gives "?contentsNo=1234&contentsPaymentType=BUY".
            StringBuilder checkPurchaseUrl = new StringBuilder();
            checkPurchaseUrl.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.checkContentsPackagePaymentHistory));
            checkPurchaseUrl.append("?" + String.format("contentsNo=%d", setTypeEventContent.contentId));
            checkPurchaseUrl.append("&" + String.format("contentsPaymentType=%s", contentsPaymentType));

            // requestMsg reports whether a request was actually issued, and the progress dialog is
            // shown only in that case.
            boolean needToRequest = RequestHelper.requestMsg(checkPurchaseUrl.toString(), new IContentListListener() {
                @Override
                public void onListFailed(AbstractContentListWorker worker) {
                    ProgressDialogHelper.dismiss();
                    new CommonServerErrorAlertManager(getActivity()).showForOnListFailed();
                }

                @Override
                public void onListCompleted(AbstractContentListWorker worker, final ContentListRequest contentListRequest) {
                    // Each early return dismisses the progress dialog that requestPurchase opened.
                    if (worker == null || contentListRequest == null) {
                        ProgressDialogHelper.dismiss();
                        return;
                    }

                    if (!TextUtils.isEmpty(contentListRequest.errorCode)) {
                        ProgressDialogHelper.dismiss();
                        new CommonServerErrorAlertManager(getActivity()).show(Integer.valueOf(contentListRequest.errorCode), contentListRequest.errorMsg);
                        return;
                    }

                    // A null or all-whitespace message means there is no earlier payment, so the
                    // flow goes straight on with the progress dialog still open. Any other text is
                    // shown in a confirmation dialog.
                    MsgData msgData = (MsgData) contentListRequest.getResult();
                    if (msgData.msg == null || msgData.msg.trim().length() == 0) {
                        // 구매 이력이 없으므로, 바로 구매로 진행한다.
                        getChargePaymentUrl(isToBuyContents, setTypeEventContent);
                    } else {
                        ProgressDialogHelper.dismiss();
                        // 구매 이력이 있으므로, 알럿을 보여주고 확인하면 구매로 진행한다.
                        DialogHelper.createPackageContentPurchaseConfirmDialog(getContext(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The progress dialog was dismissed before the confirmation
                                // appeared, so it is shown again for the rest of the chain. The
                                // dialog's other buttons have no listener, so declining simply
                                // ends the flow.
                                ProgressDialogHelper.show(getActivity());
                                getChargePaymentUrl(isToBuyContents, setTypeEventContent);
                            }
                        }, null, null, msgData.msg).show();
                    }
                }
            });

            if (needToRequest) {
                ProgressDialogHelper.show(getActivity());
            }
        }
    }

    /**
     * The self-auth check is made against the package's ageRestrictionType, and the progress
     * dialog opened earlier stays up while it runs.
     */
    private void getChargePaymentUrl(final boolean isToBuyContents, final ContentsPackage setTypeEventContent) {
        // The payment URL is requested only from onPass. onBan ends the flow and only closes the
        // progress dialog.
        SelfAuthFilter selfAuthFilter = new SelfAuthFilter(getActivity(), setTypeEventContent.ageRestrictionType);
        selfAuthFilter.isAccessible(new SelfAuthFilter.CallbackListener() {

            @Override
            public void onPass() {
                requestChargePaymentUrl(isToBuyContents, setTypeEventContent);
            }

            @Override
            public void onBan() {
                ProgressDialogHelper.dismiss();
            }
        });
    }

    /**
     * Asks for a "CONTENTS" payment URL and opens the payment web view with it. The post body
     * repeats the history check's fields in the opposite order, for example
     * "contentsPaymentType=LEND&contentsNo=1234", and passes through MACManagerWrapper before it
     * is sent, together with request code 1007.
     */
    private void requestChargePaymentUrl(final boolean isToBuyContents, final ContentsPackage setTypeEventContent) {
        RequestHelper.requestChargePaymentUrl("CONTENTS", new IContentListListener() {
            @Override
            public void onListFailed(AbstractContentListWorker worker) {
                ProgressDialogHelper.dismiss();
                new CommonServerErrorAlertManager(getActivity()).showForOnListFailed();
            }

            @Override
            public void onListCompleted(AbstractContentListWorker worker, final ContentListRequest contentListRequest) {
                // This is the last step of the chain, so the progress dialog is dismissed on every
                // result here.
                ProgressDialogHelper.dismiss();
                if (worker == null || contentListRequest == null) {
                    return;
                }

                if (!TextUtils.isEmpty(contentListRequest.errorCode)) {
                    new CommonServerErrorAlertManager(getActivity()).show(Integer.valueOf(contentListRequest.errorCode), contentListRequest.errorMsg);
                    return;
                }

                ChargePaymentUrl chargePaymentUrl = (ChargePaymentUrl) contentListRequest.getResult();

                // When the result has no payment URL object, the flow ends silently after the
                // dialog has been dismissed.
                if (chargePaymentUrl != null) {
                    StringBuilder postData = new StringBuilder();
                    String contentsPaymentType;
                    if (isToBuyContents) {
                        contentsPaymentType = "BUY";
                    } else {
                        contentsPaymentType = "LEND";
                    }
                    postData.append(String.format("contentsPaymentType=%s", contentsPaymentType));
                    postData.append("&" + String.format("contentsNo=%d", setTypeEventContent.contentId));

                    PaymentWebViewActivity.runPaymentWebViewActivity(getActivity(), chargePaymentUrl.paymentUrl,
                            MACManagerWrapper.getQueryStringWithStoreInfo(postData.toString()), true, 1007);
                }
            }
        });
    }

}
