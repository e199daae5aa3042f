/*
 * Converts a recommendation response into the contents-home recommendation model, keeping the
 * order and length of recommendComponentList. Each component is matched by its response subtype
 * and becomes the matching ContentsHomeRecommendItem variant. That variant's data list is mapped
 * one element at a time by one of four injected mappers. Item-to-item components keep title,
 * description and contentsNo; user-to-item components keep title and description; reading-to-item
 * components keep only title; author-others components keep only their data. An empty component
 * list gives a model with an empty list.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.mapper.recommend.ItemToItemContentsMapper
import com.naver.series.data.mapper.recommend.ReadingToItemContentsMapper
import com.naver.series.data.mapper.recommend.UserToItemContentsMapper
import com.naver.series.data.model.network.recommend.EndRecommendItemResponse
import com.naver.series.data.model.network.recommend.EndRecommendResponse
import com.naver.series.domain.model.contentshome.ContentsHomeRecommend
import com.naver.series.domain.model.contentshome.ContentsHomeRecommendItem
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsHomeRecommendMapper @Inject constructor(
    private val itemToItemContentsMapper: ItemToItemContentsMapper,
    private val userToItemContentsMapper: UserToItemContentsMapper,
    private val readingToItemContentsMapper: ReadingToItemContentsMapper,
    private val contentsMapper: ContentsMapper
) : Mapper<EndRecommendResponse, ContentsHomeRecommend> {
    /**
     * Every component is mapped and none is filtered out, so the model has exactly as many
     * components as the response.
     */
    override fun map(source: EndRecommendResponse): ContentsHomeRecommend {
        return ContentsHomeRecommend(
            componentList = source.recommendComponentList.map {
                // The when is used as an expression with no else branch. Adding a new subtype of
                // EndRecommendItemResponse therefore stops this from compiling until a branch is
                // added here.
                when (it) {
                    is EndRecommendItemResponse.ItemToItemResponse -> {
                        // For example, a component with three data entries becomes an ItemToItem
                        // whose data holds the three mapped entries in the same order.
                        ContentsHomeRecommendItem.ItemToItem(
                            data = it.data.map { ItemToItemContentsResponse ->
                                itemToItemContentsMapper.map(ItemToItemContentsResponse)
                            },
                            title = it.title,
                            description = it.description,
                            contentsNo = it.contentsNo
                        )
                    }
                    is EndRecommendItemResponse.ReadingToItemResponse -> {
                        ContentsHomeRecommendItem.ReadingToItem(
                            data = it.data.map { readingToItemContentsResponse ->
                                readingToItemContentsMapper.map(readingToItemContentsResponse)
                            },
                            title = it.title
                        )
                    }
                    is EndRecommendItemResponse.UserToItemResponse -> {
                        ContentsHomeRecommendItem.UserToItem(
                            data = it.data.map { userToItemContentsResponse ->
                                userToItemContentsMapper.map(userToItemContentsResponse)
                            },
                            title = it.title,
                            description = it.description
                        )
                    }
                    is EndRecommendItemResponse.AuthorOthersResponse -> {
                        // Author-others entries go through the general ContentsMapper rather than
                        // a recommendation-specific mapper. Only the data list is carried over
                        // into AuthorOther.
                        ContentsHomeRecommendItem.AuthorOther(
                            data = it.data.map { authorOthersContentsResponse ->
                                contentsMapper.map(authorOthersContentsResponse)
                            }
                        )
                    }
                }
            }
        )
    }

}
