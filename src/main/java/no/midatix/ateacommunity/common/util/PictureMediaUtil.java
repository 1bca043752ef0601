/*
 * Turns a picture Uri into a file path string. Uris with the "file" scheme give their path
 * directly, and any other Uri is looked up through the content resolver's MediaStore DATA column,
 * with null returned when no path can be found.
 */
package no.midatix.ateacommunity.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class PictureMediaUtil {

    public static String uri2path(Context context, Uri uri) {
        context.getContentResolver().getType(uri);
        String path;
        // Comparing from the constant side means a Uri with no scheme gives false here and falls
        // through to the resolver lookup.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // If the selectedImageUri scheme is "file", convert it to an absolute path string.
            path = uri.getPath();
        } else {
            // Otherwise look up the file path through the content resolver.
            path = _uri2path(context, uri);
        }
        return path;
    }

    private static String _uri2path(Context context, Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, projection, null, null, null);
        // The resolver returns null when the query cannot run.
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Gives null when the column is missing or the cursor has no rows, and reads only the
            // first row.
            return column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
        } finally {
            // The finally block closes the cursor on every return path.
            cursor.close();
        }
    }
}
