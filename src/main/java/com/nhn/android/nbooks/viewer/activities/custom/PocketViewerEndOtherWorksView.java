/*
 * Offers two follow-up links at the end of reading: more works by the author and popular books of
 * the same genre. Either fillContent(NextContentInfo) or fillContentByDetailContent passes a genre
 * number and author list into a shared private fillContent. That method stores the genre number as
 * the genre link's tag and, when authors exist, the chosen author name as the author link's tag,
 * so the shared click listener can read them. Only fillContentByDetailContent keeps its input,
 * which can be read later through getDetailContent.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.DetailContent;
import old.com.nhn.android.nbooks.utils.DisplayUtil;
import old.com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.viewer.entry.NextContentInfo;

import java.util.ArrayList;

public class PocketViewerEndOtherWorksView extends PocketViewerEndBaseView {

    public PocketViewerEndOtherWorksView(Context context) {
        super(context);
        initialize();
    }

    public PocketViewerEndOtherWorksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private TextView authorTitle;
    private LinearLayout writerOtherContentsBtn;
    private TextView popularBooksOfThisGenreBtn;
    private LinearLayout mainLayout;
    private View divider;
    private TextView writerOtherContentsView;
    /**
     * Set only by fillContentByDetailContent. It stays null, or keeps an older value, when data
     * arrives through fillContent(NextContentInfo).
     */
    private DetailContent detailContent;

    private void initialize() {
        mainLayout = (LinearLayout) findViewById(R.id.main_content_view);
        writerOtherContentsBtn = (LinearLayout) findViewById(R.id.writer_other_contents);
        authorTitle = (TextView) findViewById(R.id.author_title);
        writerOtherContentsView = (TextView) findViewById(R.id.writer_other_contents_view);
        popularBooksOfThisGenreBtn = (TextView) findViewById(R.id.popular_books_of_this_genre);
        divider = findViewById(R.id.divider);
    }

    @Override
    public void setOpenMode(int openMode) {
        super.setOpenMode(openMode);

        if (openMode == 2 &&
                mainLayout != null &&
                this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
            params.width = DisplayUtil.dpToPx(288);
            mainLayout.setLayoutParams(params);
            mainLayout.setPadding(DisplayUtil.dpToPx(14), 0, DisplayUtil.dpToPx(14), 0);
        }
    }

    /**
     * Does not call super, so the one listener goes to both links rather than to this view.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (writerOtherContentsBtn != null) {
            writerOtherContentsBtn.setOnClickListener(listener);
        }

        if (popularBooksOfThisGenreBtn != null) {
            popularBooksOfThisGenreBtn.setOnClickListener(listener);
        }
    }

    @Override
    protected void fillContent(NextContentInfo content) {
        if (content != null) {
            fillContent(content.genreNo, content.authorList);
        }
    }

    public void fillContentByDetailContent(DetailContent content) {
        // Both the wrapper and its inner content must be present, because the genre number is read
        // from the inner object.
        if (content == null || content.content == null) {
            return;
        }
        detailContent = content;
        fillContent(content.content.genreNo, content.authorList);
    }

    private void fillContent(int genreNo, ArrayList<Author> authorList) {
        if (popularBooksOfThisGenreBtn != null) {
            popularBooksOfThisGenreBtn.setText(Html.fromHtml(getResources().getString(R.string.popular_books_of_this_genre)));
            // Stored as a string; for example, genre 12 becomes the tag "12".
            popularBooksOfThisGenreBtn.setTag(String.valueOf(genreNo));
        }

        // An empty or null list hides the author link and its divider, leaving only the genre
        // link.
        if (authorList != null && !authorList.isEmpty()) {
            writerOtherContentsBtn.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            setAuthorText(authorList);
            if (writerOtherContentsView != null) {
                writerOtherContentsView.setText(this.getResources().getString(R.string.writer_other_contents_view));
            }
        } else {
            writerOtherContentsBtn.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the last DetailContent given to fillContentByDetailContent, or null if none has been
     * given.
     */
    public DetailContent getDetailContent() {
        return detailContent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_end_page_other_works_view;
    }

    private void setAuthorText(ArrayList<Author> authorList) {
        if (authorTitle == null) {
            return;
        }

        // Falls back role by role: writers first, then translators, then painters. The first
        // non-empty result wins.
        String author = StringUtils.getEbookAuthorList(authorList, "WRITER");
        if (TextUtils.isEmpty(author)) {
            author = StringUtils.getEbookAuthorList(authorList, "TRANSLATOR");
        }

        if (TextUtils.isEmpty(author)) {
            author = StringUtils.getEbookAuthorList(authorList, "PAINTER");
        }

        String displayAuthorStr = null;

        if (!TextUtils.isEmpty(author)) {
            // Only the first name of a comma-separated list is shown; for example, "A,B" gives
            // "A".
            String[] authorArray = author.split(",");
            if (authorArray != null && authorArray.length > 0) {
                displayAuthorStr = authorArray[0];
            }
        }

        // When no role yields a name, the title and tag are left as they were after any earlier
        // fill.
        if (!TextUtils.isEmpty(displayAuthorStr)) {
            authorTitle.setText(displayAuthorStr + " ");
            if (writerOtherContentsBtn != null) {
                writerOtherContentsBtn.setTag(displayAuthorStr);
            }
        }
    }
}
