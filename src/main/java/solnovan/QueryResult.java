package solnovan;

import android.database.Cursor;

import com.squareup.sqlbrite2.SqlBrite;

/**
 * The query that {@link CursorObservable} emits: SQLBrite's {@link SqlBrite.Query} under this
 * wrapper's name, so the mapping operators of SQLBrite apply to it as they are.
 */
public final class QueryResult {
  private QueryResult() {
  }

  public abstract static class CursorResult extends SqlBrite.Query {
    /** Runs the query; the caller closes the returned cursor. */
    public Cursor getCursor() {
      return run();
    }
  }
}
