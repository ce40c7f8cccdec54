// The start's phone (stubs/host): the part of the phone's media store that a camera request needs.
// For an app that targets SDK 26, Android hands the camera's file:// output to the media store
// ("scan_file"), which answers a content URI for that file; the camera then finds the file of that
// URI (its _data column) and writes the photo there. Robolectric has no media provider; Driver
// registers this one.
package com.fenlarix.qz.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhoneMediaStore extends ContentProvider {
    /** The scanned files; a file's URI ends in its index here. */
    private final List<File> files = new ArrayList<>();

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"scan_file".equals(method)) {
            return null;
        }
        File file = new File(arg);
        if (!files.contains(file)) {
            files.add(file);
        }
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/" + files.indexOf(file)));
        return out;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        String index = uri.getLastPathSegment();
        if (index != null && index.matches("\\d+") && Integer.parseInt(index) < files.size()) {
            cursor.addRow(new Object[]{files.get(Integer.parseInt(index)).getPath()});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
