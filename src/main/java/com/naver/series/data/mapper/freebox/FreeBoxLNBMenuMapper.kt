/*
 * Converts the free-box LNB response into a domain menu list. The preferred service type is parsed
 * from its name, and each tab is mapped in order. Every tab carries the description and title of
 * the tab that follows it. Each tab's integration logs go through the injected
 * IntegrationLogMapper as API sources.
 */
package com.naver.series.data.mapper.freebox

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.freebox.GetGnbsFreeBoxLnbsResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.FreeBoxLNBMenu
import com.naver.series.domain.model.freebox.FreeBoxLNBMenuList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 서버 모델과 도메인 모델을 매핑하는 클래스
 */
@Singleton
internal class FreeBoxLNBMenuMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper,
) : Mapper<GetGnbsFreeBoxLnbsResponse, FreeBoxLNBMenuList> {

    override fun map(source: GetGnbsFreeBoxLnbsResponse): FreeBoxLNBMenuList {
        // ServiceType.valueOf throws on an unknown name, and the catch turns that into null. So a
        // missing name and an unrecognized one both end at NOVEL, and the whole mapping does not
        // fail.
        val preferenceServiceType = source.preferenceServiceType
            ?.let { try { ServiceType.valueOf(it) } catch (e: Exception) { null } }
            ?: ServiceType.NOVEL // 기본값으로 소설 사용

        // With tabs A, B and C, A shows B's description and title, B shows C's, and C wraps to
        // A's. A single tab points to itself. An empty list yields no menus, so first() is never
        // reached.
        val mappedFreeBoxLnbList = source.lnbList.mapIndexed { index, lnb ->
            // 마지막 탭이라면, 첫번째 탭 설명으로~
            val nextMenu = source.lnbList.getOrNull(index + 1) ?: source.lnbList.first()
            // integrationLogList stays null when the tab has none.
            FreeBoxLNBMenu(
                id = lnb.id,
                title = lnb.title,
                description = nextMenu.description,
                nextLNBTitle = nextMenu.title,
                type = lnb.type,
                integrationLogList = lnb.integrationLogList?.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) }
            )
        }

        return FreeBoxLNBMenuList(
            freeBoxLNBMenu = mappedFreeBoxLnbList,
            preferenceServiceType = preferenceServiceType,
        )
    }
}
