// Stand-in for TimePickerDialog 1.0 (com.jzxiang.pickerview, not served): which wheels the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
