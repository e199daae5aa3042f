/*
 * Backs ItemAdapter with an in-memory list of models, each carrying its data and its presenter.
 * Adding a model registers that presenter under the data's view type and notifies the
 * RecyclerView.
 */
package com.naver.webtoon.widget.recycler

import com.naver.webtoon.widget.recycler.data.ItemArrayData
import com.naver.webtoon.widget.recycler.model.ItemModel

abstract class ItemArrayAdapter<Model, Data>(
) : ItemAdapter<Data>() where Model : ItemModel<out ItemArrayData>, Data : ItemArrayData {
    protected val items: ArrayList<Model> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    open fun insertItem(index: Int, itemModel: Model) {
        items.add(index, itemModel)
        // Models that share a view type overwrite each other's presenter, so the last one added
        // binds all of them.
        registerPresenter(itemModel.data.viewType, itemModel.presenter)
        notifyItemInserted(index)
    }

    open fun addItem(itemModel: Model) {
        insertItem(items.size, itemModel)
    }

    open fun addItems(itemList: List<Model>) {
        val oldSize = items.size
        for (item in itemList) {
            items.add(item)
            registerPresenter(item.data.viewType, item.presenter)
        }
        // One range notification covers the batch: with 3 items held and 2 added, this reports 2
        // items inserted from position 3.
        notifyItemRangeInserted(oldSize, itemList.size)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].data.viewType
    }

    override fun getItemData(position: Int): ItemArrayData {
        return items[position].data
    }
}
