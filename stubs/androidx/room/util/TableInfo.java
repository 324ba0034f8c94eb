// Stand-in for androidx.room.util TableInfo with Column, ForeignKey and Index: a table's schema, either as the app
// expects it or as read from the database file, so the two can be compared.
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** The schema of table tableName as the database file holds it. */
    public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
        Map<String, Column> columns = new HashMap<>();
        try (Cursor c = db.query("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", new Object[]{tableName})) {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new Column(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getInt(3), c.getString(4), 2));
            }
        }
        // One foreign key may span several columns: its rows share an id and are ordered by seq.
        Map<Integer, ForeignKey> byId = new TreeMap<>();
        try (Cursor c = db.query("SELECT id, \"table\", \"from\", \"to\", on_delete, on_update FROM pragma_foreign_key_list(?) ORDER BY id, seq", new Object[]{tableName})) {
            while (c.moveToNext()) {
                ForeignKey key = byId.get(c.getInt(0));
                if (key == null) {
                    key = new ForeignKey(c.getString(1), c.getString(4), c.getString(5), new ArrayList<>(), new ArrayList<>());
                    byId.put(c.getInt(0), key);
                }
                key.columnNames.add(c.getString(2));
                key.referenceColumnNames.add(c.getString(3));
            }
        }
        // Only indices made with CREATE INDEX (origin 'c'), not those SQLite adds for UNIQUE or PRIMARY KEY.
        Set<Index> indices = new HashSet<>();
        try (Cursor c = db.query("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = ?", new Object[]{tableName, "c"})) {
            while (c.moveToNext()) {
                List<String> indexColumns = new ArrayList<>();
                try (Cursor ic = db.query("SELECT name FROM pragma_index_info(?) ORDER BY seqno", new Object[]{c.getString(0)})) {
                    while (ic.moveToNext()) {
                        indexColumns.add(ic.getString(0));
                    }
                }
                indices.add(new Index(c.getString(0), c.getInt(1) != 0, indexColumns));
            }
        }
        return new TableInfo(tableName, columns, new HashSet<>(byId.values()), indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        // A null indices set on either side throws here, while Room's TableInfo counts it as a
        // match.
        return name.equals(other.name) && columns.equals(other.columns)
                && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    public static class Column {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        /** The SQLite type affinity of type (INTEGER, TEXT, BLOB, REAL or NUMERIC). */
        public final String affinity;

        /** createdFrom: 1 = from the app's entity, 2 = read from the database file; not compared. */
        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.affinity = affinityOf(type);
        }

        // SQLite's rules for the affinity of a declared column type, applied in this order.
        private static String affinityOf(String type) {
            String t = type == null ? "" : type.toUpperCase(Locale.US);
            if (t.contains("INT")) {
                return "INTEGER";
            }
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
                return "TEXT";
            }
            if (t.isEmpty() || t.contains("BLOB")) {
                return "BLOB";
            }
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Column)) {
                return false;
            }
            Column other = (Column) o;
            // defaultValue is compared as is and createdFrom is ignored. Room skips the default
            // check when the entity side has no default, so a column with a database default but
            // none on the entity is unequal here and equal in Room.
            return name.equals(other.name) && affinity.equals(other.affinity) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition && Objects.equals(defaultValue, other.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    public static class ForeignKey {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ForeignKey)) {
                return false;
            }
            ForeignKey other = (ForeignKey) o;
            return referenceTable.equals(other.referenceTable) && onDelete.equals(other.onDelete) && onUpdate.equals(other.onUpdate)
                    && columnNames.equals(other.columnNames) && referenceColumnNames.equals(other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='" + onUpdate
                    + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    public static class Index {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public Index(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Index)) {
                return false;
            }
            Index other = (Index) o;
            // Names must match exactly here, while Room treats any two names that start with
            // index_ as the same.
            return name.equals(other.name) && unique == other.unique && columns.equals(other.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
