/*
 * Displays a six-cell verification code from layout_verify_code. It keeps six EditTexts, six
 * cursor views and six underline views found by id, plus a six-entry numbers array. As in
 * PasswordView, the getters return the arrays themselves, so a caller fills numbers and updates
 * the cells, then reads the code back with getPassword. getCousorAndBottom sets the start state:
 * the cursor on the first cell only and every underline in c_999999.
 */
package com.garlaren.taxiu.widget.Password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlaren.taxiu.R;

public class VerifyView extends RelativeLayout {

    private String[] numbers; //密码
    private EditText[] points;
    private View[] cousors;
    private View[] bottoms;

    /**
     * Delegates to the two-argument constructor, which is the only one that calls init.
     */
    public VerifyView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        numbers = new String[6];
        points = new EditText[6];
        cousors = new View[6];
        bottoms = new View[6];
        LayoutInflater.from(context).inflate(R.layout.layout_verify_code, this);

        points[0] = (EditText) findViewById(R.id.iv_0);
        points[1] = (EditText) findViewById(R.id.iv_1);
        points[2] = (EditText) findViewById(R.id.iv_2);
        points[3] = (EditText) findViewById(R.id.iv_3);
        points[4] = (EditText) findViewById(R.id.iv_4);
        points[5] = (EditText) findViewById(R.id.iv_5);

        cousors[0] = findViewById(R.id.cursor_0);
        cousors[1] = findViewById(R.id.cursor_1);
        cousors[2] = findViewById(R.id.cursor_2);
        cousors[3] = findViewById(R.id.cursor_3);
        cousors[4] = findViewById(R.id.cursor_4);
        cousors[5] = findViewById(R.id.cursor_5);

        bottoms[0] = findViewById(R.id.view_0);
        bottoms[1] = findViewById(R.id.view_1);
        bottoms[2] = findViewById(R.id.view_2);
        bottoms[3] = findViewById(R.id.view_3);
        bottoms[4] = findViewById(R.id.view_4);
        bottoms[5] = findViewById(R.id.view_5);

    }

    public View[] getBottoms() {
        return bottoms;
    }

    /**
     * Returns nothing. It shows the cursor on cell 0, hides the other five cursors and recolors
     * all six underlines, which puts the view back in its start state.
     */
    public void getCousorAndBottom(){
        cousors[0].setVisibility(VISIBLE);
        for (int i=1;i< cousors.length;i++){
            cousors[i].setVisibility(GONE);
        }

        for (int i=0;i< bottoms.length;i++){
            bottoms[i].setBackgroundColor(getResources().getColor(R.color.c_999999));
        }

    }

    public View[] getCousors() {
        return cousors;
    }

    public String[] getNumbers() {
        return numbers;
    }

    /**
     * Appends the non-null slots in order, so {"4", null, "7", null, null, null} gives "47".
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

    /**
     * Declared as TextView[], but it returns the same EditText array that is held here.
     */
    public TextView[] getPoints() {
        return points;
    }

    public VerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Empties the stored digits and the text of every cell but leaves cursors and underlines
     * unchanged; getCousorAndBottom resets those.
     */
    public void clear(){
        for(int i = 0; i< numbers.length; i++){
            numbers[i] = null;
        }

        for(int i = 0; i< points.length; i++){
            points[i].setText("");
        }
    }

}
