/*
 * Footer view with a collapsible company-information panel and a set of links. init attaches this
 * listener to each link view, and onClick dispatches by view id. One handler toggles the panel and
 * swaps the arrow drawable on the toggle text. Every other handler starts HelperWebView with a
 * fixed address in the "url" extra, using the hosting activity from getActivity. Two setters
 * change only the top or bottom padding of the inner footer container. init runs after the
 * superclass constructor, so its lookups see whatever children that constructor has put into the
 * view.
 */
package com.naver.android.books.v2.customviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.HelperWebView;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class CommonFooterView extends NaverBooksBaseView implements View.OnClickListener {

    /**
     * Holds the arrow drawable most recently put on the toggle text. It is reloaded from resources
     * on every toggle.
     */
    private Drawable companyInformationOpnerDrawable;
    private View companyInformationView;

    /**
     * The open drawable is shown while the panel is collapsed, and the close drawable while it is
     * visible.
     */
    private final int companyInformationOpenDrawbleId = R.drawable.v2_img_common_footer_company_info_open;
    private final int companyInformationCloseDrawbleId = R.drawable.v2_img_common_footer_company_info_close;

    public CommonFooterView(Context context) {
        super(context);
        init();
    }

    public CommonFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_common_footer_layout;
    }

    /**
     * Each id wired here must also have a case in onClick, or tapping it does nothing. The panel
     * view is cached because every toggle reads its visibility.
     */
    private void init() {
        companyInformationView = findViewById(R.id.common_footer_company_information);
        findViewById(R.id.common_footer_company_information_open_textview).setOnClickListener(this);

        findViewById(R.id.common_footer_naver_books_customer_center).setOnClickListener(this);
        findViewById(R.id.common_footer_access_terms).setOnClickListener(this);
        findViewById(R.id.common_footer_bug_report).setOnClickListener(this);
        findViewById(R.id.common_footer_payment_theft_report).setOnClickListener(this);
        findViewById(R.id.common_footer_naver_corp).setOnClickListener(this);
        findViewById(R.id.common_footer_company_business_number_confirm).setOnClickListener(this);
        findViewById(R.id.common_footer_privacy_statement).setOnClickListener(this);
        findViewById(R.id.common_footer_navermobile_privacy_statement).setOnClickListener(this);
    }

    /**
     * At API 21 and below this uses the theme-less getDrawable(int). Above that it passes the
     * context theme, so theme attributes inside the drawable resolve.
     */
    private Drawable getDrawable(int resourceId) {
        return android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP ? getResources()
                .getDrawable(resourceId) : getResources().getDrawable(resourceId, getContext().getTheme());

    }

    /**
     * Only the GONE state opens the panel. VISIBLE and INVISIBLE both collapse it to GONE.
     */
    private void OnClickCompanyInformationOpner(View view) {

        if (companyInformationView.getVisibility() == View.GONE) {
            companyInformationOpnerDrawable = getDrawable(companyInformationCloseDrawbleId);
            companyInformationView.setVisibility(View.VISIBLE);
        } else {
            companyInformationOpnerDrawable = getDrawable(companyInformationOpenDrawbleId);
            companyInformationView.setVisibility(View.GONE);
        }

        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
        // intrinsic size first. Without this the arrow would have empty bounds and not show. The
        // arrow goes in the right slot, and the other three slots are cleared.
        companyInformationOpnerDrawable.setBounds(0, 0, companyInformationOpnerDrawable.getIntrinsicWidth(),
                companyInformationOpnerDrawable.getIntrinsicHeight());
        ((TextView) view).setCompoundDrawables(null, null, companyInformationOpnerDrawable, null);

    }

    /**
     * Each link handler follows the same steps: build an explicit intent for HelperWebView, put
     * the page address under the "url" key, and start it from the hosting activity.
     */
    private void OnClickCustomerCenter(View view) {
        Intent callIntent = new Intent(getActivity(), HelperWebView.class);
        callIntent.putExtra("url",
                "https://m.help.portal.example/support/service/main.nhn?serviceNo=5629");
        getActivity().startActivity(callIntent);
    }

    private void OnClickAccessTerms(View view) {
        Intent callIntent = new Intent(getActivity(), HelperWebView.class);
        callIntent.putExtra("url", "http://m.pay.portal.example/mobile/provision");
        getActivity().startActivity(callIntent);

    }

    private void OnClickBugReport(View view) {
        Intent callIntent = new Intent(getActivity(), HelperWebView.class);
        callIntent.putExtra("url",
                "https://m.help.portal.example/support/issue/report.nhn?serviceNo=5629");
        getActivity().startActivity(callIntent);
    }

    private void OnClickPaymentTheftReport(View view) {
        Intent callIntent = new Intent(getActivity(), HelperWebView.class);
        callIntent.putExtra("url", "https://m.help.pay.portal.example/mailform.nhn");
        getActivity().startActivity(callIntent);
    }

    private void OnClickCompanyBusinessNumber(View view) {
        Intent callIntent = new Intent(getActivity(), HelperWebView.class);
        callIntent
                .putExtra(
                        "url",
                        "http://www.ftc.go.kr/info/bizinfo/communicationView.jsp?apv_perm_no=0000000000000000000&area1=&area2=&currpage=1&searchKey=01&searchVal=example&stdate=&enddate=");
        getActivity().startActivity(callIntent);
    }

    private void OnClickPrivacyStatement(View view) {
        Intent callIntent = new Intent(getActivity(), HelperWebView.class);
        callIntent.putExtra("url", "http://www.portal.example/rules/privacy.html");
        getActivity().startActivity(callIntent);
    }

    private void OnClickNaverMobilePrivacyStatement(View view) {
        Intent callIntent = new Intent(getActivity(), HelperWebView.class);
        callIntent.putExtra("url", "http://www.portal.example/rules/mobile_privacy.html");
        getActivity().startActivity(callIntent);
    }

    /**
     * onClick passes no view to this handler, so it takes none.
     */
    private void OnClickCommonFooterNaverCorp() {
        Intent callIntent = new Intent(getActivity(), HelperWebView.class);
        callIntent.putExtra("url", "http://www.corp.example/ko/index.nhn");
        getActivity().startActivity(callIntent);
    }

    /**
     * A click from any id not listed here falls through the switch with no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_footer_company_information_open_textview:
                OnClickCompanyInformationOpner(view);
                break;
            case R.id.common_footer_naver_books_customer_center:
                OnClickCustomerCenter(view);
                break;
            case R.id.common_footer_access_terms:
                OnClickAccessTerms(view);
                break;
            case R.id.common_footer_bug_report:
                OnClickBugReport(view);
                break;
            case R.id.common_footer_payment_theft_report:
                OnClickPaymentTheftReport(view);
                break;
            case R.id.common_footer_naver_corp:
                OnClickCommonFooterNaverCorp();
                break;
            case R.id.common_footer_company_business_number_confirm:
                OnClickCompanyBusinessNumber(view);
                break;
            case R.id.common_footer_privacy_statement:
                OnClickPrivacyStatement(view);
                break;
            case R.id.common_footer_navermobile_privacy_statement:
                OnClickNaverMobilePrivacyStatement(view);
                break;

        }
    }

    /**
     * Keeps the container's left, top and right padding and replaces only the bottom. The value is
     * in pixels, not dp.
     */
    public void setPaddingCommonFooterBottom(int paddingPixel) {
        findViewById(R.id.common_footer).setPadding(findViewById(R.id.common_footer).getPaddingLeft(),
                findViewById(R.id.common_footer).getPaddingTop(), findViewById(R.id.common_footer).getPaddingRight(),
                paddingPixel);
    }

    /**
     * Keeps the left, right and bottom padding and replaces only the top, in pixels.
     */
    public void setPaddingCommonFooterTop(int paddingPixel) {
        findViewById(R.id.common_footer).setPadding(findViewById(R.id.common_footer).getPaddingLeft(), paddingPixel,
                findViewById(R.id.common_footer).getPaddingRight(), findViewById(R.id.common_footer).getPaddingBottom());
    }
}
