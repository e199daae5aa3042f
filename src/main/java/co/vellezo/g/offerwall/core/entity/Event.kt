/*
 * Holds one step of an event, with its reward and two flags, and writes itself to an Android
 * Parcel by hand. writeToParcel and Creator must keep the same field order: step, title, reward,
 * isCompleted, isExpired.
 */
package co.vellezo.g.offerwall.core.entity

import android.os.Parcel
import android.os.Parcelable

data class Event(
		/**
		 * [step] 이벤트 단계
		 */
		val step: Int,

		/**
		 * [title] 이벤트 스탭 설명
		 */
		val title: String,

		/**
		 * [reward] 지급 보상
		 */
		val reward: Int,

		/**
		 * [isCompleted] 참여 여부
		 */
		val isCompleted: Boolean,

		/**
		 * [isExpired] 참여 가능 여부
		 */
		val isExpired: Boolean
): Parcelable {
	class Creator : Parcelable.Creator<Event> {
		override fun createFromParcel(parcel: Parcel): Event {
			return Event(
					step = parcel.readInt(),
					title = parcel.readString()!!,
					reward = parcel.readInt(),
					isCompleted = parcel.readInt() != 0,
					isExpired = parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<Event?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Event> = Creator()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(step)
		parcel.writeString(title)
		parcel.writeInt(reward)
		parcel.writeInt(if (isCompleted) 1 else 0)
		parcel.writeInt(if (isExpired) 1 else 0)
	}
}
