/*
 * Shows the stored user's pets as a paged list and routes every add-pet button through a
 * server-side profile check. The list base class loads each page from getObservable and passes it
 * to resolveViewState, appendData and onDataUpdated. The adapter is built once and is only
 * notified after that.
 */
package com.garlaren.taxiu.ui.fragment.pet

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.ImageView
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.MyPetAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.PetBean
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.account.PetStageActivity
import com.garlaren.taxiu.ui.activity.pet.AddPetActivity

import rx.Observable

class MyPetFragment : ListFragment<List<PetBean>, PetBean>() {
    companion object Factory {
        fun create() = MyPetFragment()
    }
    override fun getContentLayoutId() = R.layout.activity_my_pet
    override fun onDestroyView() {
        super.onDestroyView()
    }



    /**
     * Null until the first onDataUpdated call; whether it is set decides between building the list
     * and refreshing it.
     */
    private var adapter : MyPetAdapter? = null

    override fun initListener() {
        super.initListener()
        contentView?.findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener({mActivity.finish()})
        contentView?.findViewById<TextView>(R.id.tv_add_pet)!!.setOnClickListener (
                {
                    loadPetStage()

                }
        )
        // The empty layout has its own back and add buttons, so they are wired here as well as on
        // the content view.
        progressLayout.getEmptyView(R.layout.layout_empty_pet).apply {
            findViewById<TextView>(R.id.tv_add_pet).setOnClickListener({loadPetStage()})
            findViewById<TextView>(R.id.empty_add).setOnClickListener({loadPetStage()})
            findViewById<ImageView>(R.id.iv_back).setOnClickListener({mActivity.finish()})
        }
    }

    /**
     * Fetches the user's profile before choosing a screen. When STEP is 0, it opens
     * PetStageActivity with the locally stored user info rather than the fetched one; otherwise it
     * opens AddPetActivity with petWay and healthorAdd set to 1. A non-zero response code only
     * shows its message.
     */
    fun loadPetStage() {
        ApiClient.getService().getUserInfo(AppSettings.getUserId())
                .compose(SchedulerTransformers.applySchedulers<BaseResult<UserBean>>())
                .subscribe(object : ApiSubscriber<BaseResult<UserBean>>(mActivity, true) {
                    override fun onSuccess(result: BaseResult<UserBean>) {
                        if (result.code == 0) {
                            if (result.data.STEP == 0)
                                PetStageActivity.launch(mActivity, AppSettings.getUserInfo())
                            else{
                                val intent = Intent(mActivity, AddPetActivity::class.java)
                                intent.putExtra("petWay", 1)
                                intent.putExtra("healthorAdd", 1)
                                startActivity(intent)
                            }



                        } else {
                            showErrorMessage(result.msg)
                        }
                    }

                })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_pet)
    }
    override fun onDataUpdated() {
        if (adapter == null) {
            // The adapter gets the list from dataList and the mode string "1"; appendData later
            // adds into dataList, so the adapter is notified instead of rebuilt.
            adapter = MyPetAdapter(context,dataList,"1")
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        } else
            adapter!!.notifyDataSetChanged()
    }

    /**
     * Requests pages of 10. The mapper turns a non-zero response code into an empty list, so a
     * failed request looks like an empty page.
     */
    override fun getObservable(): Observable<List<PetBean>>
            = ApiClient.getService().getPetList(10, currentPage,AppSettings.getUserId()).map(PetListMapper.instance)

    override fun appendData(refresh: Boolean, data: List<PetBean>) {
        dataList!!.addAll(data)
    }

    /**
     * An empty start page defers to emptyType. An empty later page, such as page 3 returning
     * nothing, gives noMoreType; any non-empty page gives dataType.
     */
    override fun getItemType(data: List<PetBean>): Int {
        return if (data.isEmpty()) if (currentPage == startPage){
            emptyType
        } else noMoreType else dataType
    }

}
