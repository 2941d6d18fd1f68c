/*
 * Splits a count of seconds into hours, minutes and seconds and pads each field below 10 with one
 * zero, so 3725 gives 01:02:05. Hours are not wrapped at 24.
 */
package com.zebra.account.melmera

/**
 * 格式化 CountDown
 * @param endTime 秒数
 * @return 格式为 HH:MM:SS
 */
object CountDownFormatter {
fun formatCountDown(endTime: Long): String {
    val second = endTime % 60
    val minute = endTime / 60 % 60
    // Hours can exceed two digits: 360000 seconds gives 100:00:00.
    val hour = endTime / 60 / 60
    return if (hour < 10) {
        if (second < 10) {
            if (minute < 10) {
                "0$hour:0$minute:0$second"
            } else {
                "0$hour:$minute:0$second"
            }
        } else {
            if (minute < 10) {
                "0$hour:0$minute:$second"
            } else {
                "0$hour:$minute:$second"
            }
        }
    } else {
        if (second < 10) {
            if (minute < 10) {
                "$hour:0$minute:0$second"
            } else {
                "$hour:$minute:0$second"
            }
        } else {
            if (minute < 10) {
                "$hour:0$minute:$second"
            } else {
                "$hour:$minute:$second"
            }
        }
    }
}
}
