/*
 * Exports the current ledger book's records within a date range to a CSV file in the app's
 * external documents folder. It returns an Observable that runs the query and the file writing on
 * an IO thread and delivers the result on the main thread. The subscriber receives one Message:
 * what 1 when no records match, or what 0 with the written File in obj. An IOException while
 * writing goes to onError instead. The DAO is looked up lazily and cached in a static field shared
 * by all exports.
 */
package com.fennovo.jizhang.ledger.export;

import android.os.Environment;
import android.os.Message;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.db.LedgerDataBase;
import com.fennovo.jizhang.ledger.db.dao.LedgerDao;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail;
import com.fennovo.jizhang.module.export.data.CsvWriter;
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
import java.util.List;

public class LedgerExporter {
    private static LedgerDao ledgerDao;

    public static Observable<Message> exportToCsv(String startYear, String startMonth, String stratDay, String endYear, String endMonth, String endDay) {
        return Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                Message msg = new Message();
                String userUid = UserManager.getUid();
                int bookId = LedgerBookManager.instance.getBookId();
                String bookName = LedgerBookManager.instance.getBookName();
                // The query is filtered by the logged-in user's uid and the current book id, with
                // the range given as separate year, month and day strings.
                List<LedgerAccountCategoryDetail> detailList = getLedgerDao().getRecordsInDateRange(startYear, startMonth, stratDay, endYear, endMonth, endDay, userUid, bookId);
                // A null or empty result ends the stream with what 1, and no file is created.
                if (detailList == null || detailList.size() == 0) {
                    msg.what = 1;
                    emitter.onNext(msg);
                    emitter.onComplete();
                    return;
                }
                // mkdirs runs only when the documents directory is missing, so the file below can
                // be created inside it.
                File externalFilesDir = AccountApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (!externalFilesDir.exists()) {
                    externalFilesDir.mkdirs();
                }
                // The millisecond timestamp makes file names differ between exports made at
                // different moments, so a later export of the same book does not reuse an earlier
                // name.
                String name = String.valueOf(System.currentTimeMillis());
                File file = new File(externalFilesDir, "鲨鱼记账-" + bookName + "明细" + name + ".csv");
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // Cells are encoded as GB2312 on their way to the file.
                    OutputStreamWriter osw = new OutputStreamWriter(fos, "gb2312");
                    CsvWriter csvWriter = new CsvWriter(osw);
                    //这里得到一个表头的数组
                    String[] title = {"日期", "收支类型", "类别", "金额", "备注"};
                    String[] titleMember = {"日期", "收支类型", "类别", "金额", "备注", "记账成员"};
                    // Books with several members get a sixth column holding the nickname of each
                    // record's owner; otherwise the five-column header and rows are written.
                    if (LedgerBookManager.instance.isMultiple()) {
                        csvWriter.writeNext(titleMember);
                        for (int i = 0; i < detailList.size(); i++) {
                            LedgerAccountCategoryDetail detail = detailList.get(i);
                            String date = detail.getYear() + "年" + detail.getMonth() + "月" + detail.getDay() + "日";
                            // Any main type other than "expenses" is written as income.
                            String dataKind = detail.getCategory_type_main().equals("expenses") ? "支出" : "收入";
                            String category_name = detail.getCategory_name();
                            // Amounts go through the shared flexible decimal formatter rather than
                            // being written raw.
                            String account = MoneyFormatter.flexDecimalFormat.format(detail.getAccount());
                            String remark = detail.getRemark();
                            String memberNickName = LedgerBookManager.instance.getMemberNickName(detail.getOwner_uid());
                            //这里的echo就是一条数据
                            String[] echo = {date, dataKind, category_name, account, remark, memberNickName};
                            //这里就是循环get出来的数据写入csv文件里面
                            csvWriter.writeNext(echo);
                        }
                    } else {
                        csvWriter.writeNext(title);
                        for (int i = 0; i < detailList.size(); i++) {
                            LedgerAccountCategoryDetail detail = detailList.get(i);
                            String date = detail.getYear() + "年" + detail.getMonth() + "月" + detail.getDay() + "日";
                            String dataKind = detail.getCategory_type_main().equals("expenses") ? "支出" : "收入";
                            String category_name = detail.getCategory_name();
                            String account = MoneyFormatter.flexDecimalFormat.format(detail.getAccount());
                            String remark = detail.getRemark();
                            //这里的echo就是一条数据
                            String[] echo = {date, dataKind, category_name, account, remark};
                            //这里就是循环get出来的数据写入csv文件里面
                            csvWriter.writeNext(echo);
                        }
                    }
                    // The success message carrying the file is emitted only after the writer has
                    // been closed.
                    csvWriter.close();
                    msg.what = 0;
                    msg.obj = file;
                    emitter.onNext(msg);
                    emitter.onComplete();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Only the raw stream is closed here, and only if it was opened; a failure
                    // while closing it is ignored so the original IOException still reaches
                    // onError.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    Throwable throwable = e;
                    emitter.onError(throwable);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Creates the DAO from the app database on first use and reuses it afterwards.
     */
    private static LedgerDao getLedgerDao() {
        if (ledgerDao == null) {
            ledgerDao = LedgerDataBase.Companion.getDataBase(AccountApp.getInstance()).getCategoryDao();
        }
        return ledgerDao;
    }
}
