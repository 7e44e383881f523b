/*
 * Carries nine nullable strings between Android components through a Parcel. writeToParcel and the
 * Parcel constructor must handle text1 to text9 in the same order, because a Parcel is read back
 * sequentially. The framework uses the CREATOR companion to rebuild instances.
 */
package app.gallery

import android.os.Parcel
import android.os.Parcelable

class ParcelableRecord: Parcelable {
    var text1: String? = ""
    var text2: String? = ""
    var text3: String? = ""
    var text4: String? = ""
    var text5: String? = ""
    var text6: String? = ""
    var text7: String? = ""
    var text8: String? = ""
    var text9: String? = ""

    constructor() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both methods, or every later field receives the wrong value.
     */
    constructor(parcel: Parcel) {
        text1 = parcel.readString()
        text2 = parcel.readString()
        text3 = parcel.readString()
        text4 = parcel.readString()
        text5 = parcel.readString()
        text6 = parcel.readString()
        text7 = parcel.readString()
        text8 = parcel.readString()
        text9 = parcel.readString()
    }

    /**
     * Returning 0 flags no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text1)
        parcel.writeString(text2)
        parcel.writeString(text3)
        parcel.writeString(text4)
        parcel.writeString(text5)
        parcel.writeString(text6)
        parcel.writeString(text7)
        parcel.writeString(text8)
        parcel.writeString(text9)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableRecord> {
        override fun createFromParcel(parcel: Parcel): ParcelableRecord {
            return ParcelableRecord(parcel)
        }

        /**
         * Every slot starts as null.
         */
        override fun newArray(size: Int): Array<ParcelableRecord?> {
            return arrayOfNulls(size)
        }
    }

}
