/*
 * Wraps a list of Parcelable items so a whole list can travel as one Parcelable: writeToParcel
 * writes the item count and then each item, and CREATOR reads the count back and then that many
 * items in the same order.
 */
package com.braberia.word.tools

import android.os.Parcel
import android.os.Parcelable

data class Medium<T : Parcelable>(val data: List<T>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(data.size)
            for (item in data) {
                writeParcelable(item, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Medium<*>> {
        override fun createFromParcel(parcel: Parcel): Medium<*> {
            var size = parcel.readInt()
            val list = ArrayList<Parcelable>(size)
            // The loop counts down from the stored size, so a stored size of zero gives an empty
            // list.
            while (size != 0) {
                list.add(parcel.readParcelable<Parcelable>(Medium::class.java.classLoader))
                size--
            }
            return Medium(list)
        }

        override fun newArray(size: Int): Array<Medium<*>?> {
            return arrayOfNulls(size)
        }
    }
}
