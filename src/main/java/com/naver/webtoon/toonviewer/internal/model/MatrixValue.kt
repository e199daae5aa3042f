package com.naver.webtoon.toonviewer.internal.model

import android.graphics.Matrix

/**
 * 이미지와 사용자의 제스처 상호작용으로 바뀌는 값들을 관리하기 위한 모델 클래스
 */
class MatrixValue(matrix: Matrix) {
    /**
     * Copy of the 3x3 matrix in row-major order. The getters read this copy, so they stay
     * unchanged until updateValues is called.
     */
    private val values = FloatArray(9)

    init {
        matrix.getValues(values)
    }

    /**
     * 이미지의 좌우 이동된 값
     * x의 이동이 존재하지 않을 경우엔 0
     */
    val transX: Float
        get() = values[Matrix.MTRANS_X]

    /**
     * 이미지의 상하 이동된 값
     * y의 이동이 존재하지 않을 경우엔 0
     */
    val transY: Float
        get() = values[Matrix.MTRANS_Y]

    /**
     * 이미지의 확대된 값
     */
    val scaleX: Float
        get() = values[Matrix.MSCALE_X]

    /**
     * 이미지의 확대된 값
     */
    val scaleY: Float
        get() = values[Matrix.MSCALE_Y]

    /**
     * matrix 업데이트 했을 때 MatrixValue 내부 값도 같이 업데이트
     */
    fun updateValues(matrix: Matrix) {
        // Overwrites the same array in place rather than allocating a new one.
        matrix.getValues(values)
    }

    override fun toString(): String {
        return "MatrixValue(transX : $transX, transY : $transY, scaleX : $scaleX, scaleY : $scaleY)"
    }
}
