/*
 * One row in a table-of-contents list. It shows a ToCItem's title and either its page number or a
 * loading spinner, and it highlights the row when the activity reports it as current. An entry
 * without an href is greyed out, with neither number nor spinner. An entry with an href shows its
 * number once it is greater than zero, and the spinner until then. Both constructors look up the
 * child views straight away.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.epub3.toc.ToCItem;
import com.naver.series.R;

import old.com.nhn.android.nbooks.NaverBooksBaseView;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;

public class PocketViewerEpub3Toc1DepthItemView extends NaverBooksBaseView {
	
    private RelativeLayout layout;
    private TextView titleText;
    private TextView pageNumText;
    private ProgressBar loadingBar;

    /**
     * Custom View를 new Instance로 생성할 경우 쓰인다.
     */
    public PocketViewerEpub3Toc1DepthItemView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Layout을 inflater할 경우(xml에 선언해서 붙일 경우) 쓰인다.
     */
    public PocketViewerEpub3Toc1DepthItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        layout = (RelativeLayout) findViewById(R.id.viewerEpubListItemLayout);
        titleText = (TextView) findViewById(R.id.viewerEpubListItem1depthMainTitle);
        pageNumText = (TextView) findViewById(R.id.viewerEpubListItem1depthPageNum);
        loadingBar = (ProgressBar) findViewById(R.id.tocLoading);
    }

    /**
     * A null item returns before any change, so the row keeps whatever it showed before.
     */
    public void bindItem(ToCItem toc, PocketViewerEpubBaseActivity activity) {
        if (toc == null) {
            return;
        }

        // href가 없는 항목은 흐린 색으로 표시하고 페이지 번호를 숨긴다.
        if (TextUtils.isEmpty(toc.href)) {
            titleText.setTextColor(getResources().getColor(com.naver.epub.R.color._157_161_167));
            pageNumText.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
        } else {
            titleText.setTextColor(getResources().getColor(com.naver.epub.R.color._45_49_55));
            // A page number of zero or less is treated as not yet known and shows the spinner.
            if (toc.getPageNo() > 0 ) {
                loadingBar.setVisibility(View.GONE);
                pageNumText.setVisibility(View.VISIBLE);
                pageNumText.setText(String.valueOf(toc.getPageNo()));
            } else {
                loadingBar.setVisibility(View.VISIBLE);
                pageNumText.setVisibility(View.GONE);
            }
        }
        titleText.setText(toc.title);

        // Without an activity the row always gets the plain background.
        if (activity != null && activity.isCurrentPage(toc.level, false)) {
            layout.setBackgroundResource(com.naver.epub.R.drawable.list_item_focused_bg);
        } else {
            layout.setBackgroundResource(com.naver.epub.R.drawable.list_item_white_bg);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_epub_table_of_content_list_item_1depth;
    }
	
}
