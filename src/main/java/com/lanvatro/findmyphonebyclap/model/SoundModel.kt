/*
 * Describes a playable sound by its title, audio path, drawable id and selection state. Through
 * Parcelable it can be passed in a Bundle or Intent.
 */
package com.lanvatro.findmyphonebyclap.model

import android.os.Parcel
import android.os.Parcelable

data class SoundModel(
    val title: String,
    val pathAudio: String,
    val drawable: Int,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel. The selection flag is stored
     * as an int, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(pathAudio)
        parcel.writeInt(drawable)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through a static CREATOR field, so the companion
     * carries that name.
     */
    companion object CREATOR : Parcelable.Creator<SoundModel> {
        override fun createFromParcel(parcel: Parcel): SoundModel {
            return SoundModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SoundModel?> {
            return arrayOfNulls(size)
        }
    }
}
