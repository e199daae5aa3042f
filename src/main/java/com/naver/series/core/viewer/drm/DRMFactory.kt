package com.naver.series.core.viewer.drm

/**
 * drmObject is untyped; each implementation decides which objects it accepts.
 */
interface DRMFactory {

  /**
   * Resolver를 생성한다
   * @param[drmObject] 오브젝트
   * @return[DRMResolver]
   * @throws [DRMException] Resolver 생성 / 복호화 과정에서 예외가 발생함
   */
  @Throws(DRMException::class)
  fun createResolver(drmObject: Any): DRMResolver
}
