/*
 * Shows a fixed network-error panel at the end of reading. It takes no data, and its only
 * behaviour is narrowing the main block in landscape.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.utils.DisplayUtil;
import com.nhn.android.nbooks.viewer.entry.NextContentInfo;

public class PocketViewerEndNetworkErrorView extends PocketViewerEndBaseView {

    public PocketViewerEndNetworkErrorView(Context context) {
        super(context);
        initialize();
    }

    public PocketViewerEndNetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private LinearLayout mainLayout;

    private void initialize() {
        mainLayout = (LinearLayout) findViewById(R.id.main_content_view);
    }

    @Override
    public void setOpenMode(int openMode) {
        super.setOpenMode(openMode);

        // Applied only when the call happens in landscape with mode 2. The width becomes 280
        // through dpToPx, narrower than the 288 the sibling panels use, and the padding is not
        // changed.
        if (openMode == 2 &&
                mainLayout != null &&
                this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
            params.width = DisplayUtil.dpToPx(280);
            mainLayout.setLayoutParams(params);
        }
    }

    @Override
    protected void fillContent(NextContentInfo content) {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_end_page_network_error_view;
    }
}
