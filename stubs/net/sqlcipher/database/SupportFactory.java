// Stand-in for SQLCipher's SupportFactory (SQLCipher is served, but its native library cannot load
// on the JVM): a Room open-helper factory written from this app's callers that hands the work on to
// androidx.sqlite's FrameworkSQLiteOpenHelperFactory, i.e. plain android.database SQLite. The
// passphrase is accepted and kept, but NOT used: the database file is not encrypted.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;
    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();

    /**
     * The array is kept and never zeroed; SQLCipher's factory clears it by default after the first
     * opening.
     */
    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
