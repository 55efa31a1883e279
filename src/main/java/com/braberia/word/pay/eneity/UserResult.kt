/*
 * Server replies carrying a user, plus the user and membership types that can be parceled.
 * UserInfo writes its own fields and then VipInfo's straight into the same parcel, so reading must
 * take them in that exact order.
 */
package com.braberia.word.pay.eneity

import android.os.Parcel
import android.os.Parcelable

data class UserResult(val code: Int = 0, val msg: String = "", val data: UserInfo = UserInfo())

/** The signed-in user, stored as "user_info". */
data class UserInfo(
    val user_id: Int = 0,
    val user_name: String = "",
    val phone: String = "",
    val phone_active: Boolean = false,
    val vip_info: VipInfo = VipInfo()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(user_id)
        parcel.writeString(user_name)
        parcel.writeString(phone)
        // Booleans travel as 1 or 0, and reading treats only 1 as true.
        parcel.writeInt(if (phone_active) 1 else 0)
        // Written inline rather than as a nested parcelable, so no class marker comes before the
        // VIP fields.
        vip_info.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Reads id, name, phone and the active flag; VipInfo then reads its own two values
            // from where this left off.
            return UserInfo(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() == 1, VipInfo.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}

data class VipInfo(val isVip: Boolean = false, val expire_time: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeString(expire_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipInfo> {
        override fun createFromParcel(parcel: Parcel): VipInfo {
            return VipInfo(parcel.readInt() == 1, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VipInfo?> {
            return arrayOfNulls(size)
        }
    }
}
