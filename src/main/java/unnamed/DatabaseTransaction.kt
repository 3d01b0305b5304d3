/*
 * Wraps an SqliteConnectionImpl so suspend blocks can run inside a SQLite transaction or with a
 * prepared statement. runInTransaction picks how to begin from the DispatchMode, runs the block
 * with a Transactional2 bound to this object, and commits only if the block returns.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase

class DatabaseTransaction(
    @JvmField val database: SqliteConnectionImpl,
) : CacheTransaction, Transactional {

    /**
     * Only reports whether the underlying connection is already in a transaction; it begins none.
     */
    override suspend fun beginTransaction(): Boolean {
        return database.delegateConnection.inTransaction()
    }

    override fun getDatabase() = database

    override suspend fun <R> withTransaction(mode: DispatchMode, block: suspend Transactional2.() -> R): R {
        return this.runInTransaction(mode, block)
    }

    override suspend fun useSession(sessionName: String, block: StatementBlock): Any? {
        // use closes the prepared statement whether block returns or throws.
        return database.prepare(sessionName).use { session -> block.invoke(session) }
    }

    suspend fun <R> runInTransaction(mode: DispatchMode, block: suspend Transactional2.() -> R): R {
        val delegate = database.delegateConnection
        delegate.inTransaction()
        when (mode) {
            DispatchMode.DEFERRED -> {
                val sqLiteDatabase: SQLiteDatabase = delegate.database
                // DEFERRED uses the two DatabaseDelegate methods when both are present, invoking
                // the first on the session object that the second returns. If either method is
                // absent it falls back to a plain beginTransaction, and a null session fails with
                // an error.
                val beginTransactionWithListener = DatabaseDelegate.beginTransactionMethod.value
                if (beginTransactionWithListener != null) {
                    val beginTransactionReadOnly = DatabaseDelegate.threadSessionMethod.value
                    if (beginTransactionReadOnly != null) {
                        val receivedTransaction = beginTransactionReadOnly.invoke(sqLiteDatabase)
                        if (receivedTransaction != null) {
                            beginTransactionWithListener.invoke(receivedTransaction, 0, null, 0, null)
                        } else {
                            error("Required value was null.")
                        }
                    } else {
                        delegate.beginTransaction()
                    }
                } else {
                    delegate.beginTransaction()
                }
            }
            DispatchMode.IMMEDIATE -> delegate.beginTransactionNonExclusive()
            DispatchMode.EXCLUSIVE -> delegate.beginTransaction()
        }
        // setTransactionSuccessful is reached only when block returns, while endTransaction always
        // runs, so an exception from block leaves the transaction uncommitted.
        try {
            val transactional = Transactional2(this, 1)
            val result = block(transactional)
            delegate.setTransactionSuccessful()
            return result
        } finally {
            delegate.endTransaction()
            delegate.inTransaction()
        }
    }
}
