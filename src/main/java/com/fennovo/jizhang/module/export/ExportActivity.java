/*
 * Lets a member pick a start day and an end day, then export the matching bills as a CSV file that
 * is offered through the system share chooser. Both date rows and the export button first pass the
 * same membership gate, which shows an upgrade prompt and stops for non-members. The picked days
 * are kept in startDate and endDate. On export the range is checked, both days are split into
 * year, month and day strings for ExportTask.exportCsv, and its single result message is handled
 * on the main thread.
 */
package com.fennovo.jizhang.module.export;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.module.export.data.ExportTask;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.VipHelper;
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.provider.FileProviderHelper;
import com.fennovo.sound.SoundManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class ExportActivity extends BaseSubToolbarActivity implements View.OnClickListener {

    TextView startDateView;
    TextView endDateView;

    /**
     * Picker bounds are the current moment moved to year 1900 and to year 2100, so their month,
     * day and time of day follow today.
     */
    DateTime minDate;
    DateTime maxDate;
    /**
     * The selected range. onCreate sets it to one month ago through now. Each picker callback
     * replaces one end without checking the other, so order and span are only checked on export.
     */
    DateTime startDate;
    DateTime endDate;

    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    /**
     * Returns true, after a toast, when the range can't be exported: either the end is before the
     * start, or Days counts more than 366 whole days between them. Equal moments pass, and a span
     * of 366 days passes while 367 fails.
     */
    private boolean isInvalidDateRange(DateTime start, DateTime end) {
        if ((end.isAfter(start) || end.isEqual(start)) == false) {
            showToast("结束时间必须大于等于开始时间");
            return true;
        }

        if (Days.daysBetween(start, end).getDays() > 366) {
            showToast("日期范围不能超过366天");
            return true;
        }

        return false;
    }

    /**
     * Root view whose horizontal padding depends on the display; onCreate must find it before
     * applyFoldPadding runs.
     */
    View contentView;
    
    /**
     * Foldable displays get the fold margin on the left and right, and every other display gets
     * zero padding. The zero case also removes the margin after the configuration changes back.
     */
    private void applyFoldPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            int paddingPx = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            contentView.setPadding(paddingPx, 0, paddingPx, 0);
        } else {
            contentView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Reapplies the padding so it follows any configuration change that is delivered to this
     * activity.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyFoldPadding();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ExportActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_export);
        setToolbarTitle("导出数据");

        findViewById(R.id.ll_start).setOnClickListener(this);
        findViewById(R.id.ll_end).setOnClickListener(this);
        findViewById(R.id.btnExport).setOnClickListener(this);

        startDateView = findViewById(R.id.tv_start);
        endDateView = findViewById(R.id.tv_end);
        contentView = findViewById(R.id.contentView);

        minDate = new DateTime().withYear(1900);
        maxDate = new DateTime().withYear(2100);
        startDate = new DateTime().minusMonths(1);
        endDate = new DateTime();

        // The labels use the same yyyy.MM.dd pattern that the picker callbacks write.
        startDateView.setText(startDate.toString("yyyy.MM.dd"));
        endDateView.setText(endDate.toString("yyyy.MM.dd"));
        
        applyFoldPadding();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Start row: non-members whose membership has expired get the expired-membership guide,
        // and others get the upgrade dialog. In both cases no picker opens. The same gate guards
        // the end row and the export button.
        if(id == R.id.ll_start) {
            if (!UserManager.isVip()) {
                if (UserManager.isVipExpired()) {
                    VipHelper.showVipGuide(this, getSupportFragmentManager(), SharkVipPrivilegeTypeV2.EXPORT, "VIPexpired_setExportData");
                } else {
                    SharkVipGuideDialogV2.Companion.show(getSupportFragmentManager(), SharkVipPrivilegeTypeV2.EXPORT, "功能入口", "VIPdialog_setExportData", false);
                }
                return;
            }
            SoundManager.playSoundIfEnabled(0, this);
            SoundManager.playSoundIfEnabled(4, this);
            // The picker opens on the current start day, stays within the 1900 and 2100 bounds,
            // and uses cyclic wheels for year, month and day only.
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
            builder.setCurrentMillseconds(startDate.getMillis());
            builder.setMinMillseconds(minDate.getMillis());
            builder.setMaxMillseconds(maxDate.getMillis());
            builder.setCyclic(true);
            builder.setThemeColor(0xFFFFFFFF);
            builder.setToolBarTextColor(0xFF000000);
            builder.setTitleStringId("开始时间");
            builder.setCancelStringId("取消");
            builder.setSureStringId("确定");
            builder.setWheelItemTextSize(16);
            builder.setType(Type.YEAR_MONTH_DAY);
            builder.setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog dialog, long millis) {
                    DateTime dt = new DateTime(millis);
                    startDate = dt;
                    startDateView.setText(dt.toString("yyyy.MM.dd"));
                    dialog.dismiss();
                }
            });

            TimePickerDialog dpd = builder.build();
            dpd.show(getSupportFragmentManager(), "time_picker");

        } else if (id == R.id.ll_end) {
            if (!UserManager.isVip()) {
                if (UserManager.isVipExpired()) {
                    VipHelper.showVipGuide(this, getSupportFragmentManager(), SharkVipPrivilegeTypeV2.EXPORT, "VIPexpired_setExportData");
                } else {
                    SharkVipGuideDialogV2.Companion.show(getSupportFragmentManager(), SharkVipPrivilegeTypeV2.EXPORT, "功能入口", "VIPdialog_setExportData", false);
                }
                return;
            }
            SoundManager.playSoundIfEnabled(0, this);
            SoundManager.playSoundIfEnabled(4, this);
            // Same picker as the start row, except that it opens on endDate and replaces endDate.
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
            builder.setCurrentMillseconds(endDate.getMillis() );
            builder.setMinMillseconds(minDate.getMillis());
            builder.setMaxMillseconds(maxDate.getMillis());
            builder.setCyclic(true);
            builder.setThemeColor(0xFFFFFFFF);
            builder.setToolBarTextColor(0xFF000000);
            builder.setTitleStringId("结束时间");
            builder.setCancelStringId("取消");
            builder.setSureStringId("确定");
            builder.setWheelItemTextSize(16);
            builder.setType(Type.YEAR_MONTH_DAY);
            builder.setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog dialog, long millis) {
                    DateTime dt = new DateTime(millis);
                    endDate = dt;
                    endDateView.setText(dt.toString("yyyy.MM.dd"));
                    dialog.dismiss();
                }
            });

            TimePickerDialog dpd = builder.build();
            dpd.show(getSupportFragmentManager(), "time_picker");
        } else if (id == R.id.btnExport) {
            if (!UserManager.isVip()) {
                if (UserManager.isVipExpired()) {
                    VipHelper.showVipGuide(this, getSupportFragmentManager(), SharkVipPrivilegeTypeV2.EXPORT, "VIPexpired_setExportData");
                } else {
                    SharkVipGuideDialogV2.Companion.show(getSupportFragmentManager(), SharkVipPrivilegeTypeV2.EXPORT, "功能入口", "VIPdialog_setExportData", false);
                }
                return;
            }
            SoundManager.playSoundIfEnabled(0, this);
            SoundManager.playSoundIfEnabled(4, this);
            // Each day is split into zero-padded strings: a start in March gives sm "03" and the
            // fifth gives sd "05". These match the separate year, month and day arguments that
            // exportCsv takes.
            String sy = startDate.toString("yyyy");
            String sm = startDate.toString("MM");
            String sd = startDate.toString("dd");
            String ey = endDate.toString("yyyy");
            String em = endDate.toString("MM");
            String ed = endDate.toString("dd");
            // An invalid range stops here after its toast, so no export task is created.
            if (isInvalidDateRange(startDate, endDate)) {
                return;
            }
            // The task runs on the io scheduler and delivers one Message here on the main thread.
            // what 1 means there are no bills in the range; what 0 means success, with the written
            // File in obj.
            ExportTask.exportCsv(this, sy, sm, sd, ey, em, ed)
                    .subscribe(new DisposableObserver<Message>() {
                        @Override
                        public void onNext(@NonNull Message msg) {
                            // Disposing on the first message detaches this observer. The task
                            // sends at most one message before it completes, so nothing is lost.
                            dispose();
                            if (msg.what == 1) {
                                showToast("所选时间内没有记账数据");
                            } else if (msg.what == 0) {
                                EventTracker.logEventWithLabel(ExportActivity.this, "导出数据", "导出成功");
                                showToast("导出数据完成");
                                shareFile(ExportActivity.this, (File)msg.obj);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            dispose();
                            showToast("导出数据失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 分享文件
     */
    public void shareFile(Context context, File file) {

        // Sends the file as a content URI from FileProviderHelper with a wildcard type, plus a
        // list of acceptable MIME types, through a chooser titled for data export.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, FileProviderHelper.getUri(context, file));
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {
                "application/msword", "image/png", "text/plain", "text/csv", "application/vnd.ms-excel"
        });
        // The context is cast to Activity to start the chooser with request code 200, so callers
        // must pass an Activity. If starting throws, the user sees a no-app toast instead.
        try {
            ((Activity) context).startActivityForResult(Intent.createChooser(intent, "导出数据"), 200);
        } catch (Exception e) {
            String err = "找不到打开此文件的应用！";
            showToast(err);
        }
    }
}
