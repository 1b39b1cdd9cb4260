/*
 * Keeps per-day flags and counters in SplashPrefs: each key has a date string stored under
 * "_today_" plus the key and an int stored under "_today_value_" plus the key. A flag counts as
 * set only while its stored date equals today's formatted date, so every flag resets implicitly
 * when the date changes, without any data being deleted.
 */
package com.brivalio.v.show.configget

import android.util.Log
import unnamed.SplashPrefs
import java.text.SimpleDateFormat
import java.util.Date

object TodayDataSaveUtil {
    private val tag = "TodayDataSaveUtil"
    val instance = TodayDataStore()

    class TodayDataStore {

        fun getTag(): String {
            return TodayDataSaveUtil.getTag()
        }

        /** 是否已记录当前日期的数据 */
        fun isSavedToday(key: String): Boolean {
            val lastSaveDate = SplashPrefs.getString("_today_$key", "")
            val currentDate = getCurrentDate()
            // Dates are compared as yyyy-MM-dd strings built from the device clock in the default
            // time zone.
            return lastSaveDate == currentDate
        }

        fun getTodayValue(key: String): Int {
            val isSavedToday = isSavedToday(key)
            if (isSavedToday) {
                val todayValue = SplashPrefs.getInt("_today_value_$key", 0)
                Log.d(getTag(), "getTodayValue() called with:  $key = $todayValue")
                return todayValue
            }
            // A value saved on an earlier day stays in prefs but is reported as 0.
            return 0
        }

        fun getCurrentDate(): String {
            return SimpleDateFormat("yyyy-MM-dd").format(Date())
        }


        fun saveTodayValue(key: String, value: Int) {
            val isSavedToday = isSavedToday(key)
            Log.d(getTag(), "saveTodayValue() called with: key = $key, value = $value")
            if (isSavedToday) {
                SplashPrefs.putInt("_today_value_$key", value)
            } else {
                // 今天还没有记录，先标记当前日期
                markToday(key)
                SplashPrefs.putInt("_today_value_$key", value)
            }
        }

        /** 标记当前日期 */
        fun markToday(key: String) {
            val currentDate = getCurrentDate()
            SplashPrefs.putString("_today_$key", currentDate)
        }

    }


    private fun getTag(): String {
        return tag
    }

}
