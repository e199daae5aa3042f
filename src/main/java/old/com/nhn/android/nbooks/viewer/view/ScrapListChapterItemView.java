/*
 * Header row for the scrap list that inflates its layout through the base view, keeps its text
 * view, and shows the given title or hides the text when there is no title.
 */
package old.com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.naver.series.R;

import old.com.nhn.android.nbooks.NaverBooksBaseView;

public class ScrapListChapterItemView extends NaverBooksBaseView {

    private TextView headerText;

    public ScrapListChapterItemView(final Context context) {

        super(context);
        inflateLayout();
    }

    @Override
    protected int getLayoutResourceId() {

        return R.layout.scraplist_item_header;
    }

    public void setHeaderText(final String title, final int chapternIndex) {

        // A null or empty title hides the text. The other branch sets VISIBLE again, so text
        // hidden earlier comes back when a title is given.
        if (TextUtils.isEmpty(title)) {
            headerText.setVisibility(View.GONE);
        } else {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(title);
        }
    }

    private void inflateLayout() {

        headerText = (TextView)findViewById(R.id.scraplist_item_header_text);
    }
}
