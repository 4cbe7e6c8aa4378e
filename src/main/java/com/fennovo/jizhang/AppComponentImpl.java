/*
 * Builds AppComponent's object graph by hand with Dagger's runtime classes, all inside initialize.
 * The context feeds DBHelper, and DBHelper together with the database config feeds the
 * BriteDatabase. All five stores take that same database provider. DoubleCheck keeps the first
 * result of each wrapped provider, and every getter simply calls get on its provider. Builder
 * refuses to build without a context.
 */
package com.fennovo.jizhang;

import android.content.Context;

import com.fennovo.jizhang.db.AlarmRepositoryFactory;
import com.fennovo.jizhang.db.AppDatabaseFactory;
import com.fennovo.jizhang.db.AssetsDaoFactory;
import com.fennovo.jizhang.db.BookCategoryDaoFactory;
import com.fennovo.jizhang.db.BudgetDaoFactory;
import com.fennovo.jizhang.db.DBHelper;
import com.fennovo.jizhang.db.DBHelperFactory;
import com.fennovo.jizhang.db.DatabaseConfigFactory;
import com.fennovo.jizhang.db.DatabaseModule;
import com.fennovo.jizhang.db.DetailRepositoryFactory;
import com.fennovo.jizhang.db.dao.AlarmRepository;
import com.fennovo.jizhang.db.dao.AssetsDao;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.db.dao.BudgetDao;
import com.fennovo.jizhang.db.dao.DetailRepository;

import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires AppComponent from a DatabaseModule and the application context. Every provider is
 * scoped: the helper, the database and each store are built once, on first use.
 */
public final class AppComponentImpl implements AppComponent {

    private Provider<BriteDatabase> databaseProvider;

    private Provider<DetailRepository> detailRepositoryProvider;

    private Provider<BookCategoryDao> bookCategoryDaoProvider;

    private Provider<AssetsDao> assetsDaoProvider;

    private Provider<AlarmRepository> alarmRepositoryProvider;

    private Provider<BudgetDao> budgetDaoProvider;

    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        Provider<Context> contextProvider = InstanceFactory.create(builder.context);
        // DoubleCheck.provider creates the helper on the first get, with locking, and returns that
        // same instance afterwards.
        Provider<DBHelper> dbHelperProvider = DoubleCheck.provider(DBHelperFactory.create(builder.module, contextProvider));
        // The config factory is passed in unwrapped and reaches only the database factory.
        Provider<BriteDatabase> database = DoubleCheck.provider(AppDatabaseFactory.create(builder.module, dbHelperProvider,
                DatabaseConfigFactory.create(builder.module)));
        // The database provider is kept as a field so init() can force the database open.
        this.databaseProvider = database;
        // Every store is given the same database provider, so all of them share one BriteDatabase.
        this.detailRepositoryProvider = DoubleCheck.provider(DetailRepositoryFactory.create(builder.module, database));
        this.bookCategoryDaoProvider = DoubleCheck.provider(BookCategoryDaoFactory.create(builder.module, database));
        this.assetsDaoProvider = DoubleCheck.provider(AssetsDaoFactory.create(builder.module, database));
        this.alarmRepositoryProvider = DoubleCheck.provider(AlarmRepositoryFactory.create(builder.module, database));
        this.budgetDaoProvider = DoubleCheck.provider(BudgetDaoFactory.create(builder.module, database));
    }

    @Override
    public void init() {
        // This creates DBHelper and the database now and discards the result; later gets return
        // the cached instances.
        databaseProvider.get();
    }

    @Override
    public DetailRepository getDetailRepository() {
        return detailRepositoryProvider.get();
    }

    @Override
    public BookCategoryDao getBookCategoryDao() {
        return bookCategoryDaoProvider.get();
    }

    @Override
    public AssetsDao getAssetsDao() {
        return assetsDaoProvider.get();
    }

    @Override
    public AlarmRepository alarmDao() {
        return alarmRepositoryProvider.get();
    }

    @Override
    public BudgetDao personalInfoDao() {
        return budgetDaoProvider.get();
    }

    public static final class Builder {
        /**
         * Each Builder makes its own DatabaseModule, and there is no setter to supply a different
         * one.
         */
        private final DatabaseModule module = new DatabaseModule();

        private Context context;

        private Builder() {}

        public AppComponent build() {
            // Without this check, a missing context would only surface later, inside the
            // providers.
            if (context == null) {
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder context(Context context) {
            // Preconditions.checkNotNull throws NullPointerException at once on a null context.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }
    }
}
