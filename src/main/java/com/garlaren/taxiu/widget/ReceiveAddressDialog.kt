/*
 * Shows the user's receive addresses in a list pinned to the bottom of the screen, with an extra
 * footer row that opens the add-address screen. Construction registers the dialog with EventBus,
 * inflates the layout and sizes the window. It then calls setupListeners, which wires the close
 * icon and dismiss listener and starts the first load. Each load shows the progress layout's
 * loading state and hands the address request to AddressCallback. A RefreshEvent3 on the bus
 * starts another load. Picking a real address dismisses the dialog first and only then reports it
 * to mOnConfirmListener.
 */
package com.garlaren.taxiu.widget

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ChooseReceiveAddressAdapter
import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.event.RefreshEvent3
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.address.AddAddressActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 选择收货地址弹窗
 */
class ReceiveAddressDialog(context: Context) : Dialog(context, R.style.FullScreenDialogStyle) {
    internal lateinit var contentView: ViewGroup
    /**
     * Stays null unless the caller sets it; with no listener, choosing an address still dismisses
     * the dialog but reports nothing.
     */
    var mOnConfirmListener: OnAddressSelectedListener? = null

    init {
        initView(context)
    }

    @Subscribe
    fun onMainEvent(event: RefreshEvent3) {
        loadAddresses()
    }

    fun setupListeners() {
        setOnDismissListener(UnregisterOnDismissListener(this))
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(DismissOnClickListener(this))
        loadAddresses()
    }
    private fun initView(context: Context) {
        EventBus.getDefault().register(this)
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_receive_address, null) as ViewGroup
        setContentView(contentView)
        val window = window
        window?.setGravity(Gravity.BOTTOM) // 可以指定弹窗位置
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setupListeners()
    }

    internal fun bindAddresses(addresses: List<AddressBean>) {
        val data = ArrayList<AddressBean>()
        data.addAll(addresses)
        //添加新增地址条目
        val addData = AddressBean()
        // The footer always sits last, after a copy of the loaded list, so the list passed in is
        // never modified.
        addData.isFooter = true
        data.add(addData)
        contentView. findViewById<RecyclerView>(R.id.recycler_view).adapter = ChooseReceiveAddressAdapter(context, data, { isFooter, addressBean ->
            if (isFooter){
                AddAddressActivity.launch(context,1,"")
            }else{
                dismiss()
                // Reached only for non-footer rows, where addressBean is expected to be present.
                mOnConfirmListener?.onAddressSelected(addressBean!!)
            }
        })
    }



    internal fun loadAddresses() {
        contentView .findViewById<ProgressLayout>(R.id.progress_layout).showLoading()
        ApiClient.getService().getAddressList(Int.MAX_VALUE, AppSettings.getLoginUserId(), 0).compose(SchedulerTransformers.applySchedulers()).subscribe(AddressCallback(this))
    }




    interface OnAddressSelectedListener {
        fun onAddressSelected(address: AddressBean)
    }
}
