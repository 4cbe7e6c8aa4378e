package com.fennovo.provider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * content:// uris for files handed to other apps (camera output, shares), through the app's
 * FileProvider (authority "<package>.fileprovider").
 */
public class FileProviderHelper {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    public static Uri toUri(Context context, File file) {
        return getUriForFile(context, file);
    }
}
