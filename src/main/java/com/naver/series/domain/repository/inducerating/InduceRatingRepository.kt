package com.naver.series.domain.repository.inducerating

import com.naver.series.domain.model.inducerating.InduceRatingProperties

/**
 * 유도형 평점 기능을 관리하는 Repository 인터페이스입니다.
 */
interface InduceRatingRepository {
    
    /**
     * 유도 평점 속성을 반환합니다.
     * 
     * @return 유도형 평점 속성 객체
     */
    fun getInduceRatingProperties(): InduceRatingProperties
    
    /**
     * 유도형 평점을 비활성화합니다.
     */
    fun dismissInduceRating()
}
