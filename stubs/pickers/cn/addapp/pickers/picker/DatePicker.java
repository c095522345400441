/*
 * Stand-in for android-pickers' DatePicker (not served by any registry here): a bottom dialog with a
 * year wheel and a month wheel (mode YEAR_MONTH) inside the set range; 确定 reports the choice as
 * "yyyy" and "MM".
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

public class DatePicker {
    public static final int YEAR_MONTH = 1;

    private final Activity activity;
    private int startYear = 1970, startMonth = 1, endYear = 2050, endMonth = 12;
    private int selectedYear = 1970, selectedMonth = 1;
    private boolean canLinkage;
    private String titleText = "";
    private int topBackgroundColor;
    private OnYearMonthPickListener onYearMonthPickListener;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    /** With linkage the month wheel keeps to the range in the first and last year. */
    public void setCanLinkage(boolean canLinkage) {
        this.canLinkage = canLinkage;
    }

    /**
     * Empty, as are the next three setters; the library applies all four to how its wheels and
     * lines are drawn.
     */
    public void setWeightEnable(boolean enable) {
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public void setLineVisible(boolean visible) {
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        onYearMonthPickListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(0xFF000000 | topBackgroundColor);
        TextView title = new TextView(activity);
        title.setText(titleText);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Only a confirm button; the library's top bar also has a cancel button.
        Button ok = new Button(activity);
        ok.setText("确定");
        top.addView(ok);
        root.addView(top);

        LinearLayout wheels = new LinearLayout(activity);
        final NumberPicker year = new NumberPicker(activity);
        final NumberPicker month = new NumberPicker(activity);
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        year.setValue(Math.max(startYear, Math.min(endYear, selectedYear)));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(selectedMonth);
        year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                linkMonth(newVal, month);
            }
        });
        linkMonth(year.getValue(), month);
        wheels.addView(year);
        wheels.addView(month);
        root.addView(wheels);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onYearMonthPickListener != null) {
                    onYearMonthPickListener.onDatePicked(String.valueOf(year.getValue()),
                            String.format(Locale.CHINA, "%02d", month.getValue()));
                }
            }
        });
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void linkMonth(int year, NumberPicker month) {
        if (canLinkage) {
            month.setMinValue(year == startYear ? startMonth : 1);
            month.setMaxValue(year == endYear ? endMonth : 12);
        }
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }
}
