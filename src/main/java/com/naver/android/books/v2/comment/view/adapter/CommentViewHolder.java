/*
 * Holds the views of one comment row and fills them from a CommentItem: nickname, user id,
 * formatted date, comment text with entities replaced and an optional best icon, volume label, and
 * like and dislike counts. Four click listeners are created once per holder. Each reads the row
 * position from the clicked view's tag and forwards it to the CommentExtraButtonListener. That
 * listener is a no-op until setCommentButtonListener replaces it. Because the adapter reuses row
 * views, each setter rewrites its views' text, visibility and tag for the new item.
 */
package com.naver.android.books.v2.comment.view.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.naver.android.books.v2.comment.listener.CommentExtraButtonListener;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.CommentItem;
import old.com.nhn.android.nbooks.utils.TimeUtility;

class CommentViewHolder {
    private static final String TAG = "CommentViewHolder";

    /**
     * Input pattern for registeredDate, with milliseconds and a numeric zone offset. It is
     * reformatted to DISPLAY_FORMAT for display.
     */
    private static final String PARSE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private static final String DISPLAY_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * A no-op default, so clicks before setCommentButtonListener is called do nothing instead of
     * throwing.
     */
    private CommentExtraButtonListener commentExtraButtonListener = new CommentExtraButtonListener() {
        @Override
        public void onClickCommentVote(int position, boolean isRecommend) {
        }

        @Override
        public void onClickCommentDelete(int position) {
        }

        @Override
        public void onClickCommentClaim(int position) {
        }
    };

    private final TextView commentText;

    private final TextView nickName;

    private final TextView userId;

    private final TextView registeredDate;

    private final TextView claimBtn;

    private final ImageView deleteBtn;

    private final TextView likeText;

    private final TextView dislikeText;

    private final TextView volumeNameText;

