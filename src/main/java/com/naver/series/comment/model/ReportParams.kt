/*
 * Builds the URL used to report a comment, choosing one of three fixed category profiles by
 * service type. getReportParms maps a ServiceType to a constant, and getUrl joins that constant's
 * service, id and category fields with the comment's object id, number, masked writer, date and
 * text. The category id and name fields are comma-separated lists whose three entries line up with
 * the cateLevel entries 0, 1 and 2.
 */
package com.naver.series.comment.model

import com.naver.series.comment.getCommentDate
import com.naver.series.common.constants.ServiceType
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import timber.log.Timber

enum class ReportParams(
    var svcCd: String = "CBM",
    var type: String = "CMNT",
    var id: String,
    var virtualSvcCd: String,
    var cateId: String,
    var cateName: String,
    var cateLevel: String = "0,1,2"
) {
    COMIX(id = "comic3", virtualSvcCd = "COM", cateId = "COM_002,COM_002;COMIC3,COM_002;COMIC3;COMIC3", cateName = "만화_덧글,단행본 만화,단행본 만화"),
    NOVEL(id = "comic4", virtualSvcCd = "COM", cateId = "COM_002,COM_002;COMIC4,COM_002;COMIC4;COMIC4", cateName = "만화_덧글,장르소설,장르소설"),
    E_BOOK(id = "nstore01", virtualSvcCd = "NST", cateId = "NST_001,NST_001;001,NST_001;001;001", cateName = "N스토어_댓글,N스토어_댓글,일반도서");

    private val individualReportUrl =
        "http://srp.naver.com/main.nhn"

    fun getUrl(item: CommentItem): String {
        val stringBuilder = StringBuilder()
        try {
            var cateName =
                URLEncoder.encode(cateName, UTF8)
            // Encoding turns the commas between the three category names into %2C, so restoring
            // them keeps the list separators literal while the names stay encoded.
            cateName = cateName.replace("%2C", ",")
            val contents = URLEncoder.encode(item.contents, "UTF-8")
            stringBuilder
                .append(individualReportUrl)
                .append("?itemSvcCd=" + svcCd)
                .append("&itemType=" + type)
                .append("&itemVirtualSvcCd=" + virtualSvcCd)
                .append("&itemId=" + id + ";" + item.objectId + ";" + item.commentNo)
                .append("&itemCateId=" + cateId)
                .append("&itemCateName=" + cateName)
                .append("&itemCateLevel=" + cateLevel)
                .append("&itemWriterId=").append(URLEncoder.encode(item.maskedUserId, "UTF-8"))
                .append("&itemDt=" + getCommentDate(item.modTime))
                .append("&m=rprtMobileFrmApp")
                .append("&retUrl=").append("naverbooks://closeWebView")
                .append("&itemTitle=").append(contents)
        } catch (e: UnsupportedEncodingException) {
            // On an encoding failure the error is logged, and whatever was appended before it is
            // returned.
            Timber.tag("ReportParams").e(e.message)
        }

        return stringBuilder.toString()
    }

    companion object {
        private const val UTF8 = "UTF-8"

        fun getReportParms(serviceType: ServiceType): ReportParams {
            // Novel and comic map to their own constants, and every other service type falls back
            // to E_BOOK.
            return when (serviceType) {
                ServiceType.NOVEL -> NOVEL
                ServiceType.COMIC -> COMIX
                else -> E_BOOK
            }
        }
    }
}
