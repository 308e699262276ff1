/*
 * Labels chart x-axis positions by taking the string at the truncated position from a list of
 * dates. It reformats that string from the yyyyMMdd pattern to MMM d through
 * Utils.changeDateFormatDynamic and logs each match with Timber.
 */
package com.pelrifen.custom;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.pelrifen.Util.Utils;

import java.util.List;

import timber.log.Timber;

public class MyAxisValueFormatter implements IAxisValueFormatter {
    public BarLineChartBase<?> chart;
    public List<String> energyGraphDataList;
    public String[] mMonths = new String[]{
            " ", "Mon", "Tues",
            "Wed", "Thur", "Fri", "Sat", "Sun"
    };
    public int pos = 0;

    public MyAxisValueFormatter(BarLineChartBase<?> chart, List<String> energyGraphDataList) {
        this.chart = chart;
        this.energyGraphDataList = energyGraphDataList;
    }

    /**
     * A position whose truncation has no matching index, such as a negative one or one past the
     * list end, gets an empty label. The log line reports pos, which this class sets to 0 and
     * never changes.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        for (int i = 0; i < energyGraphDataList.size(); i++) {
            if (i == (int) value) {
                Timber.e("postion = " + pos + " and value = " + value);
                return Utils.changeDateFormatDynamic(energyGraphDataList.get(i), "yyyyMMdd", "MMM d");
            }
        }
        return "";
    }


}
