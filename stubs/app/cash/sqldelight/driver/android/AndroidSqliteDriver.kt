// Stand-in for SQLDelight's android-driver, which the registry here does not serve: a SqlDriver
// over the platform's android.database.sqlite.
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/**
 * Runs SQLDelight's queries and statements directly on an Android SQLiteDatabase opened by a
 * platform SQLiteOpenHelper. It binds each call's parameters afresh, keeps open transactions in a
 * per-thread chain and keeps listeners in a locked map. Unlike SQLDelight's driver, it takes no
 * cache size or open-helper factory and ignores the statement identifier, so no compiled statement
 * is kept between calls.
 */
class AndroidSqliteDriver private constructor(database: Lazy<SQLiteDatabase>) : SqlDriver {
    /** Opens (and creates or migrates through [schema]) the database [name]; null keeps it in memory. */
    constructor(schema: SqlSchema<QueryResult.Value<Unit>>, context: Context, name: String? = null) :
        this(lazy { Helper(schema, context, name).writableDatabase })

    private val database by database
    private val transactions = ThreadLocal<Transacter.Transaction?>()
    private val listeners = mutableMapOf<String, MutableSet<Query.Listener>>()

    private class Helper(
        private val schema: SqlSchema<QueryResult.Value<Unit>>,
        context: Context,
        name: String?,
    ) : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
        override fun onCreate(db: SQLiteDatabase) {
            schema.create(AndroidSqliteDriver(lazyOf(db)))
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            schema.migrate(AndroidSqliteDriver(lazyOf(db)), oldVersion.toLong(), newVersion.toLong())
        }
    }

    private class Statement(parameters: Int) : SqlPreparedStatement {
        private val values = arrayOfNulls<Any>(parameters)
        override fun bindBytes(index: Int, bytes: ByteArray?) { values[index] = bytes }
        override fun bindLong(index: Int, long: Long?) { values[index] = long }
        override fun bindDouble(index: Int, double: Double?) { values[index] = double }
        override fun bindString(index: Int, string: String?) { values[index] = string }
        override fun bindBoolean(index: Int, boolean: Boolean?) { values[index] = boolean?.let { if (it) 1L else 0L } }

        fun bindTo(program: SQLiteProgram) = values.forEachIndexed { i, value ->
            when (value) {
                null -> program.bindNull(i + 1)
                is Long -> program.bindLong(i + 1, value)
                is Double -> program.bindDouble(i + 1, value)
                is String -> program.bindString(i + 1, value)
                is ByteArray -> program.bindBlob(i + 1, value)
            }
        }
    }

    private class Rows(private val cursor: Cursor) : SqlCursor {
        override fun next() = QueryResult.Value(cursor.moveToNext())
        override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
        override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
        override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
        override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
        override fun getBoolean(index: Int): Boolean? = getLong(index)?.let { it == 1L }
    }

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> {
        val statement = Statement(parameters).apply { binders?.invoke(this) }
        return database.rawQueryWithFactory({ _, driver, table, query ->
            statement.bindTo(query)
            SQLiteCursor(driver, table, query)
        }, sql, null, "").use { mapper(Rows(it)) }
    }

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> = database.compileStatement(sql).use {
        Statement(parameters).apply { binders?.invoke(this) }.bindTo(it)
        QueryResult.Value(it.executeUpdateDelete().toLong())
    }

    /**
     * Every nested transaction here begins and ends its own SQLite transaction. SQLDelight's
     * driver begins and ends one only for the outermost transaction and leaves the inner ones to
     * it.
     */
    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        val transaction = object : Transacter.Transaction() {
            override val enclosingTransaction = enclosing

            override fun endTransaction(successful: Boolean): QueryResult<Unit> {
                if (successful) database.setTransactionSuccessful()
                database.endTransaction()
                transactions.set(enclosing)
                return QueryResult.Unit
            }
        }
        database.beginTransactionNonExclusive()
        transactions.set(transaction)
        return QueryResult.Value(transaction)
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) = synchronized(listeners) {
        queryKeys.forEach { listeners.getOrPut(it) { mutableSetOf() } += listener }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) = synchronized(listeners) {
        queryKeys.forEach { listeners[it]?.remove(listener) }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        synchronized(listeners) { queryKeys.flatMap { listeners[it].orEmpty() }.toSet() }
            .forEach(Query.Listener::queryResultsChanged)
    }

    override fun close() = database.close()
}
