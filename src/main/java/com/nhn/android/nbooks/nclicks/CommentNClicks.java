package com.nhn.android.nbooks.nclicks;

import com.nhn.android.nbooks.constants.NaverBooksServiceType;

/**
 * 댓글 nclick
 * 
 */
public class CommentNClicks {

    /**
     * Service types other than NOVEL, COMIC and EBOOK leave the code null, so nothing is sent.
     */
    public static void viewerComment(NaverBooksServiceType type) {
        String clickcr = null;
        if (type == NaverBooksServiceType.NOVEL) {
            clickcr = "nvv.comment";//댓글 뷰어에서 댓글 보기 클릭
        } else if (type == NaverBooksServiceType.COMIC) {
            clickcr = "cmv.comment";//댓글 뷰어에서 댓글 보기 클릭
        } else if (type == NaverBooksServiceType.EBOOK) {
            clickcr = "bov.comment";//이북 뷰어에서 댓글 보기 클릭
        }
        
        if (clickcr != null) {
            NClicks.getSingleton().requestNClick(clickcr, 0, 0);
        }
    }
}
