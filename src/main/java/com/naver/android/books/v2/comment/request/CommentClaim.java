/*
 * Opens a report form for one comment. request builds a report URL from the comment item and a
 * fixed parameter set chosen by serviceType, then starts HelperWebView with that URL under the url
 * extra. Three parameter sets, for COMIC, NOVEL and EBOOK, are built once in the static
 * initializer and shared by all instances. serviceType and contentsNo are fixed for each instance.
 */
package com.naver.android.books.v2.comment.request;

import android.content.Context;
import android.content.Intent;

import com.nhn.android.nbooks.activities.HelperWebView;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.entry.CommentItem;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 댓글 신고 처리.<br/>
 */
public class CommentClaim {

    private static final String TAG = "CommentClaim";

    /**
     * Read-only after the static block; getRequestParameterValues picks one of them by service
     * type.
     */
    private static final RequestParameterValues comicRequestParameterValues;
    private static final RequestParameterValues novelRequestParameterValues;
    private static final RequestParameterValues ebookRequestParameterValues;

    private final Context context;
    private final NaverBooksServiceType serviceType;
    private final int contentsNo;

    public CommentClaim(Context context, NaverBooksServiceType serviceType, int contentsNo) {
        this.context = context;
        this.serviceType = serviceType;
        this.contentsNo = contentsNo;
    }

    public void request(CommentItem commentItem) {
        Intent intent = new Intent(context, HelperWebView.class);
        // For any service type other than COMIC, NOVEL or EBOOK, makeEncodedUrl returns null, and
        // that null is what goes into the url extra.
        intent.putExtra("url", makeEncodedUrl(commentItem));
        context.startActivity(intent);
    }

    private RequestParameterValues getRequestParameterValues() {
        RequestParameterValues requestParameterValues = null;

        // No other type has a parameter set, so the default case leaves null, which makeEncodedUrl
        // treats as no URL.
        switch (serviceType) {
            case COMIC:
                requestParameterValues = comicRequestParameterValues;
                break;

            case NOVEL:
                requestParameterValues = novelRequestParameterValues;
                break;

            case EBOOK:
                requestParameterValues = ebookRequestParameterValues;
                break;

            default:
                break;
        }

        return requestParameterValues;
    }

    private String makeEncodedUrl(CommentItem commentItem) {
        final RequestParameterValues rpv = getRequestParameterValues();

        if (rpv == null) {
            return null;
        }

        final StringBuilder sb = new StringBuilder();

        try {
            // The category name list is URL-encoded, but its encoded commas (%2C) are turned back
            // into literal commas so the three level names stay comma-separated.
            String itemCateName = URLEncoder.encode(rpv.getCateName(), "UTF-8").replace("%2C", ",");
            String itemTitle = URLEncoder.encode(commentItem.content, "UTF-8");
            String itemWriterNick = URLEncoder.encode(commentItem.nickName, "UTF-8");
            String individualReportUrl = ServerAPIConstants.getIndividualReportUrl();
            // itemId packs three values separated by semicolons: the ticket id, the object id and
            // the comment number. For example, COMIC comment 45 on content 123 gives
            // itemId=comic3;123_0;45. cateId, cateLevel and itemDt are appended without encoding,
            // while the writer id, nickname and comment content are encoded.
            sb.append(individualReportUrl)
                    .append("?itemSvcCd=").append(rpv.getSvcCd())
                    .append("&itemType=").append(rpv.getType())
                    .append("&itemVirtualSvcCd=").append(rpv.getVirtualSvcCd())
                    .append("&itemId=").append(rpv.getId())
                    .append(";").append(getObjectId())
                    .append(";").append(commentItem.commentNo)
                    .append("&itemCateId=").append(rpv.getCateId())
                    .append("&itemCateName=").append(itemCateName)
                    .append("&itemCateLevel=").append(rpv.getCateLevel())
                    .append("&itemWriterId=").append(URLEncoder.encode(commentItem.userID, "UTF-8"))
                    .append("&itemWriterNick=").append(itemWriterNick)
                    .append("&itemDt=").append(commentItem.modifyDate)
                    .append("&m=rprtMobileFrmApp")
                    .append("&retUrl=naverbooks://closeWebView")
                    .append("&itemTitle=").append(itemTitle);
        } catch (UnsupportedEncodingException e) {
            // UTF8은 항상 성공하므로...
            DebugLogger.e(TAG, e.getMessage());
        }

        return sb.toString();
    }

