package d1;

import android.database.Cursor;

import g1.FrameworkSQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The structure of one table: its columns, and the foreign keys and indices where known. read
 * takes the columns from SQLite and leaves foreign keys and indices unknown (null), so equals
 * compares those only when both sides know them.
 */
public final class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static TableInfo read(FrameworkSQLiteDatabase database, String tableName) {
        HashMap<String, Column> columns = new HashMap<>();
        try (Cursor cursor = database.query("SELECT * FROM pragma_table_info(?)", tableName)) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                columns.put(name, new Column(name, cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("pk")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dflt_value")), Column.CREATED_FROM_DATABASE));
            }
        }
        return new TableInfo(tableName, columns, null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        return name.equals(other.name) && columns.equals(other.columns)
                && knownEqual(foreignKeys, other.foreignKeys) && knownEqual(indices, other.indices);
    }

    private static boolean knownEqual(Set a, Set b) {
        // A null set means unknown, so it matches anything. For example, a read result (null)
        // against a set of two indices gives true.
        return a == null || b == null || a.equals(b);
    }

    @Override
    public int hashCode() {
        // Foreign keys and indices are left out because equals can ignore them, and equal tables
        // must hash alike.
        return Objects.hash(name, columns);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + '}';
    }

    /**
     * One column. primaryKeyPosition is the column's place in the primary key (0 when not part of
     * it); createdFrom says whether it was declared by the entity (1) or read from SQLite (2).
     */
    public static final class Column {
        static final int CREATED_FROM_ENTITY = 1;
        static final int CREATED_FROM_DATABASE = 2;

        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition,
                String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Column)) {
                return false;
            }
            // For example, an entity column with no default equals a database column with default
            // "0". Two database columns with defaults null and "0" do not match.
            Column other = (Column) o;
            // An entity column declaring no default accepts whatever default SQLite holds.
            boolean defaultsMatch = Objects.equals(defaultValue, other.defaultValue)
                    || (createdFrom == CREATED_FROM_ENTITY && defaultValue == null)
                    || (other.createdFrom == CREATED_FROM_ENTITY && other.defaultValue == null);
            // Types are compared ignoring case, so "integer" equals "INTEGER".
            return name.equals(other.name) && type.equalsIgnoreCase(other.type) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition && defaultsMatch;
        }

        @Override
        public int hashCode() {
            // The type is uppercased and the default is left out because equals ignores type case
            // and can accept differing defaults.
            return Objects.hash(name, type.toUpperCase(), notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }
}
