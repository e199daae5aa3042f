/*
 * Row view for a library search hit, built on MLGroupListItem. It overrides the title, author,
 * subtitle and thumbnail hooks so the title and each author name show the query highlighted, while
 * locked content shows the lock manager's title and image instead. Call setInputText and
 * setDownloadListContent before the row is filled: the first supplies the query, and the second
 * supplies the SearchExtraInfo that setAuthorName reads.
 */
package com.naver.android.books.v2.mylibrary.search.data;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants;
import com.nhn.android.nbooks.mylibrary.view.list.MLGroupListItem;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchInMyLibraryItem extends MLGroupListItem {

    private SearchExtraInfo searchExtraInfo;
    private String inputText;
    /**
     * A query character found in this string gets a backslash in front when the highlight pattern
     * is built, so it matches literally.
     */
    private static final String ESCAPE_META_STRING = ".,~!?^*+-_;()#@{}[]^/\\:\"\"`'|$";

    public SearchInMyLibraryItem(Context context) {
        super(context);
        // Looked up from the layout the superclass constructor sets up; setAuthorName skips its
        // work while this is null.
        subTitle1 = (TextView)findViewById(R.id.list_item_sub_title1);
    }

    public void setDownloadListContent(LibraryGroupItem libraryItem, int position, SearchExtraInfo searchExtraInfo, boolean isLogin) {
        // Assigned before the superclass call so setAuthorName, which reads it, sees this item's
        // data if it runs during that call.
        this.searchExtraInfo = searchExtraInfo;
        super.setDownloadListContent(libraryItem, position, isLogin);
    }
    
    @Override
    protected void setMainTitle() {
        if (item != null) {
            String title;
            // Locked content shows the lock manager's title in place of the real one, and that
            // replacement is what gets highlighted.
            if (MyLibraryContentsLockManager.getInstance().isLockContent(item.getContentId())) {
                title = MyLibraryContentsLockManager.getInstance().getTitleText(item.getContentId());
            } else {
                title = item.getTitle().trim();
            }
            if (NaverBooksServiceType.EBOOK.toString().equals(item.getServiceType())) {
                LibraryGroupItem libraryGroupItem = (LibraryGroupItem)item;
                // For ebooks the volume name of the first entry in the group's library data is
                // appended, so a query can also match the volume.
                String titleVolume = ((MyLibraryData)libraryGroupItem.getLibraryData().getList().get(0)).getVolumeName();
                if (!TextUtils.isEmpty(titleVolume)) {
                    title =  title + " " + titleVolume.trim();
                }
            }
            // setHighlighting returns null when no query is set or the title is empty.
            mainTitle.setText(setHighlighting(title));
        }
    }

    @Override
    protected void setAuthorName() {
        if (item != null && subTitle1 != null) {
            String displayAuthorName = item.getDisplayAuthorName();

            if (!TextUtils.isEmpty(displayAuthorName)) {
                subTitle1.setVisibility(View.VISIBLE);
                subTitle1.setText("");
                // Each name is highlighted separately and followed by its postfix, with " | "
                // between parts, for example "Kim writer | Lee artist".
                int len = searchExtraInfo.getAuthorNames().length;

                for (int i = 0; i < len; i++) {
                    subTitle1.append(setHighlighting(searchExtraInfo.getAuthorNames()[i]));
                    subTitle1.append(searchExtraInfo.getAuthorNamePostFixes()[i]);
                    if (len > 1 && i < len - 1) {
                        subTitle1.append(" | ");
                    }
                }
            } else {
                subTitle1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null when the query or the text is empty; otherwise returns the text with at most
     * one highlight span.
     */
    private SpannableStringBuilder setHighlighting(String text) {
        int color = getResources().getColor(R.color.v2_search_result_list_item_highlight);
        SpannableStringBuilder sps = new SpannableStringBuilder(text);

        if (TextUtils.isEmpty(inputText) || TextUtils.isEmpty(text)) {
            return null;
        }

        Pattern spacePattern = Pattern.compile("[ ]+");
        // Spaces are stripped from the query, so "on e" is searched as "one".
        String inputString = spacePattern.matcher(inputText.toLowerCase(Locale.US)).replaceAll("");
        String targetString = text.toLowerCase(Locale.US);

        final int inputStringLength = inputString.length();
        StringBuilder sb = new StringBuilder();

        // Each query character is followed by "[ ]*", so spaces in the text are skipped. "one"
        // becomes "o[ ]*n[ ]*e[ ]*", which in "one piece" matches "one " from 0 to 4, trailing
        // space included.
        for (int i = 0; i < inputStringLength; i++) {
            String str = inputString.substring(i, i + 1);
            if (ESCAPE_META_STRING.contains(str)) {
                sb.append("\\");
            }
            sb.append(str);
            sb.append("[ ]*");
        }

        Pattern searchPattern = Pattern.compile(sb.toString());
        Matcher matches = searchPattern.matcher(targetString);
        String matchesString = null;

        // Only the last match found survives the loop.
        while (matches.find()) {
            matchesString = targetString.substring(matches.start(), matches.end());
        }

        if (!TextUtils.isEmpty(matchesString)) {
            // The span goes on the first occurrence of the matched text, found by indexOf, which
            // can sit earlier than where that last match was found.
            int index = targetString.indexOf(matchesString);
            if (index >= 0) {
                sps.setSpan(new ForegroundColorSpan(color), index, index + matchesString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sps;
    }

    public void setInputText(String inputText) {
        // An empty query is ignored, so the row keeps any query it already had.
        if (TextUtils.isEmpty(inputText)) {
            return;
        }

        this.inputText = inputText;
    }

    @Override
    protected void setSubTitle() {
        if (item != null) {
            // The author line goes first; the rest of the subtitle covers the group's count,
            // thumbnail state and remaining period.
            setAuthorName();

            LibraryGroupItem libraryGroupItem = (LibraryGroupItem) item;
            int count = libraryGroupItem.getCount();
            // Passes false, so the thumbnail is never drawn disabled from here; the list layout
            // type selects the group styling.
            setGroupThumbnailDisable(LibraryOptionConstants.LibraryLayout.LIST_TYPE, false, count);
            setCountText(libraryGroupItem.getSerialYn(), count);
            setGroupRemainingPeriodText();
            // showPeriodText is read only after setGroupRemainingPeriodText, which comes before it
            // in this method.
            if (showPeriodText) {
                periodText.setVisibility(View.VISIBLE);
            } else {
                periodText.setVisibility(View.GONE);
            }
        }
    }
    
    @Override
    protected void setThumbnailDisable(boolean disable, int count) {
        setGroupThumbnailDisable(LibraryOptionConstants.LibraryLayout.LIST_TYPE, disable, count);
    }

    @Override
    protected void setThumbnail(int position, boolean isLogin) {
        if (item != null) {
            LibraryGroupItem libraryGroupItem = (LibraryGroupItem) this.item;
            String thumbnailImageURL = libraryGroupItem.getThumbnailUrl();
            int ageRestrictionType = libraryGroupItem.getAgeRestrictionType();
            boolean thumbnailEnforceVisibleYn = libraryGroupItem.getThumbnailEnforceVisibleYn();
            boolean isDrmFileExist = libraryGroupItem.existDownloadedFile();

            // Locked content gets a local bitmap from the lock manager's image resource in place
            // of the network thumbnail.
            if (MyLibraryContentsLockManager.getInstance().isLockContent(item.getContentId())) {
                thumbImage.setLocalImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(), MyLibraryContentsLockManager.getInstance().getTitleImage(item.getContentId())));
            } else {
                // A null URL leaves the thumbnail as it is. Otherwise the age-restriction check
                // uses the login state passed in from the adapter.
                if (thumbnailImageURL != null) {
                    setThumbnail(thumbnailImageURL, position, new AgeRestrictionChecker(ageRestrictionType, true).isAgeRestriction(isLogin), thumbnailEnforceVisibleYn,
                            isDrmFileExist);
                }
            }
        }
    }
}
