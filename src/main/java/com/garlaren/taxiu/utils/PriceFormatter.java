/*
 * Pads or rounds price strings to two decimals and cuts off the fraction; null or empty input is
 * returned unchanged.
 */
package com.garlaren.taxiu.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceFormatter {
    /**
     *
     * 格式化价格字符串
     *
     * @param price 原始价格
     * @return 若没有小数点, 增加两位小数点有效数; 若只有一位小数，追加一位; 若有两位或以上小数, 格式化为两位小数
     */
    public static String formatPrice(String price) {
        if (price != null && price.length() > 0) {
            if (!price.contains(".")) {
                price += ".00";
            } else {
                // The length counts the dot too: "12.5" gives 2 and becomes "12.50", while
                // "12.349" gives 4 and rounds through BigDecimal to "12.35".
                int length = price.substring(price.indexOf(".")).length();
                if (length == 2) {
                    price += "0";
                } else if (length > 2) {
                    DecimalFormat format = new DecimalFormat("0.00");
                    price = format.format(new BigDecimal(price));
                }
            }
        }
        return price;
    }

    public static String getIntegerPart(String price) {
        if (price != null && price.length() > 0 && price.contains(".")) {
            // Everything before the first dot is kept, so "12.50" gives "12".
            price = price.substring(0, price.indexOf("."));
        }
        return price;
    }
}
