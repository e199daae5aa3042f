/*
 * Declares Retrofit suspend calls that read user data; each call sends the service ticket as a
 * header and returns its body inside an ApiResponse wrapper.
 */
package com.naver.webtoon.comment.data.remote.user

import com.naver.webtoon.comment.data.network.model.ApiResponse
import com.naver.webtoon.comment.data.remote.user.response.AccountUsersResponse
import com.naver.webtoon.comment.data.remote.user.response.UsersResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface UserRemoteDataSource {

    /**
     * 자신이 속한 계정의 유저들을 조회한다.
     * @param serviceTicketId serviceTicket 해더 값
     * @return AccountUsersResponse
     */
    @GET("v1/users/my")
    suspend fun getMyUsers(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Query("profileType") profileType: String?,
        @Query("ownerPageId") ownerPageId: String?,
    ): ApiResponse<AccountUsersResponse>

    /**
     * 유저 정보 조회
     * @return UsersResponse
     */
    @GET("v1/users")
    suspend fun getUsers(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Query("cuids") cuids: List<String>,
    ): ApiResponse<UsersResponse>
}
