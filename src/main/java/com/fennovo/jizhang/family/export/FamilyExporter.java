/*
 * Writes the family's account details for a chosen period to a CSV file and reports the outcome as
 * an Android Message. The query and the file writing run on the io scheduler inside
 * Observable.create, and results are delivered on the main thread. An empty result emits what=1
 * and completes. A successful export emits what=0 with the File in obj. An IOException while
 * writing goes to onError.
 */
package com.fennovo.jizhang.family.export;

import android.database.Cursor;
import android.os.Environment;
import android.os.Message;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.export.data.CsvWriter;
import com.fennovo.jizhang.utils.DateUtils2;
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

/**
 * 导出家庭账单明细到csv
 */
public class FamilyExporter {

    /**
     * Nothing runs until subscription; each subscription repeats the query and writes a new file.
     */
    public static Observable<Message> exportCsv(String bookId, String month, String year, String day, String inCome, String targetType) {
        return Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                Message message = new Message();
                String[] arr = getUserUids();
                String defaultBook = TallyDefaults.defaultId();
                // The passed bookId and the current default book id both go to the query, with the
                // family values in the order inviter uid, inviter date, invitee uid, invitee date.
                Cursor cursor = AccountApp.get(AccountApp.getInstance()).getDetailRepository().queryAccountDetailsInRange(bookId, month, year, day, inCome, targetType, arr[0], arr[2], arr[1], arr[3], defaultBook);
                // moveToFirst also puts the cursor on the first row for the do-while loop below,
                // so no row is skipped.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    message.what = 1;
                    emitter.onNext(message);
                    emitter.onComplete();
                    return;
                }
                // Uses the app-specific external documents directory and creates it if it is
                // absent.
                File dir = AccountApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (!dir.exists()) {
                    dir.mkdirs(); // Make sure it's created
                }
                // The millisecond timestamp in the name gives each export its own file instead of
                // overwriting an earlier one.
                String dateStamp = String.valueOf(System.currentTimeMillis());
                File saveFile = new File(dir, "鲨鱼记账家庭账单明细" + dateStamp + ".csv");
                if (!saveFile.exists()) {
                    try {
                        saveFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                OutputStreamWriter streamWriter = null;
                try {
                    // Text is encoded as GB2312 rather than the platform default, for the Chinese
                    // header and values.
                    streamWriter = new OutputStreamWriter(new FileOutputStream(saveFile), "gb2312");
                    CsvWriter csvWrite = new CsvWriter(streamWriter);
                    // Header columns: date, income/expense type, category, amount, note and
                    // member; each row fills them in this order.
                    String[] headArray = {"日期", "收支类型", "类别", "金额", "备注", "成员"};
                    csvWrite.writeNext(headArray);
                    do {
                        // Column 14 holds the uid of the member who recorded the row; any uid that
                        // isn't the inviter's is shown with the invitee's nickname.
                        String userUid = cursor.getString(14);
                        String userNick = FamilyManager.INSTANCE.getInviteeNick();
                        if (FamilyManager.INSTANCE.isUidInviter(userUid)) {
                            userNick = FamilyManager.INSTANCE.getInviterNick();
                        }
                        // Columns 4, 5 and 6 are joined as year年month月day日. Column 24 equal to
                        // "expenses" maps to 支出 and any other value to 收入. Column 19 fills the
                        // category, column 3 the amount in the flexible decimal format, and column
                        // 11 the note.
                        String[] itemStr = {cursor.getString(4) + "年" + cursor.getString(5) + "月" + cursor.getString(6) + "日",
                                cursor.getString(24).equals("expenses") ? "支出" : "收入",
                                cursor.getString(19),
                                MoneyFormatter.flexDecimalFormat.format(cursor.getDouble(3)),
                                cursor.getString(11),
                                userNick
                        };
                        csvWrite.writeNext(itemStr);
                    } while (cursor.moveToNext());
                    csvWrite.close();
                    message.what = 0;
                    message.obj = saveFile;
                    emitter.onNext(message);
                    emitter.onComplete();
                } catch (IOException e) {
                    // Only IOException is caught; the subscriber receives it through onError, and
                    // no success message is sent.
                    e.printStackTrace();
                    emitter.onError(e);

                } finally {
                    // Runs on every exit from the try, so the cursor is closed on both success and
                    // error, and the stream is closed even when the CSV writer never was.
                    cursor.close();
                    if (streamWriter != null) {
                        try {
                            streamWriter.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    // Inviter uid, invitee uid, and the two members' dates in millis
    private static String[] getUserUids() {
        String inviterUid = FamilyManager.INSTANCE.getInviter();
        long inviterDate = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviterDate());
        String inviteeUid = FamilyManager.INSTANCE.getInvitee();
        long inviteeDate = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviteeDate());
        // Callers reorder these values as indexes 0, 2, 1 and 3 when they pass them to queries.
        return new String[]{inviterUid, inviteeUid, inviterDate + "", inviteeDate + ""};
    }

}
