/*
 * Rebate request form that Android can pass between components through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the same five strings in the same order, because the parcel
 * stores values without field names.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostRebate(
        @SerializedName("server_name") var serverName: String? = "",
        @SerializedName("role_name") var roleName: String? = "",
        var contact: String = "",
        @SerializedName("game_user_id") var gameUserId: String = "",
        var note: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serverName)
        parcel.writeString(roleName)
        parcel.writeString(contact)
        parcel.writeString(gameUserId)
        parcel.writeString(note)
    }

    /**
     * A return value of 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PostRebate> {
        override fun createFromParcel(parcel: Parcel): PostRebate {
            return PostRebate(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PostRebate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostRebate> = Creator()
    }
}
