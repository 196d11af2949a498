/*
 * Handles a date picked in a time picker. It keeps the part of the formatted date before the first
 * space and writes it to the TextView, unless that date lies after today, in which case it shows a
 * toast instead.
 */
package com.garlaren.taxiu.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期选择回调：把所选日期写入 TextView，日期不能晚于今天
 */
class DateTextSetter implements OnTimeSelectListener {
    final TimePickerHelper helper;
    final Context context;
    final TextView dateText;

    DateTextSetter(TimePickerHelper helper, Context context, TextView dateText) {
        this.helper = helper;
        this.context = context;
        this.dateText = dateText;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String dateStr = helper.getTime(date);
        // helper.getTime must return text containing a space; otherwise indexOf gives -1 and
        // substring throws.
        final String date_s = dateStr.substring(0, dateStr.indexOf(" "));
        //format日期格式,格式需要对应以上的日期格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");//日期控件日期格式
        long currenttime = System.currentTimeMillis();//当前时间long
        //比较日期控件date和当前时间currentTime的大小
        if (date_s.compareTo(format.format(new Date(currenttime))) > 0) {
            new ToastHelper().showToast(context, "时间不能大于当前日期");
        } else {
            dateText.setText(date_s);
        }
    }
}
