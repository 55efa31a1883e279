/*
 * Bundles a document's name, volume and path, so it can be passed as a fragment argument.
 */
package com.braberia.word.ui.doc

import android.os.Parcel
import android.os.Parcelable

data class DocData(val name: String, val volume: String, val path: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(volume)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocData> {
        override fun createFromParcel(parcel: Parcel): DocData {
            // Fields are read in the same order writeToParcel writes them; a null string fails on
            // the non-null assertion.
            return DocData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DocData?> {
            return arrayOfNulls(size)
        }
    }
}
