/*
 * Wraps a pickerview TimePickerView that picks year, month and day only, in a custom layout whose
 * finish and cancel controls drive it. A select call stores the callback, and optionally a start
 * date string, then shows the picker. On confirm, the listener passes the picked time in
 * milliseconds to the stored callback. If a start date string is set and the pick is earlier than
 * it, a toast is shown instead and the callback is skipped.
 */
package com.solravo.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.blankj.utilcode.util.ToastUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solravo.surveyorBase.R;
import com.solravo.utils.DateUtils;
import com.solravo.utils.IOnSingleGetCallback;
import com.solravo.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */
public class TimePicker {

    //时间选择器
    private TimePickerView pvCustomLunar = null;

    private final TimePickerBuilder builder;

    /**
     * Null until a select call sets it. The listener reads it only on confirm, which needs the
     * picker shown by select.
     */
    private IOnSingleGetCallback<Long> iOnSingleGetCallback = null;

    //起始选择时间
    private String startDateString = null;

    //时间选择器
    public TimePicker(Context context, @ColorRes int color) {
        //当前时间
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument 1 here is the second month of
        // 1970.
        startDate.set(1970, 1, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // The range ends at today's date as given by DateUtils, so later days cannot be picked.
        endDate.set(DateUtils.getYear(), DateUtils.getMonth(), DateUtils.getDay());
        //时间选择后回调
        OnTimeSelectListener listener = (date, v) -> {
            //时间转化
            Log.e("timeSele", DateUtils.getStringToDate(getTime(date)) + "");
            if (StringUtil.isEmpty(startDateString)) {
                iOnSingleGetCallback.onGet(date.getTime());
            } else {
                // Compares the picked milliseconds with
                // DateUtils.getStringToDate(startDateString). An equal value passes.
                if (date.getTime() < DateUtils.getStringToDate(startDateString)) {
                    ToastUtils.showShort(context.getString(R.string.end_must_longer_start_time));
                    return;
                }
                iOnSingleGetCallback.onGet(date.getTime());
            }
        };

        builder = new TimePickerBuilder(context, listener)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    TextView tvSubmit = v.findViewById(R.id.tv_finish);
                    ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        if (pvCustomLunar == null) {
                            return;
                        }
                        // returnData hands the selected date to the OnTimeSelectListener, and it
                        // runs before dismiss.
                        pvCustomLunar.returnData();
                        pvCustomLunar.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> pvCustomLunar.dismiss());
                })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(color))
        ;
        pvCustomLunar = builder.build();


    }

    //时间选择
    public void select(IOnSingleGetCallback<Long> iOnSingleGetCallback) {
        this.iOnSingleGetCallback = iOnSingleGetCallback;
        pvCustomLunar.show();
    }

    //带起始时间
    public void select(String startDateString, IOnSingleGetCallback<Long> iOnSingleGetCallback) {
        this.startDateString = startDateString;
        this.iOnSingleGetCallback = iOnSingleGetCallback;
        pvCustomLunar.show();
    }

    //带时间范围
    public void select(Calendar startCalendar, Calendar endCalendar, String startDateString, IOnSingleGetCallback<Long> iOnSingleGetCallback) {
        this.startDateString = startDateString;
        builder.setRangDate(startCalendar, endCalendar);
        // The range is read when the picker is built, so it is built again with the new one.
        pvCustomLunar = builder.build();
        // Later select calls without a range reuse this rebuilt picker, so the new range stays in
        // effect.
        this.iOnSingleGetCallback = iOnSingleGetCallback;
        pvCustomLunar.show();
    }


    public static String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern gives a four-digit year and a two-digit month and day, separated by slashes,
        // in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }


}
