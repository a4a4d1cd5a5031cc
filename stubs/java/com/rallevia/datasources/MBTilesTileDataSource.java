package com.rallevia.datasources;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.rallevia.core.StringVariantMap;
import com.rallevia.core.Variant;

import java.io.IOException;

/** Stand-in for the map SDK's MBTiles source: it opens the file and reads its metadata table. */
public class MBTilesTileDataSource extends TileDataSource {
    private final StringVariantMap metaData = new StringVariantMap();

    public MBTilesTileDataSource(int minZoom, int maxZoom, String path) throws IOException {
        super(minZoom, maxZoom);
        // The database is closed once the metadata is read, while the SDK source keeps reading
        // tiles from it; here no tile is ever served.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT name, value FROM metadata", null)) {
            while (c.moveToNext()) metaData.set(c.getString(0), new Variant(c.getString(1)));
        } catch (SQLiteException e) {
            throw new IOException("Failed to open MBTiles file " + path, e);
        }
    }

    public StringVariantMap getMetaData() {
        return metaData;
    }
}
