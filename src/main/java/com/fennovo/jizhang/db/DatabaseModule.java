/*
 * Wires the SqlBrite database layer. A logging SqlBrite instance and a DBHelper are combined into
 * one BriteDatabase, which each remaining method hands to a DAO or repository implementation.
 * createDatabaseConfig and provideDbHelper must run before createDatabase, and createDatabase
 * before any DAO method.
 */
package com.fennovo.jizhang.db;

import android.content.Context;

import com.fennovo.jizhang.db.dao.AccountStatsRepository;
import com.fennovo.jizhang.db.dao.AlarmRepository;
import com.fennovo.jizhang.db.dao.AlarmRepositoryImpl;
import com.fennovo.jizhang.db.dao.AssetsDao;
import com.fennovo.jizhang.db.dao.AssetsDaoImpl;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.db.dao.BookCategoryDaoImpl;
import com.fennovo.jizhang.db.dao.BudgetDao;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.db.dao.PersonalInfoRecordRepo;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.schedulers.Schedulers;

public class DatabaseModule {

    SqlBrite createDatabaseConfig() {
        SqlBrite.Builder builder = new SqlBrite.Builder();
        // Set up logging under the "shark_db" tag
        builder.logger(new SqlBrite.Logger() {
            @Override
            public void log(String message) {
                timber.log.Timber.tag("shark_db").v(message);
            }
        });
        return builder.build();
    }

    BriteDatabase createDatabase(DBHelper helper, SqlBrite config) {
        // Wrapping with Schedulers.io() makes query observables from this database emit on
        // RxJava's I/O thread pool.
        BriteDatabase db = config.wrapDatabaseHelper(helper, Schedulers.io());

        // Statement logging goes through the logger set in createDatabaseConfig, so it shows only
        // at Timber's verbose level.
        db.setLoggingEnabled(true);

        return db;
    }

    DBHelper provideDbHelper(Context application) {
        return new DBHelper(application);
    }

    AssetsDao provideAccountDao(BriteDatabase db) {
        return new AssetsDaoImpl(db);
    }

    BookCategoryDao provideCategoryDao(BriteDatabase db) {
        return new BookCategoryDaoImpl(db);
    }

    AlarmRepository provideTransactionDao(BriteDatabase db) {
        return new AlarmRepositoryImpl(db);
    }

    /**
     * Returns an AccountStatsRepository typed as DetailRepository, so callers see only that
     * interface's methods.
     */
    DetailRepository provideBudgetDao(BriteDatabase db) {
        return new AccountStatsRepository(db);
    }

    BudgetDao provideReportDao(BriteDatabase db) {
        return new PersonalInfoRecordRepo(db);
    }
}
