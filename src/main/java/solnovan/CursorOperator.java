/*
 * Turns each SqlBrite query emission into a list. It runs the query, maps every cursor row with
 * the given function and passes the list downstream. One CursorObserver is created per
 * subscription. It skips null cursors, closes each cursor even when mapping fails and routes
 * mapping errors through onError. Errors arriving after disposal go to RxJavaPlugins instead of
 * downstream.
 */
package solnovan;

import android.database.Cursor;

import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

final class CursorOperator<T> implements ObservableOperator<List<T>, SqlBrite.Query> {
  private final Function<Cursor, T> mapper;

  CursorOperator(Function<Cursor, T> mapper) {
    this.mapper = mapper;
  }

  @Override public Observer<? super SqlBrite.Query> apply(Observer<? super List<T>> observer) {
    return new CursorObserver<T>(observer, mapper);
  }

  static final class CursorObserver<T> extends DisposableObserver<SqlBrite.Query> {
    private final Observer<? super List<T>> downstream;
    private final Function<Cursor, T> cursorMapper;

    CursorObserver(Observer<? super List<T>> downstream, Function<Cursor, T> cursorMapper) {
      this.downstream = downstream;
      this.cursorMapper = cursorMapper;
    }

    @Override public void onNext(SqlBrite.Query t) {
      try {
        final Cursor cursor = t.run();
        // A null cursor produces no emission for that query. Disposal before the query runs also
        // suppresses the emission.
        if (cursor == null || isDisposed()) {
          return;
        }

        // The list is presized to the row count. The mapper sees the cursor positioned on each row
        // in turn.
        final List<T> result = new ArrayList<>(cursor.getCount());
        try {
          while (cursor.moveToNext()) {
            result.add(cursorMapper.apply(cursor));
          }
        } finally {
          cursor.close();
        }
        // Checked again because disposal can happen while rows are being mapped.
        if (!isDisposed()) {
          downstream.onNext(result);
        }
      } catch (Throwable e) {
        // Fatal errors such as VirtualMachineError are rethrown. Any other error ends the stream
        // through onError.
        Exceptions.throwIfFatal(e);
        onError(e);
      }
    }

    @Override public void onComplete() {
      if (!isDisposed()) {
        downstream.onComplete();
      }
    }

    @Override public void onError(Throwable e) {
      if (isDisposed()) {
        RxJavaPlugins.onError(e);
      } else {
        downstream.onError(e);
      }
    }

    /**
     * Runs when DisposableObserver receives its upstream subscription, so downstream gets this
     * observer as its Disposable and can cancel the query stream.
     */
    @Override protected void onStart() {
      downstream.onSubscribe(this);
    }
  }
}
