/*
 * Carries a list item's title, subtitle, drawable id and two string links, and can travel in a
 * Parcel. The constructor's image, vPlayUrl and articleUrl arguments seed imageRes, pid and url.
 */
package com.braberia.word.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A course (vPlayUrl, read as pid) or an article (articleUrl, read as url) with its picture.
 */
class ItemData(
    val title: String,
    var subTitle: String = "",
    image: Int = 0,
    vPlayUrl: String = "",
    articleUrl: String = ""
) : Parcelable {
    var imageRes: Int = image
    val pid: String = vPlayUrl
    val url: String = articleUrl

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(imageRes)
        parcel.writeString(pid)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemData> {
        override fun createFromParcel(parcel: Parcel): ItemData {
            // Reads back in writeToParcel's order through the constructor; a null string makes !!
            // throw.
            return ItemData(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ItemData?> {
            return arrayOfNulls(size)
        }
    }
}
