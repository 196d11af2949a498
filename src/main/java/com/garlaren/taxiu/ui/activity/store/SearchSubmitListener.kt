/*
 * Runs a store search when the keyboard's search action is pressed, using the trimmed text of the
 * search field.
 */
package com.garlaren.taxiu.ui.activity.store

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.garlaren.taxiu.R

class SearchSubmitListener(private val activity: StoreSearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val editText = activity.findViewById<EditText>(R.id.et_search)
            val keyword = editText.text.toString().trim()
            // Blank or whitespace-only input shows a prompt and returns false, so the event is not
            // consumed; other actions also return false.
            if (TextUtils.isEmpty(keyword)) {
                activity.showErrorMessage("请输入搜索关键字")
                return false;
            }
            StoreSearchActivity.search(activity, keyword)
            return true
        }
        return false
    }
}
