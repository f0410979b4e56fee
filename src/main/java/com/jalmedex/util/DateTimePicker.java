/*
 * Shows a dialog with a date picker and a 24-hour time picker, and keeps dateText in sync with the
 * picker so the confirm button can copy it into an EditText. The starting date comes from
 * dateString in "Y年M月D日" form, or from today when dateString is empty. Every date or time change
 * goes through onDateChanged. That method keeps the year between 2003 and the current year, then
 * rewrites dateText and the dialog title.
 */
package com.jalmedex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jalmedex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
	/**
	 * 上下文
	 */
	private Activity activity;
	/**
	 * 界面组件
	 */
	private DatePicker picker;
	private TimePicker timePicker;
	String dateText;
	private AlertDialog dialog;
	/**
	 * 日期改动标题提示文本初始化
	 */
	private String dateString;

	public DateTimePicker(Activity activity, String dateString) {
		this.activity = activity;
		this.dateString = dateString;
	}

	// 日期控件初始化 当前时间
	public void initDatePicker(DatePicker picker, TimePicker timePicker) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		// With no starting text, the title is built from today with month and day unpadded.
		if (dateString == null || "".equals(dateString)) {
			this.dateString = new StringBuilder().append(calendar.get(Calendar.YEAR)).append("年")// 年
					.append(calendar.get(Calendar.MONTH) + 1).append("月")// 月
					.append(calendar.get(Calendar.DAY_OF_MONTH)).append("日")// 日
					.toString();
		} else {
			calendar = parseDateString(this.dateString);
		}
		picker.init(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH), this);
	}

	// 带有日期选择的提示框
	public AlertDialog showDateTimeDialog(EditText dateInput) {
		LayoutInflater inflater = activity.getLayoutInflater();
		LinearLayout dateTimeLayout = (LinearLayout) inflater.inflate(R.layout.common_datetime, null);
		picker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
		timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);
		initDatePicker(picker, timePicker);
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(this);
		dialog = new AlertDialog.Builder(activity).setTitle(dateString)
				.setView(dateTimeLayout)
				.setPositiveButton("设置",new ConfirmClickListener(this,dateInput))
					.setNegativeButton("取消", new ClearClickListener(this,dateInput))
				.show();
		// Computes dateText and the title once after show, because dialog is assigned only here
		// and the confirm button reads dateText even when nothing is changed.
		onDateChanged(picker, 0, 0, 0);
		return dialog;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		// A time change only reformats the date; hours and minutes never reach dateText.
		onDateChanged(picker, 0, 0, 0);
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// Years past the current one snap back to today; years before 2003 reset to 2003 with
		// month index 1 and day 1.
		if (isYearAfterRange(view)) {
			Calendar today = Calendar.getInstance(Locale.CHINA);
			view.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), this);
		}
		if (isYearBeforeRange(view)) {
			view.init(2003, 1, 1, this);
		}
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.set(picker.getYear(), picker.getMonth(),
				picker.getDayOfMonth());
		// MM and dd are zero-padded, unlike the unpadded title built when no starting text is
		// given.
		java.text.DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
		dateText = df.format(calendar.getTime());
		dialog.setTitle(dateText);
	}

	private Calendar parseDateString(String dateString) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		// "Y年M月D日" is split at the first 日, then at 年, then at 月; month text 3 becomes month index
		// 2. Missing markers leave empty parts, and Integer.valueOf then throws
		// NumberFormatException.
		String dateStr = substringAround(dateString, "日", "index", "front");
		substringAround(dateString, "日", "index", "back");
		String yearStr = substringAround(dateStr, "年", "index", "front");
		String monthDayStr = substringAround(dateStr, "年", "index", "back");
		String monthStr = substringAround(monthDayStr, "月", "index", "front");
		String dayStr = substringAround(monthDayStr, "月", "index", "back");
		calendar.set(Integer.valueOf(yearStr.trim()), Integer.valueOf(monthStr.trim())-1,
				Integer.valueOf(dayStr.trim()));
		return calendar;
	}

	/** 
	 * 自定义截取字符串
	 * @param str 要截取的字符串
	 * @param tag 截取的依据或标志
	 * @param method 查找方法（找前面第一个还是最后一个）
	 * @param direction 截取的方向（前or后）
	 */
	public static String substringAround(String str, String tag, String method,
			String direction) {
		// "index" finds the tag's first occurrence and any other method its last; "front" returns
		// the text before the tag and any other direction the text after it.
		int index;
		if (method.equalsIgnoreCase("index")) {
			index = str.indexOf(tag);
		} else {
			index = str.lastIndexOf(tag);
		}
		if (direction.equalsIgnoreCase("front")) {
			if (index != -1) {
				return str.substring(0, index);
			}
		} else {
			if (index != -1) {
				// Skipping one character past the index assumes a single-character tag, which is
				// what all callers here pass.
				return str.substring(index + 1, str.length());
			}
		}
		// An absent tag yields an empty string in either direction.
		return "";
	}

	private boolean isYearAfterRange(DatePicker view) {
		if (view.getYear() > Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)) {
			return true;
		}
		return false;
	}

	private boolean isYearBeforeRange(DatePicker view) {
		if (view.getYear() < 2003) {
			return true;
		}
		return false;
	}

}