    OnClickListener mClickClaimListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the position most recently bound by setClaim, so a recycled view reports
            // its current row, not an old one.
            Integer position = (Integer) v.getTag();
            commentExtraButtonListener.onClickCommentClaim(position);
        }
    };

    OnClickListener mClickLikeItListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer position = (Integer) v.getTag();
            commentExtraButtonListener.onClickCommentVote(position, true);
        }
    };

    OnClickListener mClickDislikeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer position = (Integer) v.getTag();
            commentExtraButtonListener.onClickCommentVote(position, false);
        }
    };

    OnClickListener mClickDeleteListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer position = (Integer) v.getTag();
            commentExtraButtonListener.onClickCommentDelete(position);
        }
    };

    CommentViewHolder(View base) {
        claimBtn = (TextView) base.findViewById(R.id.claimBtn);
        deleteBtn = (ImageView) base.findViewById(R.id.deleteBtn);
        userId = (TextView) base.findViewById(R.id.userId);
        registeredDate = (TextView) base.findViewById(R.id.registeredDate);
        commentText = (TextView) base.findViewById(R.id.comment);
        volumeNameText = (TextView) base.findViewById(R.id.volumeName);
        nickName = (TextView) base.findViewById(R.id.nickName);
        likeText = (TextView) base.findViewById(R.id.likeCount);
        dislikeText = (TextView) base.findViewById(R.id.dislikeCount);
    }

    void setCommentButtonListener(
            CommentExtraButtonListener commentExtraButtonListener) {
        this.commentExtraButtonListener = commentExtraButtonListener;
    }

    void setNickName(CommentItem data) {
        // A null or empty nickname hides the view so it takes no space.
        if (TextUtils.isEmpty(data.nickName)) {
            nickName.setText("");
            nickName.setVisibility(View.GONE);
        } else {
            nickName.setText(data.nickName + " ");
            nickName.setVisibility(View.VISIBLE);
        }
    }

    void setUserId(CommentItem data) {
        // Wraps the id in parentheses, e.g. "abc" becomes "(abc)". A null userID shows as
        // "(null)".
        userId.setText(String.format("(%s)", data.userID));
    }

    void setRegisteredDate(CommentItem data) {
        // Parses the server string with PARSE_FORMAT and prints it again with DISPLAY_FORMAT.
        registeredDate.setText(TimeUtility.getString(
                TimeUtility.stringToDate(data.registeredDate, PARSE_FORMAT),
                DISPLAY_FORMAT));
    }

    void setComment(CommentItem data) {
        if (data.isBest) {
            // The leading space is a placeholder character that the span over range 0 to 1 draws
            // as the icon. Only best comments are trimmed, so the icon sits right against the
            // text.
            SpannableStringBuilder contents = new SpannableStringBuilder(" " + replaceSpecialCharacters(data.content.trim()));
            DynamicDrawableSpan span = new BestIconDrawableSpan(commentText.getContext());
            // EXCLUSIVE_EXCLUSIVE keeps the span on the single placeholder character.
            contents.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // SPANNABLE keeps the icon span in the TextView's text.
            commentText.setText(contents, BufferType.SPANNABLE);
        } else {
            // data.content must not be null, because replaceSpecialCharacters calls methods on it.
            commentText.setText(replaceSpecialCharacters(data.content));
        }
    }

    void setVolumeName(String volumeName) {
        if (!TextUtils.isEmpty(volumeName)) {
            volumeNameText.setText(volumeName);
            volumeNameText.setVisibility(View.VISIBLE);
        } else {
            volumeNameText.setText("");
            volumeNameText.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a few HTML entities back into characters and collapses three or more newlines into
     * two. "&amp;" is replaced after "&lt;", so "&amp;lt;" becomes "&lt;", not "<".
     */
    private String replaceSpecialCharacters(String contents) {
        // The last step turns "a\n\n\n\nb" into "a\n\nb", while exactly two newlines are left as
        // they are.
        return contents.replaceAll("&gt;", ">").replaceAll("&lt;", "<")
                .replaceAll("&amp;", "&").replaceAll("&nbsp;", " ")
                .replaceAll("&quot;", "\"").replaceAll("\\n{3,}", "\n\n");
    }

    void setClaim(CommentItem data, int position) {
        if ("Y".equalsIgnoreCase(data.isMime)) {
            // 내가 쓴 댓글에는 신고 버튼 안 보임
            claimBtn.setVisibility(View.GONE);
        } else {
            claimBtn.setVisibility(View.VISIBLE);
            // The tag is set only when the button is shown, and the button is clickable only then.
            claimBtn.setTag(position);
        }
        // The listener is attached on every bind, including when the button is hidden.
        claimBtn.setOnClickListener(mClickClaimListener);
    }

    void setDeleteBtn(CommentItem data, int position) {
        if ("Y".equalsIgnoreCase(data.isMime)) {
            // 내가 쓴 댓글일 때만 삭제 버튼 보임
            deleteBtn.setVisibility(View.VISIBLE);
            // The position is tagged only for the user's own comments, the only rows where delete
            // is visible.
            deleteBtn.setTag(position);
        } else {
            deleteBtn.setVisibility(View.GONE);
        }
        deleteBtn.setOnClickListener(mClickDeleteListener);
    }

    void setLikeBtn(CommentItem data, int position) {
        // Shows the count straight from the item, so the in-place changes made after a vote appear
        // when the adapter redraws.
        likeText.setText(String.valueOf(data.likeItCount));
        // Rebound on every call because a recycled view still holds the previous row's position.
        likeText.setTag(position);
        likeText.setOnClickListener(mClickLikeItListener);
    }

    void setDislikeText(CommentItem data, int position) {
        // The dislike text view is itself the click target for a dislike vote. It passes false to
        // onClickCommentVote.
        dislikeText.setText(String.valueOf(data.dislikeCount));
        dislikeText.setTag(position);
        dislikeText.setOnClickListener(mClickDislikeListener);
    }
}
