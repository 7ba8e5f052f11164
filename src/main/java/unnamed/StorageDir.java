/*
 * Wraps a directory path; the constructor creates the directory on disk, and the instance methods
 * resolve, list, create, copy into and read from paths relative to it. Static instances hold
 * app-wide directories: initialize fills rootDir and, when shared storage exists, externalDir,
 * while createSubDir builds on baseDir, which must be set before it is used. The static copyFile,
 * deleteRecursive and collectFiles walk file trees depth-first. A copy error on a single file is
 * logged and the partial copy removed rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class StorageDir {
    public static StorageDir rootDir;
    public static StorageDir cacheDir;
    public static StorageDir externalDir;
    public static StorageDir baseDir;
    public static final Logger3 log =
            LoggerFactory.getLogger(StorageDir.class.getName());

    public final String path;

    public StorageDir(String path2) {
        this.path = path2;
        File file = new File(path2);
        boolean mkdirs = file.mkdirs();
        // mkdirs also returns false when the directory already exists, so this log does not by
        // itself mean failure.
        if (!mkdirs) {
            log.info("failure or directory existed");
        }
    }

    /**
     * Process start (BaseApplication.onCreate): rootDir is the app's files directory, the one
     * VericLogConfigurator writes veric/ under, so the log cleanup, the log archive and the framing
     * presets all work under it. externalDir is the app's folder on the shared storage, where the
     * log archive puts its zip; it stays null while that storage is not available.
     */
    public static void initialize(Context context) {
        rootDir = new StorageDir(context.getFilesDir().getAbsolutePath());
        File external = context.getExternalFilesDir(null);
        if (external != null) {
            externalDir = new StorageDir(external.getAbsolutePath());
        }
    }

    /**
     * Copies source into dest under the source's own name: /b/c.txt with dest /a gives /a/c.txt,
     * and a folder /b/d holding e.txt gives /a/d/e.txt. dest is created first, and a failure there
     * throws; buffer is reused at every level of the recursion.
     */
    public static void copyFile(File dest, File source, byte[] buffer) throws FileCopyException {
        if (!dest.exists()) {
            if (!dest.mkdirs()) {
                throw new FileCopyException("error mkdir for copyFile.");
            }
        }
        if (source.isDirectory()) {
            File file3 = new File(dest.getAbsolutePath() + File.separator + source.getName());
            File[] listFiles = source.listFiles();
            if (listFiles != null) {
                // Each child call creates file3 itself, so an empty source folder is not
                // reproduced in dest.
                for (File file2 : listFiles) {
                    copyFile(file3, file2, buffer);
                }
            }
        } else if (source.isFile()) {
            FileInputStream fileInputStream = null;
            OutputStream fileOutputStream = null;
            boolean failed = false;
            try {
                fileInputStream = new FileInputStream(source);
                // FileOutputStream replaces any existing file of that name.
                fileOutputStream = new FileOutputStream(new File(dest.getAbsolutePath() + File.separator + source.getName()));
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                failed = true;
            } finally {
                ClosableRegistry.closeQuietly(fileInputStream);
                ClosableRegistry.closeQuietly(fileOutputStream);
            }
            // Errors are logged rather than thrown, so callers see a normal return even when this
            // file was not copied.
            if (failed) {
                // Remove the partially written copy.
                try {
                    File file3 = new File(dest.getAbsolutePath() + File.separator + source.getName());
                    if (file3.exists()) {
                        file3.delete();
                    }
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * The directory at relativePath (such as MonitorConstants.DCIM_MONITOR_DIR) on the shared
     * external storage, where the media store keeps files of that relative path.
     */
    public static StorageDir of(String relativePath) {
        return new StorageDir(Environment.getExternalStorageDirectory().getPath() + File.separator + relativePath);
    }

    /**
     * Precondition: baseDir must be non-null, or this throws NullPointerException; the new
     * directory is created on disk.
     */
    public static StorageDir createSubDir(String name) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseDir.path);
        sb.append(File.separator);
        sb.append(name);
        return new StorageDir(sb.toString());
    }

    /**
     * Deletes children before the folder itself, since a non-empty folder cannot be deleted.
     * Returns false for a missing path or when any entry fails to delete, but later siblings are
     * still tried after one fails.
     */
    public static boolean deleteRecursive(File file) {
        if (!file.exists()) {
            log.warn("delete failed. file not found!");
            return false;
        }
        boolean ok = true;
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    ok &= deleteRecursive(file2);
                }
            }
        }
        // Returns true only if this entry and every child below it were removed.
        if (file.delete()) {
            return ok;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("failed to delete file or folder.");
        sb.append(file.getAbsolutePath());
        log.error(sb.toString());
        return false;
    }

    /**
     * Appends regular files only, depth-first, in whatever order listFiles returns; folders and
     * missing paths add nothing.
     */
    public static void collectFiles(ArrayList list, File file) {
        if (file.isDirectory()) {
            File[] arrayList = file.listFiles();
            if (arrayList != null) {
                for (File file2 : arrayList) {
                    collectFiles(list, file2);
                }
            }
        } else if (file.isFile()) {
            list.add(file);
        }
    }

    /**
     * The target is path/relativePath. For a folder source, its children are copied but not the
     * folder itself: /x holding f.txt with relativePath out gives path/out/f.txt. One 1024-byte
     * buffer serves the whole copy.
     */
    public final void copyTo(File sourcePath, String relativePath) throws FileCopyException {
        File file = resolve(relativePath);
        byte[] bArr = new byte[1024];
        if (sourcePath.isDirectory()) {
            File[] listFiles = sourcePath.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    copyFile(file, file2, bArr);
                }
            }
        } else if (sourcePath.isFile()) {
            copyFile(file, sourcePath, bArr);
        }
    }

    /**
     * Reads ScreenShot.jpg under path fully into memory. An I/O error, such as a missing file, or
     * running out of memory yields an empty array instead of an exception.
     */
    public final byte[] readScreenshot() {
        InputStream input = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            input = new FileInputStream(resolve("ScreenShot.jpg"));
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            log.warn(e.getMessage(), e);
            return new byte[0];
        } catch (OutOfMemoryError error) {
            log.error(error.getMessage(), error);
            return new byte[0];
        } finally {
            ClosableRegistry.closeQuietly(input);
            ClosableRegistry.closeQuietly(byteArrayOutputStream);
        }
    }

    /**
     * A plain string join with no normalizing: path /data/x and name a/b.txt give /data/x/a/b.txt.
     */
    public final File resolve(String relativePath) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.path);
        sb.append(File.separator);
        sb.append(relativePath);
        return new File(sb.toString());
    }

    /**
     * Creates missing parent folders first and throws FileCopyException if that fails; the caller
     * owns the returned stream and must close it.
     */
    public final FileOutputStream openOutputStream(String relativePath) throws FileNotFoundException, FileCopyException {
        File resolve = resolve(relativePath);
        if (!resolve.getParentFile().exists()) {
            if (!resolve.getParentFile().mkdirs()) {
                throw new FileCopyException("error mkdir for OutputStream.");
            }
        }
        return new FileOutputStream(resolve);
    }

    public final File[] listFiles(String relativePath) {
        File resolve;
        try {
            // "." stands for this directory itself rather than a path joined onto it.
            if (relativePath.equals(".")) {
                resolve = new File(this.path);
            } else {
                resolve = resolve(relativePath);
            }
            File[] listFiles = resolve.isDirectory() ? resolve.listFiles() : new File[0];
            // Never returns null: a non-directory, an unreadable listing or an exception all give
            // an empty array.
            return listFiles == null ? new File[0] : listFiles;
        } catch (Exception error) {
            log.warn(error.getMessage(), error);
            return new File[0];
        }
    }

    public final boolean ensureDir(String relativePath) {
        File resolve = resolve(relativePath);
        // Any existing entry counts, including a regular file; otherwise mkdirs reports whether
        // the folders were made.
        if (resolve.exists()) {
            return true;
        }
        return resolve.mkdirs();
    }
}
