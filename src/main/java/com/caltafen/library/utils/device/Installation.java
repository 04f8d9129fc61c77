/*
 * Gives each installation a lasting random UUID, stored in a file named INSTALLATION in the app's
 * files directory and kept in a static field after the first read. id is synchronized so
 * concurrent first calls do not both create the file.
 */
package com.caltafen.library.utils.device;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Installation {
    private static String cachedId = null;
    private static String readFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }
    private static void writeRandomId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);  
        String id = UUID.randomUUID().toString();
        // If writing throws, the finally block deletes the partial file so the next call writes a
        // fresh id.
        boolean written = false;
        try {
            out.write(id.getBytes());
            written = true;
        } finally {
            out.close();
            if (!written) {
                installation.delete();
            }
        }
    }
    public static synchronized String id(Context context) {
        if (cachedId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists()) {
                    writeRandomId(installation); 
                }
                cachedId = readFile(installation);
            } catch (Exception e) {
                // I/O failures surface unchecked and leave cachedId null, so a later call tries
                // again.
                throw new RuntimeException(e);
            }
        }
        return cachedId;
    }
}
