/*
 * Read-only scrap list that uses the base list layout and ignores checkbox callbacks. A tapped
 * scrap sends its location to scrapListener.onScrapEvent, then calls onListChanged.
 */
package old.com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.naver.series.R;

import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

/**
 * 스크랩 목록 화면
 */
public class ScrapListView extends ScrapBaseListView
{

    public ScrapListView(final Context context, final AttributeSet dummy) {

        super(context, dummy);
        initViews();
    }

    @Override
    public void onItemCheckedChanged(final int checkedCount, final int length, final boolean selected) {

    }

    @Override
    protected int getLayoutResourceId() {

        return R.layout.scrap_base_listview;
    }

    @Override
    protected void onScrapClicked(final View view, final PocketViewerScrap scrap) {

        // Nothing happens for a null scrap or when no listener is set.
        if (scrap != null) {
            if (scrapListener != null) {
                scrapListener.onScrapEvent(scrap.location);
                scrapListener.onListChanged();
            }
        }
    }
}
