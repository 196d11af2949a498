/*
 * Receives the date chosen in the birthday picker and shows only its day part in the given text
 * view.
 */
package com.garlaren.taxiu.widget;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateSelectListener implements OnTimeSelectListener {
    final BirthdayDialog dialog;
    final TextView textView;

    DateSelectListener(BirthdayDialog birthdayDialog, TextView textView) {
        this.dialog = birthdayDialog;
        this.textView = textView;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // The formatted date is cut at its first space, keeping the part before it, so
        // formatDate's text must contain a space: otherwise indexOf returns -1 and substring(0,
        // -1) throws.
        String day = this.dialog.formatDate(date).substring(0, this.dialog.formatDate(date).indexOf(" "));
        new SimpleDateFormat("yyyy-MM-dd");
        this.textView.setText(day);
    }
}
