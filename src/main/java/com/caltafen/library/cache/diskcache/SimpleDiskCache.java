package com.caltafen.library.cache.diskcache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A small string cache on disk: one file per key in the given directory. When the files pass
 * maxSize bytes, the least recently written ones are removed.
 */
public class SimpleDiskCache {
    private final File dir;
    private final long maxSize;

    private SimpleDiskCache(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    /** appVersion: a cache written by another version is not read (it lives in its own sub-directory). */
    public static synchronized SimpleDiskCache open(File dir, int appVersion, long maxSize) throws IOException {
        File versioned = new File(dir, "v" + appVersion);
        if (!versioned.exists() && !versioned.mkdirs()) {
            throw new IOException("cannot create " + versioned);
        }
        return new SimpleDiskCache(versioned, maxSize);
    }

    private File file(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    public synchronized void put(String key, String value) throws IOException {
        Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        trim();
    }

    /** The stored string, or null when the key has none. */
    public synchronized StringEntry getString(String key) throws IOException {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        return new StringEntry(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; total > maxSize && i < files.length - 1; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static class StringEntry {
        private final String string;

        StringEntry(String string) {
            this.string = string;
        }

        public String getString() {
            return string;
        }
    }
}
