/*
 * Shows the signed-in user's pets as a paged list of ten per request and lets the user start
 * adding a pet. Each page comes from getPetList and passes through PetListMapper. getResultStatus
 * classifies it, addItems appends it and onDataUpdated draws it. The header add button and the
 * empty-view add button both call loadUserInfo, and UserInfoSubscriber picks the next screen from
 * the user's STEP. Both return buttons finish the host activity.
 */
package com.garlaren.taxiu.ui.fragment.health

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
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
import rx.functions.Func1

class HealthMyPetFragment : ListFragment<List<PetBean>, PetBean>() {
    private var adapter: MyPetAdapter? = null

    override fun initListener() {
        super.initListener()
        contentView?.findViewById<ImageView>(R.id.iv_return)!!.setOnClickListener(FinishClickListener(this))
        contentView?.findViewById<TextView>(R.id.health_add_pet)!!.setOnClickListener(AddPetClickListener(this))
        // This is the same layout id that initData sets as the empty view, so these two listeners
        // belong to the empty-state screen rather than the list header.
        val empty = progressLayout.getEmptyView(R.layout.layout_health_empty_pet)
        empty.findViewById<TextView>(R.id.health_empty_add_pet).setOnClickListener(EmptyAddPetClickListener(this))
        empty.findViewById<ImageView>(R.id.iv_return).setOnClickListener(EmptyFinishClickListener(this))
    }

    /**
     * An empty first page returns emptyType's status, an empty later page gives noMoreType,
     * and any non-empty page gives dataType; for example, an empty page 2 gives noMoreType. A
     * failed response also arrives here as an empty list, because PetListMapper drops non-zero
     * codes.
     */
    override fun getItemType(result: List<PetBean>): Int {
        return if (result.isEmpty()) {
            if (currentPage == startPage) {
                emptyType
            } else {
                noMoreType
            }
        } else {
            dataType
        }
    }

    override fun getObservable(): Observable<List<PetBean>> {
        // Requests ten pets for currentPage; the same 10 is PetListMapper's threshold for hiding
        // the add button.
        return ApiClient.getService().getPetList(10, currentPage, AppSettings.getUserId()).map(PetListMapper(this))
    }

    override fun onDataUpdated() {
        // The adapter is built once over the dataList list with mode "2". Later calls only
        // notify it, since addItems appends through dataList instead of handing over a new list.
        if (adapter == null) {
            adapter = MyPetAdapter(context, dataList, "2")
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    fun loadUserInfo() {
        // Passes isDialog true to ApiSubscriber; the reply decides which add-pet screen opens.
        ApiClient.getService().getUserInfo(AppSettings.getLoginUserId()).compose(SchedulerTransformers.applySchedulers()).subscribe(UserInfoSubscriber(this, mActivity, true))
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setEmptyViewRes(R.layout.layout_health_empty_pet)
    }

    override fun appendData(isRefresh: Boolean, result: List<PetBean>) {
        // isRefresh is not read, so every page is appended to the dataList list.
        dataList!!.addAll(result)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_health_my_pet
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): HealthMyPetFragment {
            return HealthMyPetFragment()
        }
    }

    class FinishClickListener(private val fragment: HealthMyPetFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.mActivity.finish()
        }
    }

    class EmptyFinishClickListener(private val fragment: HealthMyPetFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.mActivity.finish()
        }
    }

    /**
     * Turns a response into a plain list, and a non-zero code gives an empty one. A page of ten or
     * more pets hides the add button: 10 pets hide it, 9 leave it as it was, and nothing here
     * shows it again.
     */
    class PetListMapper(private val fragment: HealthMyPetFragment) : Func1<BaseResult<List<PetBean>>, ArrayList<PetBean>> {
        override fun call(result: BaseResult<List<PetBean>>): ArrayList<PetBean> {
            val beans = ArrayList<PetBean>()
            if (result.code == 0) {
                beans.addAll(result.data)
                if (result.data.size >= 10) {
                    fragment.contentView?.findViewById<TextView>(R.id.health_add_pet)!!.visibility = View.GONE
                }
            }
            return beans
        }
    }

    class UserInfoSubscriber(private val fragment: HealthMyPetFragment, context: Context, isDialog: Boolean) : ApiSubscriber<BaseResult<UserBean>>(context, isDialog) {

        /**
         * On code 0, a STEP of 0 opens PetStageActivity with the user info stored in AppSettings,
         * not result.data. Any other STEP opens AddPetActivity with petWay 1 and healthorAdd 2. A
         * non-zero code only shows result.msg.
         */
        protected override fun onSuccess(result: BaseResult<UserBean>) {
            if (result.code == 0) {
                if (result.data.STEP == 0) {
                    PetStageActivity.launch(fragment.mActivity, AppSettings.getUserInfo())
                } else {
                    val intent = Intent(fragment.mActivity, AddPetActivity::class.java)
                    intent.putExtra("petWay", 1)
                    intent.putExtra("healthorAdd", 2)
                    fragment.startActivity(intent)
                }
            } else {
                fragment.showErrorMessage(result.msg)
            }
        }
    }


}
