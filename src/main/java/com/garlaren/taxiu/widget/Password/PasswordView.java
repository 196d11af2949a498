/*
 * Displays a six-slot password. It inflates layout_password and keeps six dot images and six frame
 * layouts found by id, plus a six-entry numbers array. The getters return these arrays themselves,
 * so callers such as PasswordPopupWindow write digits into numbers and toggle dot visibility
 * directly. getPassword and clear then read and reset that same shared state.
 */
package com.garlaren.taxiu.widget.Password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garlaren.taxiu.R;

public class PasswordView extends RelativeLayout {

    private String[] numbers; //密码
    private ImageView[] points;
    private FrameLayout[] frameLayouts;

    /**
     * Delegates to the two-argument constructor, which is the only one that calls init.
     */
    public PasswordView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        numbers = new String[6];
        points = new ImageView[6];
        frameLayouts = new FrameLayout[6];
        LayoutInflater.from(context).inflate(R.layout.layout_password, this);

        points[0] = (ImageView) findViewById(R.id.iv_0);
        points[1] = (ImageView) findViewById(R.id.iv_1);
        points[2] = (ImageView) findViewById(R.id.iv_2);
        points[3] = (ImageView) findViewById(R.id.iv_3);
        points[4] = (ImageView) findViewById(R.id.iv_4);
        points[5] = (ImageView) findViewById(R.id.iv_5);

        frameLayouts[0]=(FrameLayout)findViewById(R.id.fl_0);
        frameLayouts[1]=(FrameLayout)findViewById(R.id.fl_1);
        frameLayouts[2]=(FrameLayout)findViewById(R.id.fl_2);
        frameLayouts[3]=(FrameLayout)findViewById(R.id.fl_3);
        frameLayouts[4]=(FrameLayout)findViewById(R.id.fl_4);
        frameLayouts[5]=(FrameLayout)findViewById(R.id.fl_5);

    }

    public FrameLayout[] getFrameLayouts() {
        return frameLayouts;
    }

    public String[] getNumbers() {
        return numbers;
    }

    /**
     * Null slots are skipped, so digits "1", "2", "3" in slots 0 to 2 with the rest null give
     * "123", and an all-null array gives an empty string.
     */
    public String getPassword(){

        StringBuilder sb = new StringBuilder();
        for(int i = 0;i< numbers.length;i++){
            if(numbers[i] != null){
                sb.append(numbers[i]);
            }
        }

        return sb.toString();
    }

    public ImageView[] getPoints() {
        return points;
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Resets only the arrays and dots held here; an owner that tracks its own input position keeps
     * its value.
     */
    public void clear(){
        for(int i = 0; i< numbers.length; i++){
            numbers[i] = null;
        }

        for(int i = 0; i< points.length; i++){
            points[i].setVisibility(GONE);
        }
    }

}
