/*
 * Shows the company header and tax-number fields only when the company invoice option is picked;
 * the person and no-invoice options hide them.
 */
package com.garlaren.taxiu.ui.activity.trade

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import com.garlaren.taxiu.R

internal class InvoiceTypeListener(private val activity: ConfirmOrderActivity):RadioGroup.OnCheckedChangeListener{
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other checked id, including -1 after the group is cleared, matches no branch and
        // leaves the fields as they are.
        when (checkedId){
            R.id.rb_person ,R.id.rb_without->{
                val et = activity.findViewById<EditText>(R.id.et_company_header)
                // GONE rather than INVISIBLE, so the hidden fields take no layout space.
                et.visibility = View.GONE
                val tax = activity.findViewById<EditText>(R.id.et_company_tax_no)
                tax.visibility = View.GONE
            }
            R.id.rb_company->{
                val et = activity.findViewById<EditText>(R.id.et_company_header)
                et.visibility = View.VISIBLE
                val tax = activity.findViewById<EditText>(R.id.et_company_tax_no)
                tax.visibility = View.VISIBLE
            }
        }
    }
}
