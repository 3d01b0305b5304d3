/*
 * Contract for a prepared statement: bind parameters by index, advance rows with step, read
 * columns, reset the statement for reuse, and close it as AutoCloseable.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
   void bindBlob(int index, byte[] value);

   void bindLong(int index, long value);

   void bindNull(int index);

   void bindText(int index, String value);

   byte[] getBlob(int columnIndex);

   int getColumnCount();

   String getColumnName(int index);

   long getLong(int index);

   String getString(int index);

   boolean isNull(int index);

   void reset();

   boolean step();
}
