/*
 * Rows of the user's pets: picture, nickname, breed and birthday. Mode "1" (MyPetFragment, my pets)
 * shows a delete button that deletes the pet through the backend and drops its row; mode "2"
 * (HealthMyPetFragment) opens the pet's health reminders on a tap.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.PetBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.health.HealthRemindActivity

/**
 * The mode is "1" for the deletable list and "2" for the health list. Any other value shows
 * neither the delete button nor the tap action.
 */
class MyPetAdapter(private val context: Context, private val pets: MutableList<PetBean>, private val mode: String) : RecyclerView.Adapter<MyPetAdapter.ViewHolder>() {

    override fun getItemCount(): Int = pets.size

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_pet, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pet = pets[position]
        val view = holder.itemView
        ImageLoader.loadImageOrUrl(context, pet.LOGO, view.findViewById<ImageView>(R.id.iv_pet_logo))
        view.findViewById<TextView>(R.id.tv_pet_name).text = pet.NICKNAME
        view.findViewById<TextView>(R.id.tv_pet_kind).text = pet.PET_TYPE_NAME
        view.findViewById<TextView>(R.id.tv_pet_birthday).text = pet.BIRTHDAY
        val delete = view.findViewById<TextView>(R.id.tv_pet_delete)
        // The delete listener is set in every mode, but the button can only be reached in mode
        // "1".
        delete.visibility = if (mode == "1") View.VISIBLE else View.GONE
        delete.setOnClickListener { deletePet(pet) }
        view.setOnClickListener {
            // The health screen receives the pet through its PET_ID extra.
            if (mode == "2") context.startActivity(Intent(context, HealthRemindActivity::class.java).putExtra("PET_ID", pet.PET_ID))
        }
    }

    private fun deletePet(pet: PetBean) {
        // The delete request sends the pet's id together with the id of the logged-in user.
        ApiClient.getService().deletePet(pet.PET_ID, AppSettings.getLoginUserId())
                .compose(SchedulerTransformers.applySchedulers<BaseResult<PetBean>>())
                .subscribe(object : ApiSubscriber<BaseResult<PetBean>>(context, true) {
                    override fun onSuccess(result: BaseResult<PetBean>) {
                        // A toast is shown for both outcomes. Code 0 counts as success and selects
                        // the success style.
                        ToastHelper.getInstance().showToast(context, result.code == 0, result.msg)
                        if (result.code == 0) {
                            // The pet is removed as an object, not by position, so rows that moved
                            // after binding still lose the right pet. All rows are then redrawn.
                            pets.remove(pet)
                            notifyDataSetChanged()
                        }
                    }
                })
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