    /**
     * COMIC and NOVEL objects carry a _0 suffix (content 123 becomes "123_0"), EBOOK uses the bare
     * number, and any other type keeps the empty string. From makeEncodedUrl, only the three types
     * that have parameter sets reach this method.
     */
    private String getObjectId() {
        String objectId = "";

        switch (serviceType) {
            case COMIC:
            case NOVEL:
                objectId = contentsNo + "_" + "0";
                break;

            case EBOOK:
                objectId = String.valueOf(contentsNo);
                break;
        }

        return objectId;
    }

    /**
     * Holds one service's report parameters; each category field holds three comma-separated
     * entries that match cateLevel 0,1,2.
     */
    private static class RequestParameterValues {
        private String svcCd;
        private String type;
        private String id;
        private String virtualSvcCd;
        private String cateId;
        private String cateName;
        private String cateLevel;

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public String getCateLevel() {
            return cateLevel;
        }

        public void setCateLevel(String cateLevel) {
            this.cateLevel = cateLevel;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSvcCd() {
            return svcCd;
        }

        public void setSvcCd(String svcCd) {
            this.svcCd = svcCd;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVirtualSvcCd() {
            return virtualSvcCd;
        }

        public void setVirtualSvcCd(String virtualSvcCd) {
            this.virtualSvcCd = virtualSvcCd;
        }
    }

    static {
        // All three sets share svcCd and type, and each id matches the Ticket text for the same
        // service. COMIC and NOVEL differ only in id and in their level-1 and level-2 categories,
        // while EBOOK has its own virtual service code and categories.
        comicRequestParameterValues = new RequestParameterValues();
        comicRequestParameterValues.setSvcCd("CBM");
        comicRequestParameterValues.setType("CMNT");
        comicRequestParameterValues.setId("comic3");
        comicRequestParameterValues.setVirtualSvcCd("COM");
        comicRequestParameterValues.setCateId("COM_002,COM_002;COMIC3,COM_002;COMIC3;COMIC3");
        comicRequestParameterValues.setCateName("만화_덧글,단행본 만화,단행본 만화");
        comicRequestParameterValues.setCateLevel("0,1,2");

        novelRequestParameterValues = new RequestParameterValues();
        novelRequestParameterValues.setSvcCd("CBM");
        novelRequestParameterValues.setType("CMNT");
        novelRequestParameterValues.setId("comic4");
        novelRequestParameterValues.setVirtualSvcCd("COM");
        novelRequestParameterValues.setCateId("COM_002,COM_002;COMIC4,COM_002;COMIC4;COMIC4");
        novelRequestParameterValues.setCateName("만화_덧글,장르소설,장르소설");
        novelRequestParameterValues.setCateLevel("0,1,2");

        ebookRequestParameterValues = new RequestParameterValues();
        ebookRequestParameterValues.setSvcCd("CBM");
        ebookRequestParameterValues.setType("CMNT");
        ebookRequestParameterValues.setId("nstore01");
        ebookRequestParameterValues.setVirtualSvcCd("NST");
        ebookRequestParameterValues.setCateId("NST_001,NST_001;001,NST_001;001;001");
        ebookRequestParameterValues.setCateName("N스토어_댓글,N스토어_댓글,일반도서");
        ebookRequestParameterValues.setCateLevel("0,1,2");
    }
}
