/*
 * Groups three VIPDetailInfo entries, each possibly null, and moves them through a Parcel.
 * writeToParcel and createFromParcel both handle them in the order offcial_vip, trial_vip, ad_vip,
 * and the constructor's positional parameters follow that same order. Reordering either side would
 * swap the entries on the way back.
 */
package com.fennovo.jizhang.net.resp

import android.os.Parcel
import android.os.Parcelable
import com.fennovo.jizhang.common.user.VIPDetailInfo

class VIPInfoBean(
    var offcial_vip: VIPDetailInfo? = null,
    var trial_vip: VIPDetailInfo? = null,
    var ad_vip: VIPDetailInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(offcial_vip, flags)
        parcel.writeParcelable(trial_vip, flags)
        parcel.writeParcelable(ad_vip, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VIPInfoBean> {
        override fun createFromParcel(parcel: Parcel): VIPInfoBean {
            return VIPInfoBean(
                parcel.readParcelable(VIPInfoBean::class.java.classLoader),
                parcel.readParcelable(VIPInfoBean::class.java.classLoader),
                parcel.readParcelable(VIPInfoBean::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VIPInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
