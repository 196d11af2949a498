/*
 * An EditText that caps the input length and shows a status toast once the text reaches the cap.
 * The cap comes from the first MaxLenghtEditTextView attribute, is 100 if that attribute is unset,
 * and is enforced by an InputFilter.LengthFilter. The view registers itself as its own
 * TextWatcher. Without attributes the cap stays -1, no filter or watcher is set, and the toast
 * check is skipped.
 */
package com.garlaren.taxiu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.R
import com.garlaren.taxiu.platform.global.GlobalApplication

@SuppressLint("AppCompatCustomView")
class MaxLenghtEditTextView : EditText, TextWatcher {
    private var mMaxLenght = -1;

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs == null) {
            return
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxLenghtEditTextView)
        try {
            mMaxLenght = array.getInt(0, 100)
            setInputMaxLength(mMaxLenght)
        } finally {
            array.recycle()
        }
        addTextChangedListener(this)
    }

    override fun afterTextChanged(p0: Editable?) {
        if (mMaxLenght <= 0) {
            return
        }
        // With a cap of 100, the toast appears once the 100th character is entered, because the
        // filter stops the text from growing past 100.
        if ((p0?.length ?: 0) >= mMaxLenght) {
            ToastHelper.get().showStatusToast(GlobalApplication.getContext(), false, "最多评论"
                    + mMaxLenght + "字哦~")
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    fun setInputMaxLength(maxLenght: Int) {
        mMaxLenght = maxLenght
        // Replaces every existing input filter with this single length filter.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLenght))
    }
}
