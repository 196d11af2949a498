/*
 * Time, number and string helpers. The split functions break a duration into zero-padded hour,
 * minute and second strings and hand them to a callback instead of returning them. The picture
 * helpers treat a string as semicolon-separated entries with an optional trailing semicolon.
 */
package com.garlaren.taxiu.utils

import android.text.TextUtils

object TimeFormatUtil {

    private val SECOND_MILLIS = 1000
    private val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private val DAY_MILLIS = 24 * HOUR_MILLIS

    /**
     * 将秒数拆分为时分秒
     *
     * @param ms 时长（秒）
     * 回调时、分、秒，例： 00, 00, 00
     */
    fun splitHms(ms: Long, callback: (String, String, String) -> Unit) {
        // The argument is treated as seconds here: 3725 gives 1 h, 2 min, 5 s, passed as "01",
        // "02", "05". Hours are not capped at 24.
        val hour = ms / (60 * 60)
        val min = (ms % (60 * 60)) / 60
        val second = (ms % (60 * 60)) % 60
        callback(padTwoDigits(hour), padTwoDigits(min), padTwoDigits(second))
    }

    /**
     * 将时间戳转换为不带毫秒的 格式时分秒
     *
     * @param ms 时间戳（毫秒）
     * 回调时、分、秒，例： 00, 00, 00
     */
    fun splitHmsByHourMinute(ms: Long, callback: (String, String, String) -> Unit) {
        // The input is in milliseconds and anything under one second is dropped: 3,725,500 gives
        // "01", "02", "05".
        val hour = ms / HOUR_MILLIS
        val min = (ms % HOUR_MILLIS) / MINUTE_MILLIS
        val second = (ms % HOUR_MILLIS % MINUTE_MILLIS) / SECOND_MILLIS
        callback(padTwoDigits(hour), padTwoDigits(min), padTwoDigits(second))
    }

    /**
     * 根据分号分割图片url字符串
     *
     * @param picStr 例：1;2;3;4;5;6;
     */
    fun splitPictures(picStr: String): List<String> {
        if (TextUtils.isEmpty(picStr))
            return ArrayList()
        val picturesResult: String
        // Only one trailing semicolon is removed, so "1;2;3;" gives [1, 2, 3], while "1;;" gives
        // ["1", ""]; empty inner entries also stay.
        picturesResult = if (picStr[picStr.length - 1] == ';') {
            picStr.substring(0, picStr.length - 1)
        } else {
            picStr
        }
        return if (picturesResult.contains(";")) {
            picturesResult.split(";")
        } else {
            arrayListOf(picturesResult)
        }
    }

    /**
     * 取毫秒数中不足一分钟的部分, 回调秒数和十分之一秒
     *
     * @param ms 时间戳（毫秒）
     */
    fun splitMinutesSeconds(ms: Long, callback: (Long, Long) -> Unit) {
        var ms = ms
        // Taking the hour remainder first does not change the result, since only the part below
        // one minute is kept: 125,340 ms leaves 5,340, giving 5 seconds and 3 tenths.
        ms %= HOUR_MILLIS
        ms %= MINUTE_MILLIS
        val second = ms / SECOND_MILLIS
        val three = ms % SECOND_MILLIS / 100
        callback(second, three)
    }

    /**
     * 格式化数字字符串, 整数不带小数部分
     *
     * @param num 字符串数字
     * @return String, 解析失败时为 "0"
     */
    fun formatNumberString(num: String?): String {
        try {
            val result = (num ?: "0").toDouble()
            val i = Math.floor(result)
            // Whole values drop the decimal part, so "12.0" gives "12" and "12.50" gives "12.5".
            // Null reads as "0", and unparseable text is caught and returns "0".
            return if (result == i) i.toInt().toString() else result.toString()
        } catch (e: Exception) {
            return "0"
        }

    }

    fun padTwoDigits(number: Long): String {
        // Values of 10 and above keep their full length, so 125 stays "125".
        return if (number < 10) {
            "0$number"
        } else {
            "" + number
        }
    }

    fun padTwoDigitsInt(number: Int): String {
        return if (number < 10) {
            "0$number"
        } else {
            "" + number
        }
    }

    /**
     * Removes a single trailing semicolon the same way splitPictures does, without splitting; an
     * empty string is returned unchanged.
     */
    fun trimTrailingSemicolon(picStr: String): String {
        if (TextUtils.isEmpty(picStr))
            return picStr
        val picturesResult: String
        picturesResult = if (picStr.last() == ';') {
            picStr.substring(0, picStr.length - 1)
        } else {
            picStr
        }
        return picturesResult
    }

    /**
     * Codes 4 and any unlisted value give an empty string.
     */
    fun getPayTypeName(payType: Int): String {
        return when (payType) {
            1     -> "支付宝"
            2     -> "微信"
            3     -> "余额"
            5     -> "会员卡支付"
            else -> ""
        }
    }
}
