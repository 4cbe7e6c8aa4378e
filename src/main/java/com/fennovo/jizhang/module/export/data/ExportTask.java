/*
 * Builds a CSV of the current user's bills in the default book between two days and reports the
 * outcome as one Android Message. The work runs on RxJava's io scheduler, and results are observed
 * on the main thread. When the bill cursor is empty it emits what 1 at once. Otherwise it writes a
 * header and one row per bill to a new timestamped file in the app's external documents directory,
 * then emits what 0 with the File in obj. An IOException during writing closes the cursor and
 * writer and is sent as onError.
 */
package com.fennovo.jizhang.module.export.data;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Message;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.Assets;
import com.fennovo.jizhang.db.dao.AssetsDao;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.MoneyFormatter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class ExportTask {

    /**
     * Year, month and day arrive as separate strings and go straight to queryDetailsBetween, along
     * with the user id and default book id. Nothing runs until the Observable is subscribed.
     */
    public static Observable<Message> exportCsv(final Context context, final String startY, final String startM,
                                                final String startD, final String endY, final String endM, final String endD) {
        return Observable.create(new ObservableOnSubscribe<Message>() {
                    @Override
                    public void subscribe(ObservableEmitter<Message> e) throws Exception {
                        Message msg = new Message();
                        String userId = UserManager.getUserId();
                        String bookId = TallyDefaults.defaultId();
                        Cursor cursor = AccountApp.getDatabase(AccountApp.getInstance()).billDao()
                                .queryDetailsBetween(startY, startM, startD, endY, endM, endD, userId, bookId);
                        AssetsDao assetsDao = AccountApp.getDatabase(AccountApp.getInstance()).assetsDao();
                        // An empty result is not an error: the cursor is closed and what 1 tells
                        // the caller there is nothing to export, before any file is touched.
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            msg.what = 1;
                            e.onNext(msg);
                            e.onComplete();
                            return;
                        }

                        File file = AccountApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        // The current time in milliseconds goes into the name, so repeated exports
                        // normally create new files rather than reuse old ones.
                        String curTime = String.valueOf(System.currentTimeMillis());
                        String fileName = "鲨鱼记账明细" + curTime + ".csv";
                        File csvFile = new File(file, fileName);
                        if (!csvFile.exists()) {
                            try {
                                csvFile.createNewFile();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        OutputStreamWriter outputStreamWriter = null;
                        try {
                            // The file is written in the GB2312 charset. FileOutputStream without
                            // append truncates any existing content.
                            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(csvFile), "gb2312");
                            CsvWriter csvWriter = new CsvWriter(outputStreamWriter);
                            String[] head = new String[]{"日期", "收支类型", "类别", "账户", "金额", "备注"};
                            csvWriter.writeNext(head);

                            do {
                                // Column 17 holds the linked account id. The row shows 未关联 when
                                // that id is 0 and also when the account lookup returns null.
                                int assetsId = cursor.getInt(17);
                                String accountName = "未关联";
                                if (assetsId != 0) {
                                    Assets assets = assetsDao.getAssets(userId, assetsId);
                                    if (assets != null) {
                                        // The account label is the name plus "(card number)" and
                                        // "-flag text", each added only when non-empty. For
                                        // example, name A with card 1234 and no flag gives
                                        // A(1234).
                                        String numSuffix = assets.getCardNum().isEmpty() ? "" : "(" + assets.getCardNum() + ")";
                                        String flagSuffix = assets.flagText().isEmpty() ? "" : "-" + assets.flagText();
                                        accountName = assets.getName() +  numSuffix + flagSuffix;
                                    }
                                }

                                // Fields follow the header order: the date joined from columns 4,
                                // 5 and 6 with 年, 月 and 日; 支出 when column 24 equals expenses and
                                // 收入 for any other value; column 19; the account label; column 3
                                // formatted by MoneyFormatter; and column 11.
                                String[] content = new String[]{
                                        cursor.getString(4) + "年" +
                                                cursor.getString(5) + "月" +
                                                cursor.getString(6) + "日",
                                        cursor.getString(24).equals("expenses") ? "支出" : "收入",
                                        cursor.getString(19),
                                        accountName,
                                        MoneyFormatter.flexDecimalFormat.format(cursor.getDouble(3)),
                                        cursor.getString(11)
                                };
                                csvWriter.writeNext(content);
                            } while (cursor.moveToNext());
                            // Closing the CsvWriter flushes and closes the stream before the File
                            // is emitted, so the receiver gets the complete contents.
                            csvWriter.close();
                            cursor.close();
                            msg.what = 0;
                            msg.obj = csvFile;
                            e.onNext(msg);
                            e.onComplete();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            cursor.close();
                            if (outputStreamWriter != null) {
                                try {
                                    outputStreamWriter.close();
                                } catch (IOException ignored) {
                                }
                            }
                            e.onError(ex);
                        }
                    }
                })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
