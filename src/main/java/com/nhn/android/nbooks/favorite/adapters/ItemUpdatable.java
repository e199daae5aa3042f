package com.nhn.android.nbooks.favorite.adapters;

import com.nhn.android.nbooks.entry.PushYnChangeable;

/**
 * 
 * @class ItemUpdatable
 * @description 리스트의 아이템을 업데이트(setter) 해주는 method를 가진 interface. 각각의 즐겨찾기 adapter에서 구현한다. 
 *
 */
public interface ItemUpdatable {
    /** update listitem */
    public void updateItem(int position, PushYnChangeable obj);
}
