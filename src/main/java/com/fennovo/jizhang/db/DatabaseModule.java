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

import io.reactivex.schedulers.Schedulers;

public class DatabaseModule {

    /**
     * The builder is configured first, and the result is taken from it only after the log callback
     * is attached.
     */
    d.m.a.e_2 createDatabaseConfig() {
        d.m.a.e_2.c_2 builder = new d.m.a.e_2.c_2();
        // Set up logging under the "shark_db" tag
        builder.b(new d.m.a.e_2.d_2() {
            @Override
            public void log(String message) {
                // Every message goes out under the fixed "shark_db" tag.
                j.a.a.d("shark_db").j(message);
            }
        });
        return builder.a();
    }

    d.m.a.a createDatabase(DBHelper helper, d.m.a.e_2 config) {
        // Schedulers.io() is RxJava's shared, unbounded I/O thread pool.
        d.m.a.a db = config.a(helper, Schedulers.io());

        db.z(true);

        return db;
    }

    /**
     * Each call builds a new DBHelper. Code that needs one shared helper has to keep the instance
     * itself.
     */
    DBHelper provideDbHelper(Context application) {
        return new DBHelper(application);
    }

    AssetsDao provideAccountDao(d.m.a.a db) {
        return new AssetsDaoImpl(db);
    }

    BookCategoryDao provideCategoryDao(d.m.a.a db) {
        return new BookCategoryDaoImpl(db);
    }

    AlarmRepository provideTransactionDao(d.m.a.a db) {
        return new AlarmRepositoryImpl(db);
    }

    /**
     * The provider method names do not follow their return types. The return type and the class
     * built are what each method actually supplies.
     */
    DetailRepository provideBudgetDao(d.m.a.a db) {
        return new AccountStatsRepository(db);
    }

    BudgetDao provideReportDao(d.m.a.a db) {
        return new PersonalInfoRecordRepo(db);
    }
}
