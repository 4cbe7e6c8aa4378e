/*
 * Screen for choosing the daily reminder time. It shows either a no-alarm layout with a set button
 * or the current time with an edit/delete menu, depending on whether alarm_date in AlarmHelper's
 * preferences is empty. Every change goes through UmengHelper push tags: a chosen time is rounded
 * by AlarmHelper into a local form and a GMT+8 tag, a change deletes the old tag before adding the
 * new one, and preferences are written only after an "ok" result. refreshAlarmView reruns after
 * each successful change to swap the layouts and update alarmSet. On creation the screen also
 * checks that notifications are enabled.
 */
package com.fennovo.jizhang.module.alarmsetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.utils.UmengHelper;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AlarmSettingFragment extends BaseAppJizhangFragment {
    LinearLayout noAlarmLayout;
    RelativeLayout alarmInfoLayout;
    TextView alarmTimeText;
    TextView setAlarmButton;

    /**
     * Mirrors whether alarm_date is non-empty. Only refreshAlarmView sets it, and the set button
     * reads it to ask before replacing an existing reminder.
     */
    boolean alarmSet = false;

    /**
     * Registers time (the GMT+8 tag) and, on "ok", saves it with showTime (the local form) and the
     * current zone name, then redraws. View work is posted through noAlarmLayout so it runs on the
     * main thread. The loading dialog is dismissed whatever the result, and a failure shows a
     * network toast with preferences unchanged.
     */
    private void uploadAlarm(Context context, String time, String showTime) {
        noAlarmLayout.post(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog2(true);
            }
        });
        UmengHelper.addPushTags(context, time, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                dismissLoadingDialog();
                if ("ok".equals(s)) {
                    AlarmHelper.saveShowTimeZone(getContext2(), showTime);
                    AlarmHelper.saveAlarmDate(context, time);
                    AlarmHelper.saveLastTimeZone(context, Calendar.getInstance().getTimeZone().getDisplayName());
                    noAlarmLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshAlarmView();
                        }
                    });
                } else {
                    noAlarmLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("请检查你的网络设置~");
                        }
                    });
                }
                return null;
            }
        });
    }

    /**
     * When notifications are off, HelpDialog is shown. Giving up there finishes the host activity,
     * while the settings button leaves it open.
     */
    private void checkNotificationPermission() {
        boolean isEnabled = NotificationManagerCompat.from(getContext2()).areNotificationsEnabled();
        if (!isEnabled) {

            HelpDialog helpDialog = new HelpDialog(getSelfActivity(), new HelpDialog.OnFinishListener() {
                @Override
                public void onFinish() {
                    getSelfActivity().finish();
                }
            });
            helpDialog.show(getSelfActivity());
        }
    }

    /**
     * Deletes the tag saved in alarm_date; the menu showed the loading dialog before this call.
     * Only on "ok" is alarm_date cleared, which makes refreshAlarmView show the empty layout.
     */
    private void cancelAlarm() {
        String time = AlarmHelper.getAlarmDate(getContext2());
        UmengHelper.deletePushTags(getContext2(), time, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                dismissLoadingDialog();
                if ("ok".equals(s)) {
                    AlarmHelper.saveAlarmDate(getContext2(), "");
                    noAlarmLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshAlarmView();
                        }
                    });
                } else {
                    noAlarmLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("请检查你的网络设置~");
                        }
                    });
                }
                return null;
            }
        });
    }

    private void initViews(View root) {
        // init alarm set
        alarmTimeText = root.findViewById(R.id.alarm_time_text);
        RelativeLayout changeAlarmView = root.findViewById(R.id.change_alarm_layout);
        alarmInfoLayout = root.findViewById(R.id.alarm_info_layout);
        // Both layouts start hidden; refreshAlarmView makes one visible once the saved state is
        // read.
        alarmInfoLayout.setVisibility(View.GONE);
        alarmInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), alarmInfoLayout);
                popupMenu.inflate(R.menu.menu_alarm_edit);
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {

                    @Override
                    public void onDismiss(PopupMenu menu) {
                    }
                });
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        switch (id) {
                            case R.id.menu_alarm_change:
                                changeAlarm();
                                break;

                            case R.id.menu_alarm_delete:
                                showLoadingDialog2(true);
                                cancelAlarm();
                                break;

                            default:
                                // Returning false leaves any other menu id unhandled.
                                return false;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        // init no alarm
        noAlarmLayout = root.findViewById(R.id.no_alarm_layout);
        noAlarmLayout.setVisibility(View.GONE);
        setAlarmButton = root.findViewById(R.id.set_alarm_btn);
        setAlarmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a reminder already in place the user must confirm. The replacement then
                // goes through changeAlarm, so the old tag is deleted first.
                if (alarmSet) {
                    AlertDialog builder = new AlertDialog.Builder(requireActivity())
                            .setMessage("新提醒会替换原有提醒，是否继续")
                            .setPositiveButton("继续", (dialog, which) -> changeAlarm())
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    int hour, minute;
                    Calendar calendar = Calendar.getInstance();
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                    // The picker opens at the current time, and the chosen time is rounded into
                    // both forms before uploading.
                    AlarmSelectDateDialog.newInstance().showAt(getFragmentManager(), hour, minute, true, new AlarmSelectDateDialog.TimeSelectListener() {
                        @Override
                        public void onTimeSelected(int selectHour, int selectMinute) {
                            String showTime = AlarmHelper.formatAlarmTime(selectHour, selectMinute);
                            String time = AlarmHelper.buildAlarmDate(selectHour, selectMinute);
                            uploadAlarm(getContext2(), time, showTime);
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the picker at the saved reminder in local time, or at the current time if none is
     * saved, then replaces the tag: delete the old one, clear alarm_date, upload the new one. If
     * the deletion fails, the old tag and preferences stay and a toast is shown.
     */
    private void changeAlarm() {
        String date = AlarmHelper.getAlarmDate(getContext2());
        int hour = 0;
        int minute = 0;
        if (date.equals("")) {
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        } else {
            // parseAlarmTime turns the stored GMT+8 tag into local "HH:mm". If a number fails to
            // parse, the values not yet assigned stay 0.
            String[] time = AlarmHelper.parseAlarmTime(date).split(":");
            try {
                hour = Integer.parseInt(time[0]);
                minute = Integer.parseInt(time[1]);
            } catch (NumberFormatException ignored) {
            }
        }
        AlarmSelectDateDialog.newInstance().showAt(getFragmentManager(), hour, minute, false, new AlarmSelectDateDialog.TimeSelectListener() {
            @Override
            public void onTimeSelected(int selectHour, int selectMinute) {
                showLoadingDialog2(true);
                String oldTime = AlarmHelper.getAlarmDate(getContext2());
                UmengHelper.deletePushTags(getContext2(), oldTime, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        dismissLoadingDialog();
                        if ("ok".equals(s)) {
                            // Clearing alarm_date before the upload means a failed upload leaves
                            // no saved tag, matching the push tag that was just deleted.
                            AlarmHelper.saveAlarmDate(getContext2(), "");
                            String showTime = AlarmHelper.formatAlarmTime(selectHour, selectMinute);
                            String time = AlarmHelper.buildAlarmDate(selectHour, selectMinute);
                            uploadAlarm(getContext2(), time, showTime);
                        } else {
                            noAlarmLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("请检查你的网络设置~");
                                }
                            });
                        }
                        return null;
                    }
                });
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void refreshAlarmView() {
        String date = AlarmHelper.getAlarmDate(getContext2());
        if ("".equals(date)) {
            noAlarmLayout.setVisibility(View.VISIBLE);
            alarmInfoLayout.setVisibility(View.GONE);
            alarmSet = false;
        } else {
            noAlarmLayout.setVisibility(View.GONE);
            alarmInfoLayout.setVisibility(View.VISIBLE);
            alarmTimeText.setText(AlarmHelper.parseAlarmTime(date));
            alarmSet = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle state) {
        return inflater.inflate(R.layout.fragment_alarm_setting, parent, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, so the view fields exist before refreshAlarmView uses them.
        initViews(view);
        refreshAlarmView();
        checkNotificationPermission();
    }
}
