package com.caltafen.library.file;

import android.content.Context;

import java.io.File;

/** App directories. */
public class FileManager {

    /** A named sub-directory of the app's cache directory, created if missing; null if it cannot be. */
    public static File getCacheDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
