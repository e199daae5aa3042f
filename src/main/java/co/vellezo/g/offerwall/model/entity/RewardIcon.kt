/*
 * Carries four icon strings, normal and disabled each with a dark variant, as a Parcelable;
 * writeToParcel writes them in a fixed order that Creator.createFromParcel reads back, so the two
 * must change together.
 */
package co.vellezo.g.offerwall.model.entity

import android.os.Parcel
import android.os.Parcelable
import co.vellezo.g.offerwall.model.HashCombiner

data class RewardIcon(
    val normal: String,
    val normalDark: String,
    val disabled: String,
    val disabledDark: String,
) : Parcelable {

    /**
     * Multiplies the hash of normal by 31, folds in normalDark and disabled through HashCombiner,
     * then adds the hash of disabledDark.
     */
    override fun hashCode(): Int {
        var result = normal.hashCode() * 31
        result = HashCombiner.combine(normalDark, result, 31)
        result = HashCombiner.combine(disabled, result, 31)
        return disabledDark.hashCode() + result
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(normal)
        out.writeString(normalDark)
        out.writeString(disabled)
        out.writeString(disabledDark)
    }

    class Creator : Parcelable.Creator<RewardIcon> {
        override fun createFromParcel(parcel: Parcel): RewardIcon {
            // Reads in the same order as writeToParcel; a null string read here throws a
            // NullPointerException through the !! operator.
            return RewardIcon(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RewardIcon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardIcon> = Creator()
    }
}
