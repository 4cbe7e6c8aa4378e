/*
 * Implements the alarm repository on a BriteDatabase over the "alarm" table. The two queries
 * return live streams that emit again after writes through the same database. The two delete
 * methods write directly, and those writes are what trigger the streams to re-emit.
 */
package com.fennovo.jizhang.db.dao;

import android.database.Cursor;

import com.fennovo.jizhang.db.bean.AlarmBean;

import com.squareup.sqlbrite2.BriteDatabase;

import com.squareup.sqldelight.SqlDelightStatement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class AlarmRepositoryImpl implements AlarmRepository {

    BriteDatabase database;

    public AlarmRepositoryImpl(BriteDatabase database) {
        this.database = database;
    }


    @Override
    public Observable<List<AlarmBean>> loadAlarms() {
        SqlDelightStatement query = AlarmBean.FACTORY.selectAll();
        // The "alarm" table name is the trigger key, so writes to that table re-run this query.
        // Results are delivered on the Android main thread, so subscribers may update views
        // directly.
        return database.createQuery("alarm", query.statement, query.args)
                .mapToList(new Function<Cursor, AlarmBean>() {
                    @Override
                    public AlarmBean apply( @NonNull Cursor cursor) throws Exception {
                        return AlarmBean.FACTORY.selectAllMapper()
                                .map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> countAlarms() {
        return database.createQuery("alarm","select count(id) as count from alarm")
                .mapToOne(new Function<Cursor, Integer>() {
                    @Override
                    public Integer apply(Cursor cursor) throws Exception {
                        // count(id) returns one row even for an empty table, so an empty table
                        // yields 0.
                        return cursor.isNull(0)?null:cursor.getInt(0);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void delete(AlarmBean alarmBean) {
        // The id is bound as a string argument through string concatenation.
        database.delete("alarm", "id=?",""+alarmBean.id());
    }

    @Override
    public void deleteAll() {
        // Removes every row whose id is not 0, so a row with id 0 would stay.
        database.delete("alarm","id<>?","0");
    }

}
