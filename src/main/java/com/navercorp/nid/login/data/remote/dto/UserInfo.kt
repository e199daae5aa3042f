/*
 * Holds the user fields of a JSON response, all as nullable strings, and maps them to NidUserInfo.
 * A flag becomes true only when its string is exactly "yes", so null, "Yes" and "no" all give
 * false. toNidUserInfo copies the fields and leaves effectiveId and naverFullId empty.
 * toNidUserInfoForUser derives both of those from the server id and the id the user typed, and
 * relies on NaverAccount to detect group ids.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "id") val id: String?,
    @Json(name = "id_no") val idNo: String?,
    @Json(name = "id_type") val idType: String?,
    @Json(name = "junior") val junior: String?, // 주니어 여부
    @Json(name = "nbpterms") val nbpTerms: String?,
    @Json(name = "private_sign") val privateSign: String?,
    @Json(name = "birthday") val birthday: String?, // 생년월일
    @Json(name = "adult") val adult: String?, // 성인 여부
    @Json(name = "confidential_id") val confidentialId: String?,
    @Json(name = "realname") val realName: String?, // 실명에 대한 설정 여부
    @Json(name = "isgroup") val isGroup: String?, // 그룹 아이디 여부
    @Json(name = "same_login_env") val isSameLoginEnv: String?, // 같은 로그인 환경여부
) {
    /**
     * Copies the fields one to one. junior, adult, realName and isSameLoginEnv become booleans,
     * while isGroup is passed on as the raw string.
     */
    fun toNidUserInfo(): NidUserInfo {
        val isJunior = this.junior == "yes"
        val hasAgreedNbpTerms = this.nbpTerms == "yes"
        val isAdult = this.adult == "yes"
        val isRealName = this.realName == "yes"
        val isSameLoginEnv = this.isSameLoginEnv == "yes"
        return NidUserInfo(
            id = id,
            idNo = idNo,
            idType = idType,
            isJunior = isJunior,
            privateSign = privateSign,
            birthday = birthday,
            isAdult = isAdult,
            confidentialId = confidentialId,
            isRealName = isRealName,
            isGroup = isGroup,
            isSameLoginEnv = isSameLoginEnv,
            effectiveId = "",
            naverFullId = ""
        )
    }

    fun toNidUserInfoForUser(userInputId: String): NidUserInfo {
        val isJunior = this.junior == "yes"
        val hasAgreedNbpTerms = this.nbpTerms == "yes"
        val isAdult = this.adult == "yes"
        val isRealName = this.realName == "yes"
        val isSameLoginEnv = this.isSameLoginEnv == "yes"

        val userId = this.id
        val userIdNo = this.idNo
        val idType = this.idType
        val privateSign = this.privateSign
        val birthday = this.birthday
        val confidentialId = this.confidentialId
        val idGroup = this.isGroup

        // When the server id is null or blank, the code falls back to the result of
        // NaverAccount.getRidOfNaverEmail on the typed id, so effectiveId below is computed even
        // when the response has no id.
        val id = if (userId.isNullOrBlank()) NaverAccount.getRidOfNaverEmail(userInputId) else userId

        // 그룹 아이디인 경우 전체 아이디에서 유효 아이디를 얻는다
        val effectiveId = when (NaverAccount.isGroupId(id)) {
            true -> NaverAccount.getEffectiveIdFromFullId(id)
            false -> id
        }

        // naverFullId prefers the server id and falls back to the typed id. For example, with
        // typed "abc" (not a group id): server id "xyz" gives "xyz", server id "ab" gives "abc"
        // because its length is only 2, and a null server id gives "abc". If the typed id is a
        // group id, it is always the one chosen.
        val naverFullId = if (this.id != null) {
            val result = if (!NaverAccount.isGroupId(userInputId) && this.id.length > 2) {
                this.id
            } else {
                userInputId
            }
            // The result can be empty only when the typed id was chosen and is empty. In that case
            // the server id is used instead.
            if (result.isEmpty()) {
                this.id
            } else {
                result
            }
        } else {
            userInputId
        }

        // The id passed here is the raw server id, not the fallback computed above. The fallback
        // only feeds effectiveId.
        return NidUserInfo(
            id = userId,
            idNo = userIdNo,
            idType = idType,
            isJunior = isJunior,
            privateSign = privateSign,
            birthday = birthday,
            isAdult = isAdult,
            confidentialId = confidentialId,
            isRealName = isRealName,
            isGroup = idGroup,
            isSameLoginEnv = isSameLoginEnv,
            effectiveId = effectiveId,
            naverFullId = naverFullId
        )
    }
}
