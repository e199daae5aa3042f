/*
 * Holds the views of one comment row and fills them from a CommentItem. The adapter calls one bind
 * method per field on every getView. The holder is reused across rows, so each bind sets every
 * view state it touches, both text and visibility. The tap buttons carry the current row position
 * in their view tag. Four shared click listeners read that tag and forward the position to a
 * CommentExtraButtonListener, which defaults to a no-op until setListener replaces it.
 */
package old.com.nhn.android.nbooks.comment.view.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.series.R;

import java.util.Date;

import old.com.nhn.android.nbooks.api.model.response.comment.CommentItem;
import old.com.nhn.android.nbooks.comment.listener.CommentExtraButtonListener;
import old.com.nhn.android.nbooks.utils.TimeUtility;

class CommentViewHolder {
    private final TextView claimButton;
    private final ImageView deleteButton;
    private final TextView userIdView;

    private final TextView dateView;
    private final TextView contentView;
    private final TextView volumeView;
    private final TextView nickNameView;

    private final TextView likeCountView;
    private final TextView dislikeCountView;

    /**
     * The no-op default means a click before setListener does nothing instead of failing.
     */
    private CommentExtraButtonListener listener = new CommentExtraButtonListener() {
        @Override
        public void onClickCommentClaim(int position) {}

        @Override
        public void onClickCommentVote(int position, boolean isLike) {}

        @Override
        public void onClickCommentDelete(int position) {}
    };

    View.OnClickListener claimClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position comes from the view's tag, not from a field, because one listener
            // object serves whatever row the recycled view shows now.
            final Integer position = (Integer) v.getTag();
            listener.onClickCommentClaim(position);
        }
    };

    View.OnClickListener voteUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Integer position = (Integer) v.getTag();
            listener.onClickCommentVote(position, true);
        }
    };

    View.OnClickListener voteDownClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Integer position = (Integer) v.getTag();
            listener.onClickCommentVote(position, false);
        }
    };

    View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Integer position = (Integer) v.getTag();
            listener.onClickCommentDelete(position);
        }
    };

    CommentViewHolder(View convertView) {
        claimButton = convertView.findViewById(R.id.claimBtn);
        deleteButton = convertView.findViewById(R.id.deleteBtn);
        userIdView = convertView.findViewById(R.id.userId);
        dateView = convertView.findViewById(R.id.registeredDate);
        contentView = convertView.findViewById(R.id.comment);
        volumeView = convertView.findViewById(R.id.volumeName);
        nickNameView = convertView.findViewById(R.id.nickName);
        likeCountView = convertView.findViewById(R.id.likeCount);
        dislikeCountView = convertView.findViewById(R.id.dislikeCount);
    }

    void setListener(CommentExtraButtonListener listener) {
        this.listener = listener;
    }

    void bindNickName(final CommentItem commentItem) {
        if (TextUtils.isEmpty(commentItem.nickName)) {
            nickNameView.setText("");
            nickNameView.setVisibility(View.GONE);
        } else {
            // The trailing space separates the nickname from the user id shown next to it.
            nickNameView.setText(commentItem.nickName + " ");
            nickNameView.setVisibility(View.VISIBLE);
        }
    }

    void bindUserId(final CommentItem commentItem) {
        // The user id always appears in parentheses. For example, id abc shows as "(abc)".
        userIdView.setText(String.format("(%s)", commentItem.userID));
    }

    void bindDate(final CommentItem commentItem) {
        // The stored timestamp carries milliseconds and a zone offset. It is shown as
        // year-month-day hour:minute.
        final Date date = TimeUtility.stringToDate(commentItem.registeredDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        dateView.setText(TimeUtility.getString(date, "yyyy-MM-dd HH:mm"));
    }

    void bindContent(final CommentItem commentItem) {
        // For best comments, a space is placed before the trimmed text. The badge span then covers
        // that one character, index 0 to 1, so the icon replaces it and the comment text follows
        // the icon. Only this branch trims the content.
        if (commentItem.isBest) {
            final String spaceComment = " " + unescapeHtml(commentItem.content.trim());
            final SpannableStringBuilder sb = new SpannableStringBuilder(spaceComment);

            final BestIconDrawableSpan bestIconSpan = new BestIconDrawableSpan(contentView.getContext());
            sb.setSpan(bestIconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            contentView.setText(sb, TextView.BufferType.SPANNABLE);
        } else {
            contentView.setText(unescapeHtml(commentItem.content));
        }
    }

    void bindCategory(String categoryName) {
        if (!TextUtils.isEmpty(categoryName)) {
            volumeView.setText(categoryName);
            volumeView.setVisibility(View.VISIBLE);
        }
        else{
            volumeView.setText("");
            volumeView.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: "&amp;" is decoded after "&lt;", so "&amp;lt;" becomes "&lt;" and not "<".
     * Runs of three or more newlines shrink to two, so "a\n\n\n\nb" becomes "a\n\nb".
     */
    private String unescapeHtml(String comment) {
        return comment
                .replaceAll("&gt;", ">")
                .replaceAll("&lt;", "<")
                .replaceAll("&amp;", "&")
                .replaceAll("&nbsp;", " ")
                .replaceAll("&quot;", "\"")
                .replaceAll("\\n{3,}", "\n\n");
    }

    void bindClaimButton(final CommentItem commentItem, final int position) {
        // A comment counts as the user's own when isMine equals "Y" in any letter case. Others'
        // comments get the claim button and own comments get the delete button, so exactly one of
        // the two is visible.
        if ("Y".equalsIgnoreCase(commentItem.isMine) == false) {
            claimButton.setVisibility(View.VISIBLE);
            claimButton.setTag(position);
        } else {
            claimButton.setVisibility(View.GONE);
        }
        claimButton.setOnClickListener(claimClickListener);
    }

    void bindDeleteButton(final CommentItem commentItem, final int position) {
        if ("Y".equalsIgnoreCase(commentItem.isMine) == true) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setTag(position);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        deleteButton.setOnClickListener(deleteClickListener);
    }

    /**
     * The like and dislike counts double as vote buttons. Tapping one reports a like (true) or a
     * dislike (false) for the tagged row.
     */
    void bindLikeCount(final CommentItem commentItem, final int position) {
        likeCountView.setText(String.valueOf(commentItem.likeItCount));
        likeCountView.setTag(position);
        likeCountView.setOnClickListener(voteUpClickListener);
    }

    void bindDislikeCount(final CommentItem commentItem, final int position) {
        dislikeCountView.setText(String.valueOf(commentItem.dislikeCount));
        dislikeCountView.setTag(position);
        dislikeCountView.setOnClickListener(voteDownClickListener);
    }
}
