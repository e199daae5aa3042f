/*
 * Reads the device account list and each account's token from NidAccountManager. It wraps them
 * with the given device id into one JSON object, sends it through repository.requestIdStatus, and
 * returns the result unchanged.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import org.json.JSONArray
import org.json.JSONObject

/**
 * 단말에 등록된 계정 목록(id, token)과 device_id 를 JSON body 로 구성하여
 * ID 상태를 조회함.
 * 등록된 계정이 없으면 빈 목록을 반환함.
 *
 */internal class GetIdStatusData(
    private val repository: LoginRepository,
) {
    suspend fun fetchIdStatusData(deviceId: String): NidIdStatusData {
        val accountList = NidAccountManager.getAccountList()
        // A null list and an empty list both return here without any request.
        if (accountList.isNullOrEmpty()) {
            return NidIdStatusData(emptyList())
        }

        val array = JSONArray()
        accountList.forEach { account ->
            val obj = JSONObject()
            obj.put("id", account)
            // If getToken returns null, org.json's put leaves the token key out of that entry.
            obj.put("token", NidAccountManager.getToken(account))
            array.put(obj)
        }

        val jsonObject = JSONObject()
        // For accounts a and b the body is
        // {"idList":[{"id":"a","token":…},{"id":"b","token":…}],"device_id":deviceId}.
        jsonObject.put("idList", array)
        jsonObject.put("device_id", deviceId)

        return repository.requestIdStatus(jsonObject.toRequestBody())
    }
}
