/*
 * Public-field holder: chose_code and a my_codes list, both null until assigned.
 */
package com.fennovo.tradesdk.bean;

import java.util.ArrayList;

public class LotteryDrawRecordDetailBean {
    public String chose_code;
    public ArrayList<String> my_codes;
}
