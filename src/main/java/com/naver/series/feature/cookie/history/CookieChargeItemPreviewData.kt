package com.naver.series.feature.cookie.history

import com.naver.series.domain.model.cookie.CookieChargeItem
import com.naver.series.domain.model.cookie.CookieChargeType

/**
 * 캐시(쿠키) 충전 내역 Compose Preview용 더미 데이터.
 * 다양한 CookieChargeType 조합을 커버합니다.
 */
object CookieChargeItemPreviewData {

	/**
	 * 캐시 구매 (유료 쿠키) 아이템
	 */
	private val cookieCharge10Item = CookieChargeItem(
		type = CookieChargeType.COST,
		logId = 1001L,
		productName = "쿠키 10개 충전",
		orderDateYMDHMill = daysAgoMillis(2),
		pg = "GOOGLE",
		pgDesc = "구글플레이",
		price = 8800,
		freeRestCount = 10,
		useExpire = true,
		givingType = null,
		costIssueCount = 10,
		issueCount = 0,
		chargeAmount = 7,
		costRestCount = 0,
		bonusExpireYMDHMill = daysFromNowMillis(60),
		useExpireBonus = true,
		bonusExpireImminent = false,
		bonusExpired = false,
	)

	/**
	 * 캐시 구매 (30개 + 보너스 5개) - 만료 임박
	 */
	private val cookieCharge30BonusItem = CookieChargeItem(
		type = CookieChargeType.COST,
		logId = 1002L,
		productName = "쿠키 30개 + 보너스 5개",
		orderDateYMDHMill = daysAgoMillis(5),
		pg = "ONESTORE",
		pgDesc = "원스토어",
		price = 24900,
		freeRestCount = 35,
		useExpire = false,
		givingType = null,
		costIssueCount = 30,
		issueCount = 5,
		chargeAmount = 12,
		costRestCount = 3,
		paidExpireYMDHMill = daysFromNowMillis(2), // 2일 후 만료
		paidExpireImminent = true,
		paidExpired = false,
		bonusExpireYMDHMill = daysFromNowMillis(3), // 3일 후 만료 임박
		useExpireBonus = true,
		bonusExpireImminent = true,
		bonusExpired = false,
	)

	/**
	 * 캐시 구매 (20개 + 보너스 3개) - 이미 만료됨
	 */
	private val cookieCharge20BonusItem = CookieChargeItem(
		type = CookieChargeType.COST,
		logId = 1003L,
		productName = "쿠키 20개 + 보너스 3개",
		orderDateYMDHMill = daysAgoMillis(10),
		pg = "GOOGLE",
		pgDesc = "구글플레이",
		price = 16900,
		freeRestCount = 23,
		useExpire = false,
		givingType = null,
		costIssueCount = 20,
		issueCount = 3,
		chargeAmount = 4,
		costRestCount = 0,
		paidExpireYMDHMill = daysAgoMillis(1), // 1일 전 만료
		paidExpired = true,
		bonusExpireYMDHMill = daysFromNowMillis(1), // 1일 후 만료 임박
		useExpireBonus = true,
		bonusExpireImminent = true,
		bonusExpired = false,
	)

	/**
	 * 이미 만료된 캐시 충전 아이템
	 */
	private val cookieCharge5Item = CookieChargeItem(
		type = CookieChargeType.COST,
		logId = 1004L,
		productName = "쿠키 5개 충전",
		orderDateYMDHMill = daysAgoMillis(40),
		pg = "GOOGLE",
		pgDesc = "구글플레이",
		price = 4400,
		freeRestCount = 5,
		useExpire = false,
		givingType = null,
		costIssueCount = 5,
		issueCount = 0,
		chargeAmount = 0,
		costRestCount = 0,
		bonusExpireYMDHMill = daysAgoMillis(5), // 5일 전 이미 만료
		useExpireBonus = true,
		bonusExpired = true,
	)

	/**
	 * 무료 쿠키 아이템
	 */
	private val eventFreeCookieItem = CookieChargeItem(
		type = CookieChargeType.FREE,
		logId = 1005L,
		productName = "출석 이벤트 무료쿠키 지급",
		orderDateYMDHMill = daysAgoMillis(3),
		pg = null,
		pgDesc = null,
		price = null,
		freeRestCount = 3,
		useExpire = false,
		givingType = null,
		costIssueCount = 0,
		issueCount = 3,
		chargeAmount = 0,
		costRestCount = 2,
		paidExpireYMDHMill = daysFromNowMillis(30), // 30일 후 만료
		paidExpireImminent = false,
		paidExpired = false,
	)

	/**
	 * 신규가입 무료 쿠키 아이템
	 */
	private val newUserFreeCookieItem = CookieChargeItem(
		type = CookieChargeType.FREE,
		logId = 1006L,
		productName = "신규가입 웰컴 쿠키",
		orderDateYMDHMill = daysAgoMillis(28),
		pg = null,
		pgDesc = null,
		price = null,
		freeRestCount = 5,
		useExpire = false,
		givingType = null,
		costIssueCount = 0,
		issueCount = 5,
		chargeAmount = 0,
		costRestCount = 1,
		paidExpireYMDHMill = daysFromNowMillis(1), // 1일 후 만료 임박
		paidExpireImminent = true,
		paidExpired = false,
	)

	/**
	 * 환불 아이템
	 */
	private val cookieRefundItem = CookieChargeItem(
		type = CookieChargeType.REFUND,
		logId = 1008L,
		productName = "쿠키 10개 충전 환불",
		orderDateYMDHMill = daysAgoMillis(1),
		pg = "GOOGLE",
		pgDesc = "구글플레이",
		price = 8800,
		freeRestCount = 10,
		useExpire = false,
		givingType = "ADMIN",
		costIssueCount = 0,
		issueCount = 0,
		chargeAmount = 0,
		costRestCount = 0,
	)

	/**
	 * 미리보기에서 사용할 전체 아이템 목록
	 */
	val previewItems: List<CookieChargeItem> = listOf(
		cookieCharge10Item,
		cookieCharge30BonusItem,
		cookieCharge20BonusItem,
		cookieCharge5Item,
		eventFreeCookieItem,
		newUserFreeCookieItem,
		cookieRefundItem,
	)
}
