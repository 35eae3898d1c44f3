/*
 * Stand-in for the step-counter library's service (not served): the device. It has no sensor; the
 * step count it reports for a day is the one set on it with setStep, kept per date.
 */
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TodayStepService extends Service {

    private static final Map<String, Long> STEPS_BY_DAY = new ConcurrentHashMap<>();

    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** Sets today's step count, as a pedometer would have counted it. */
    public static void setStep(long steps) {
        STEPS_BY_DAY.put(day(Calendar.getInstance()), steps);
    }

    private final ISportStepInterface.Stub mBinder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return STEPS_BY_DAY.getOrDefault(day(Calendar.getInstance()), 0L).intValue();
        }

        @Override
        public String getStepListByStartDateAndDays() {
            List<TodayStepData> list = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            for (int i = 0; i < 7; i++) {
                String day = day(calendar);
                list.add(new TodayStepData(day, STEPS_BY_DAY.getOrDefault(day, 0L)));
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
            return new Gson().toJson(list);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
