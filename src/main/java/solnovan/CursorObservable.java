package solnovan;

import android.database.Cursor;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * {@link Observable} of cursor results that can be mapped with a {@link Cursor} mapper.
 */
public final class CursorObservable extends Observable<SqlBrite.Query> {
  /**
   * Wraps any Query stream so the mapToList, mapToOne and mapToOneOrDefault methods become
   * available on it.
   */
  static final Function<Observable<SqlBrite.Query>, CursorObservable> LIFT =
      new Function<Observable<SqlBrite.Query>, CursorObservable>() {
          @Override
          public CursorObservable apply(Observable<SqlBrite.Query> upstream) {
              return new CursorObservable(upstream);
          }
      };

  private final Observable<SqlBrite.Query> source;

  public CursorObservable(Observable<SqlBrite.Query> source) {
    this.source = source;
  }

  /**
   * Maps every row of each emitted cursor with {@code cursorMapper} into a list.
   */
  @CheckResult @NonNull
  public final <T> Observable<List<T>> mapToList(@NonNull Function<Cursor, T> cursorMapper) {
    // Applies the mapper per row through an operator, so each emitted cursor becomes one list.
    return lift(SqlBrite.Query.mapToList(cursorMapper));
  }

  /**
   * Maps each emitted cursor to a single value with {@code cursorMapper}.
   */
  @CheckResult @NonNull
  public final <T> Observable<T> mapToOne(@NonNull Function<Cursor, T> cursorMapper) {
    return lift(SqlBrite.Query.mapToOne(cursorMapper));
  }

  /**
   * Maps each emitted cursor to a single value with {@code cursorMapper}, falling back to
   * {@code defaultValue}.
   */
  @CheckResult @NonNull
  public final <T> Observable<T> mapToOneOrDefault(@NonNull Function<Cursor, T> cursorMapper,
      @NonNull T defaultValue) {
    return lift(SqlBrite.Query.mapToOneOrDefault(cursorMapper, defaultValue));
  }

  /**
   * Subscribers go straight to the source. The class itself adds no behavior, only the mapping
   * methods.
   */
  @Override protected void subscribeActual(Observer<? super SqlBrite.Query> observer) {
    source.subscribe(observer);
  }
}
