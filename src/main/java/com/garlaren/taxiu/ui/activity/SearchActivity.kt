/*
 * Search screen for one kind of content (posts, topics, questions or classrooms): a keyword box
 * whose search action runs the query in the SearchFragment below it.
 */
package com.garlaren.taxiu.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.fragment.SearchFragment

class SearchActivity : BaseActivity() {

    /**
     * The chosen type travels as an enum extra, which works because enums are Serializable.
     */
    enum class SearchType { TAXIU, TOPIC, TALK, CLASSROOM }

    /**
     * This is set in initData. initView and getPresenter read it, and reading it before initData
     * throws.
     */
    private lateinit var fragment: SearchFragment

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initData(bundle: Bundle?) {
        // A missing searchType extra makes this non-null cast throw. A missing kind defaults to 1.
        fragment = SearchFragment.newInstance(intent.getSerializableExtra("searchType") as SearchType, intent.getIntExtra("kind", 1))
    }

    override fun initView() {
        // replace swaps out whatever is in fl_search. commit runs later, not at once.
        supportFragmentManager.beginTransaction().replace(R.id.fl_search, fragment).commit()
    }

    override fun initListener() {
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener(SearchBackClickListener(this))
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(
                SearchEditorActionListener(this, getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager))
    }

    companion object {
        /**
         * It takes an Activity, so no new-task flag is needed. The extra keys must match the ones
         * initData reads.
         */
        fun launch(activity: Activity, searchType: SearchType, kind: Int) {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("searchType", searchType)
            intent.putExtra("kind", kind)
            activity.startActivity(intent)
        }

        /**
         * This returns the SearchFragment built in initData, despite the name.
         */
        fun getPresenter(activity: SearchActivity): SearchFragment = activity.fragment
    }
}
