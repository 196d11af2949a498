/*
 * A product record with prices and counts kept as strings, order and refund ids as ints, and two
 * view-state flags. KIND is the only field with logic behind it. getKindVisibility turns KIND into
 * an Android View visibility, and getKindStr turns it into a label. A new KIND value therefore
 * needs to be handled in both methods.
 */
package com.garlaren.taxiu.bean;

import android.view.View;

//商品详情接口
public class ProductBean {

    public int KIND;
    public String STOCK;
    public String PRODUCT_ID;
    public String PRODUCT_NUMBER;
    public String BRAND;
    public String NET_CONTENT;
    /**
     * BUY_NUM and BUYNUM are two distinct fields, each filled only from its own exact key.
     */
    public String BUY_NUM;
    public String BUYNUM;
    //现价，会根据不同的KIND，转变为图片表示目前价与vip价中的一个（活动中例官网原价）
    public String CURRENT_PRICE;
    public int STATUS;
    public String PROCUCT_NAME;
    public String END_TIME;
    public String START_TIME;
    public String LOGO;
    public String HAND_PEOPLE;
    public String DEAL_PRICE;
    public String REFER_PRICE;

    //目前价/市场价
    public String PRICE;
    //供货商code
    public String NUM;
    //新用户专享价
    public String VIP_PRICE;
    //商品品味
    public String TASTE;
    public float star;


    //是否活动商品小于1则为非活动
    public int LIMIT_BUY;
    //是否处于交易申请
    public int IS_APPLY_REFUND;

    //交易Id
    public int REFUND_ID;


    public int HAND_STATUS;

    //申请交易的数量
    public int APPLY_NUM;
    //订单明细ID
    public int ORDER_DETAIL_ID;
    //订单的Id
    public int ORDER_ID;
    //评价属性
    public int REPLY;

    //组合购物
    public String FORM_ID;
    public String FORM_BUYNUM;
    public String FORM_GROUP_PRICE;

    //最新状态字段，点击后是否更换样式的字段
    public boolean isNew = false;
    //混合类型购物车内的两种选择
    public boolean isChecked = false;

    /**
     * Returns View.GONE only when KIND is 1, and View.VISIBLE for every other value. That includes
     * 0, which KIND holds if it was never set. For example, KIND 3 gives VISIBLE.
     */
    public int getKindVisibility() {
        int visibility;
        switch (KIND) {
            case 1:
                visibility = View.GONE;
                break;
            default:
                visibility = View.VISIBLE;
                break;
        }
        return visibility;
    }

    /**
     * Maps KIND to a label through the cases below. Any value without a case, such as 0, 1 or 9,
     * keeps the initial empty label, so the result is never null. Note that KIND 1 gets no label
     * and is also the one value that getKindVisibility hides.
     */
    public String getKindStr() {
        String kindStr = "";
        switch (KIND) {
            case 2:
                kindStr = "限时购";
                break;
            case 3:
                kindStr = "清仓";
                break;
            case 4:
                kindStr = "上新";
                break;
            case 5:
                kindStr = "组合";
                break;
            case 6:
                kindStr = "拼团";
                break;
            case 10:
                kindStr = "会员日";
                break;
            case 7:
                kindStr = "新用户专享";
                break;
            case 8:
                kindStr = "助力免单";
                break;
        }
        return kindStr;
    }


}
