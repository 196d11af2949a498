/*
 * The head of the flash sale list: today's cheapest product and the sale time slots.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class FlashSaleHeaerInfo {

    public FlashSaleProductBean todayProduct;
    public List<FlashSaleTimeBean> timeList;
}
