/*
 * Splits a millisecond count into days, hours, minutes and seconds, then formats only the lower
 * parts with two digits.
 */
package com.jalmedex.util;

public class TimeFormatUtils {

	/**
	 * 将毫秒数转化为 mm:ss
	 */
	public static String formatMinutesSeconds(int millis) {
		// Days and hours are discarded, so 3,725,000 ms (1 h 2 min 5 s) gives "02:05".
		long day = millis / (24 * 60 * 60 * 1000);
		long hour = (millis - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
		long minut = (millis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60
				* 1000)
				/ (60 * 1000);
		long second = (millis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60
				* 1000 - minut * 60 * 1000)
				/ 1000;
		String timeStr = null;
		String minuteStr;
		String secondStr;
		if (minut < 10) {
			minuteStr = "0" + minut;
		} else {
			minuteStr = minut + "";
		}
		if (second < 10) {
			secondStr = "0" + second;
		} else {
			secondStr = second + "";
		}
		timeStr = minuteStr + ":" + secondStr;
		return timeStr;
	}

	/**
	 * 将毫秒数转化为 ss
	 */
	public static String formatSeconds(int millis) {
		// Only the seconds part is kept, so 65,000 ms gives "05".
		long day = millis / (24 * 60 * 60 * 1000);
		long hour = (millis - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
		long minut = (millis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60
				* 1000)
				/ (60 * 1000);
		long second = (millis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60
				* 1000 - minut * 60 * 1000)
				/ 1000;
		String timeStr = null;
		if (second < 10) {
			timeStr = "0" + second;
		} else {
			timeStr = second + "";
		}
		return timeStr;
	}

}
