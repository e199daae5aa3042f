package com.naver.webtoon.toonviewer.internal.transition.model

/**
 * 하나의 이동 제스처 동안 X 좌표가 이동한 전체 범위를 표현한다.
 *
 * @property start 이동 범위의 시작 X 좌표
 * @property endInclusive 이동 범위의 끝 X 좌표
 *
 * @constructor 지정한 좌표를 시작, 끝 값으로 하는 [MovementRange] 객체를 생성한다.
 */
internal data class MovementRange(
    override val start: Float,
    override val endInclusive: Float
) : ClosedRange<Float> {
    /**
     * A range starts as a single point and grows through extendTo, e.g.
     * MovementRange(5f).extendTo(2f).extendTo(7f) gives 2..7.
     */
    constructor(initX: Float) : this(initX, initX)

    /**
     * @param x 확인할 X 좌표
     * @return 주어진 X 좌표가 이 범위 안에 포함되는지 여부
     */
    fun isInRange(x: Float): Boolean = x in this

    /**
     * 지정한 X 좌표가 범위 내에 속하지 않을 경우, 주어진 값을 포함할 수 있도록 범위를 확장한다.
     *
     * @param x 새로운 X 좌표 값
     * @return 확장된 [MovementRange] 객체. 이미 포함된 값일 경우 기존 객체를 반환한다.
     */
    fun extendTo(x: Float): MovementRange = when {
        // Returning this instance skips allocating a new range when x is already covered.
        x in this -> this

        x < this.start -> MovementRange(x, this.endInclusive)

        else -> MovementRange(this.start, x)
    }

    companion object {
        /**
         * 시작과 끝이 모두 0인 기본 값으로 초기화된 [MovementRange] 인스턴스
         */
        @JvmStatic
        val ZERO = MovementRange(0f)
    }
}
