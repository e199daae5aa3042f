package com.naver.webtoon.toonviewer.internal.transition.model

import com.naver.webtoon.toonviewer.internal.transition.MotionDirection

/**
 * 현재까지 이동한 X 위치, 속도, 범위 등 공통적으로 추적이 필요한 정보를 나타낸다.
 *
 * @property startX 이번 제스처 시작점의 X 값
 * @property currentPosition 현재 화면에 표시되고 있는 아이템의 인덱스
 * @property movementRange 이번 제스처에서 발생한 이동의 최소/최대 X 범위
 * @property lastVelocity 마지막으로 계산된 속도
 * @property startDirection 제스처가 시작될 때 결정된 이동 방향. 제스처 진행 중에는 변하지 않는다.
 * @property startAnimationMills 애니메이션이 시작된 시각 (ms)
 */
internal data class GestureState(
    val startX: Float = 0f,
    val currentPosition: Int = -1,
    val movementRange: MovementRange = MovementRange.ZERO,
    val lastVelocity: Float = 0f,
    val startDirection: MotionDirection = MotionDirection.None,
    val startAnimationMills: Long = 0L,
    val inTransition: Boolean = false,
    val inEndAnimation: Boolean = false,
    val interceptEvent: Boolean = true,
)
