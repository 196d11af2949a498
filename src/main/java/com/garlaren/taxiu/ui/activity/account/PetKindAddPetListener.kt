/*
 * On click, starts AddPetActivity with petWay set to 3 and with login info, pets type and pet type
 * ID read from the owning activity, then tracks the click.
 */
package com.garlaren.taxiu.ui.activity.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garlaren.taxiu.ui.activity.pet.AddPetActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PetKindAddPetListener internal constructor(private val activity: PetKindActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val intent = Intent(PetKindActivity.getContext(activity), AddPetActivity::class.java)
        intent.putExtra("petWay", 3)
        val bundle = Bundle()
        // putSerializable only accepts a Serializable value, so the login info type must implement
        // it to travel in the bundle.
        bundle.putSerializable("loginInfo", PetKindActivity.getLoginInfo(activity))
        bundle.putString("petsType", PetKindActivity.getPetsType(activity))
        bundle.putInt("PET_TYPE_ID", PetKindActivity.getPetTypeId(activity))
        // putExtras merges the bundle into the intent's extras beside petWay, so the receiver
        // reads all four keys from one extras set.
        intent.putExtras(bundle)
        activity.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
