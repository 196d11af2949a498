/*
 * Handles the keyboard's search action on the search screen. It trims the text of et_search and
 * rejects a blank keyword with a message. Otherwise it hides the keyboard and passes the keyword
 * to the activity's presenter.
 */
package com.garlaren.taxiu.ui.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.garlaren.taxiu.R

class SearchEditorActionListener(
    private val activity: SearchActivity,
    private val imm: InputMethodManager): TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keyword: String = activity.findViewById<EditText>(R.id.et_search).text.toString().trim()
            if (TextUtils.isEmpty(keyword)) {
                activity.showErrorMessage("请输入搜索内容")
                // Returning false leaves the action unconsumed, so the default handling still
                // runs.
                return false
            } else {
                imm.hideSoftInputFromWindow(activity.findViewById<EditText>(R.id.et_search).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                SearchActivity.getPresenter(activity).search(keyword)
                return true
            }
        }
        // Any other IME action is left to the default handling.
        return false
    }

}
