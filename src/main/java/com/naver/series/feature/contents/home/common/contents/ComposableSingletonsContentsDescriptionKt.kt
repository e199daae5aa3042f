/*
 * Holds one composable lambda, built when the object is first initialised, that draws
 * ContentsDescription for a novel with series number 1 and fixed genre and author names.
 */
package com.naver.series.feature.contents.home.common.contents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.naver.series.domain.model.common.ServiceType

internal object ComposableSingletonsContentsDescriptionKt {
  private var lambda: ComposableLambda = composableLambdaInstance(1653779136, false) @Composable {
    ContentsDescription(properties = ContentsDescriptionProperties(seriesNo = 1, serviceType = ServiceType.NOVEL, genreName = "현대판타지", authorName = "작가명"))
  }
}
