/*
 * Add (type 1) or edit (type 2) a delivery address: recipient, phone, region picked province, city
 * and district from the region list, the street, and whether it is the default. Saving or deleting
 * posts RefreshEvent3 so the address list reloads, then closes the screen.
 */
package com.garlaren.taxiu.ui.activity.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.bean.ProvinceBean
import com.garlaren.taxiu.event.RefreshEvent3
import com.garlaren.taxiu.presenter.AddressPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

class AddAddressActivity : BaseUIActivity(), AddressPresenter.IAddAddressView, AddressPresenter.IAddressQueryView,
        AddressPresenter.IDeleteAddressView {

    companion object LAUNCHER {
        /**
         * Type 2 with a non-empty addressId loads that address for editing; any other combination
         * opens a blank form. addressId is also sent with the save.
         */
        fun launch(context: Context, type: Int, addressId: String) {
            val intent = Intent(context, AddAddressActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("addressId", addressId)
            context.startActivity(intent)
        }
    }

    /**
     * Empty when the "addressId" extra is missing, which keeps the screen in add mode.
     */
    private val addressId by lazy { intent.getStringExtra("addressId") ?: "" }
    private var presenter: AddressPresenter? = null
    /**
     * province, city and area are filled by pickRegion or showAddress. save only counts a region
     * as picked once area is set.
     */
    private var province = ""
    private var city = ""
    private var area = ""

    override fun onPreInit() {
        super.onPreInit()
        presenter = AddressPresenter()
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // The delete button is shown only in edit mode, after which the address is loaded into the
        // form.
        if (intent.getIntExtra("type", 1) == 2 && addressId.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_delete).visibility = android.view.View.VISIBLE
            presenter?.loadAddress(addressId)
        }
    }

    override fun initListener() {
        // Each tap re-reads and parses the region file, starting at the province level.
        findViewById<TextView>(R.id.tv_region).setOnClickListener { pickRegion(regions(), 0) }
        findViewById<TextView>(R.id.tv_save).setOnClickListener { save() }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener { presenter?.deleteAddress(addressId) }
    }

    /**
     * Parses raw/region as a list of ProvinceBean. `use` closes the reader even if parsing throws.
     */
    private fun regions(): List<ProvinceBean> = resources.openRawResource(R.raw.region).reader().use {
        Gson().fromJson(it, object : TypeToken<List<ProvinceBean>>() {}.type)
    }

    /** Level 0 picks the province, 1 the city, 2 the district; each pick opens the next level. */
    private fun pickRegion(list: List<ProvinceBean>, level: Int) {
        AlertDialog.Builder(this).setItems(list.map { it.AREA_NAME }.toTypedArray()) { dialog, which ->
            dialog.dismiss()
            // which is the tapped row, and the rows were built from list in order, so it indexes
            // list directly.
            val picked = list[which]
            when (level) {
                0 -> {
                    province = picked.AREA_NAME
                    // Picking a province clears the city and district, so none from a previously
                    // chosen province is kept.
                    city = ""
                    area = ""
                }
                1 -> {
                    city = picked.AREA_NAME
                    area = ""
                }
                else -> area = picked.AREA_NAME
            }
            // Descends while the pick has sub-regions, up to level 2. For example, province A →
            // city B → district C shows "A B C". A province with no RegionList stops at once with
            // area still empty, so save then asks for the region.
            if (level < 2 && picked.RegionList?.isNotEmpty() == true) {
                pickRegion(picked.RegionList, level + 1)
            } else {
                findViewById<TextView>(R.id.tv_region).text = "$province $city $area"
            }
        }.show()
    }

    private fun save() {
        val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        val detail = findViewById<EditText>(R.id.et_detail).text.toString().trim()
        // The checks run in order, and only the first failure is shown. A checked default box
        // sends 2 and an unchecked one sends 1, the same coding showAddress reads from STATUS.
        when {
            TextUtils.isEmpty(name) -> showErrorMessage("请输入收货人姓名")
            // The whole string must be 11 digits starting with 1. "13812345678" passes;
            // "2381234567" or a 10-digit number fails.
            !phone.matches(Regex("1\\d{10}")) -> showErrorMessage("请输入正确的手机号码")
            TextUtils.isEmpty(area) -> showErrorMessage("请选择所在地区")
            TextUtils.isEmpty(detail) -> showErrorMessage("请输入详细地址")
            else -> presenter?.saveAddress(name, phone, province, city, area, detail,
                    if (findViewById<CheckBox>(R.id.cb_default).isChecked) 2 else 1, addressId)
        }
    }

    override fun showAddress(bean: AddressBean) {
        // Null parts become "", so the label and save's area check treat a loaded address without
        // a district as unpicked.
        province = bean.PROV ?: ""
        city = bean.CITY ?: ""
        area = bean.DIST ?: ""
        findViewById<EditText>(R.id.et_name).setText(bean.RECIPIENT)
        // TEL is converted with toString; a null TEL gives an empty field.
        findViewById<EditText>(R.id.et_phone).setText(bean.TEL?.toString())
        findViewById<TextView>(R.id.tv_region).text = "$province $city $area"
        findViewById<EditText>(R.id.et_detail).setText(bean.ADDRESS)
        findViewById<CheckBox>(R.id.cb_default).isChecked = bean.STATUS == 2
    }

    override fun onAddSuccess(bean: AddressBean) {
        showMessage(true, "保存成功")
        // RefreshEvent3 tells the address list to reload before this screen closes; deletion does
        // the same.
        EventBus.getDefault().post(RefreshEvent3())
        finish()
    }

    override fun onDeleteSuccess() {
        showMessage(true, "删除成功")
        EventBus.getDefault().post(RefreshEvent3())
        finish()
    }

    override fun showError(msg: String) {
        showErrorMessage(msg)
    }

    override fun getContentLayoutId(): Int = R.layout.activity_add_address

    /**
     * The title uses the same type test as initView, without the addressId check.
     */
    override fun getTitleText(): String = if (intent.getIntExtra("type", 1) == 2) "编辑收货地址" else "新增收货地址"
}
