/*
 * Process-wide holder of the log directory paths, and entry point for uploading or pruning them.
 * init stores the application context and builds the cache, IM-kit, agora, log_folder and log_zip
 * paths. uploadLog and deleteExpiredLogs call initDirs lazily from that stored context when paths
 * are still null, so init must run before either one. Uploads run as a LogUploadTask on a new
 * cached pool. The timestamp and append helpers share static SimpleDateFormat instances and are
 * synchronized on the instance.
 */
package app.archive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

public class LogUploader {
    /**
     * Double-checked locking. volatile makes the fully built instance visible to threads that read
     * it without taking the lock.
     */
    public static volatile LogUploader instance;
    public static final String TAG = "LogUploadFilesUtils";
    public static final String PHONE_INFO_FILE = "phoneinfo.txt";
    /**
     * Set only by init. The lazy initDirs calls dereference it, so calling them before init throws
     * a NullPointerException.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Each path is null until initDirs runs, and afterwards ends with a separator.
     */
    public String cacheDir = null;
    public String imkitLogDir = null;
    public String agoraLogDir = null;
    public String zipDir = null;
    public String logFolderDir = null;
    /**
     * These formatters are shared and not thread-safe, so they are read only inside the
     * synchronized getTimestamp and getFullTimestamp.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("", Locale.ENGLISH);
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("", Locale.ENGLISH);

    public static LogUploader getInstance() {
        if (instance == null) {
            synchronized (LogUploader.class) {
                if (instance == null) {
                    instance = new LogUploader();
                }
            }
        }
        return instance;
    }

    public void closeLog() {
        Log.appenderClose();
    }


    @SuppressLint("StaticFieldLeak")
    public void deleteExpiredLogs(long day, boolean fromLogFolder) {
        // initDirs fills only the fields that are still null, so paths already set are left alone.
        if (zipDir == null || cacheDir == null || logFolderDir == null) {
            initDirs(appContext);
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                try {
                    //删除过期文件
                    long timeMs = day * 24 * 60 * 60 * 1000L;
                    // With fromLogFolder, only log_folder is pruned. Otherwise cacheDir and zipDir
                    // are pruned. log_folder sits inside cacheDir, so a non-folder run removes it
                    // as a whole once its own modification time passes the limit.
                    if (fromLogFolder) {
                        File logFolder = new File(logFolderDir);
                        if (logFolder.exists()) {
                            File[] logFiles = logFolder.listFiles();
                            if (logFiles != null) {
                                for (File file : logFiles) {
                                    long lastModify = file.lastModified();
                                    long curTime = System.currentTimeMillis();
                                    // Age is taken from each top-level entry's own lastModified. A
                                    // time of 0, which File returns when it cannot read one,
                                    // counts as very old, so that entry is deleted.
                                    if (curTime - lastModify > timeMs) {
                                        deleteRecursive(file);
                                    }
                                }
                            }
                        }
                        return null;
                    }

                    File cache = new File(cacheDir);
                    if (cache.exists()) {
                        File[] caches = cache.listFiles();
                        if (caches != null) {
                            for (File file : caches) {
                                long lastModify = file.lastModified();
                                long curTime = System.currentTimeMillis();
                                if (curTime - lastModify > timeMs) {
                                    deleteRecursive(file);
                                }
                            }
                        }
                    }
                    File zip = new File(zipDir);
                    if (zip.exists()) {
                        File[] zips = zip.listFiles();
                        if (zips != null) {
                            for (File file : zips) {
                                long lastModify = file.lastModified();
                                long curTime = System.currentTimeMillis();
                                if (curTime - lastModify > timeMs) {
                                    deleteRecursive(file);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                return null;
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Deletes depth-first: children go before their directory, because File.delete fails on a
     * non-empty directory. Failed deletes are ignored.
     */
    public void deleteRecursive(File file) {
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File subFile : files) {
                    if (subFile.exists()) {
                        deleteRecursive(subFile);
                    }
                }
            }
        }
        file.delete();
    }


    @SuppressLint("StaticFieldLeak")
    public synchronized void uploadLog(final String extraInfo, LogUploadListener listener, boolean fromLogFolder) {
        // Only cacheDir is checked here, but initDirs also fills the other paths that are null.
        if (cacheDir == null) {
            initDirs(appContext);
        }
        // The synchronized lock covers only starting the task. The work runs on the new pool and
        // may overlap with another upload.
        new LogUploadTask(this, fromLogFolder, extraInfo, listener).executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void uploadLogWithoutListener(String extraInfo, boolean fromLogFolder) {
        uploadLog(extraInfo, null, fromLogFolder);
    }

    public synchronized String getTimestamp() {
        return DATE_FORMAT.format(new Date());
    }

    public synchronized String getFullTimestamp() {
        return DATE_TIME_FORMAT.format(new Date());
    }

    public void init(Context context) {
        appContext = context;
        initDirs(context);
    }

    public final void createDirs() {
        createZipFolder();
        createLogFolder();
    }

    @SuppressLint("SdCardPath")
    public void initDirs(Context context) {
        if (cacheDir == null) {
            cacheDir = context.getExternalCacheDir() + "/log/";
        }
        if (imkitLogDir == null) {
            imkitLogDir = cacheDir.replace("/cache/log/", "/files") + "/nim/extra_log/imkit_log/";
        }
        if (agoraLogDir == null) {
            agoraLogDir = cacheDir.replace("/cache/log/", "/files/");
        }

        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        dir = new File(imkitLogDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        dir = new File(agoraLogDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // 创建目录
        createDirs();
    }

    public final void createLogFolder() {
        // logFolderDir is assigned even when mkdirs fails. Code that lists it checks exists first.
        File logFolder = new File(cacheDir, "log_folder");
        if (!logFolder.exists()) {
            logFolder.mkdirs();
        }
        logFolderDir = cacheDir + "log_folder" + File.separator;
    }

    public final void createZipFolder() {
        // Beside the log directory, not in it, so that zipping the log directory leaves its zips out
        File zipFile = new File(new File(cacheDir).getParentFile(), "log_zip");
        if (!zipFile.exists()) {
            zipFile.mkdirs();
        }
        // For example, a cacheDir of <ext>/cache/log/ gives a zipDir of <ext>/cache/log_zip/,
        // because File drops the trailing slash before getParentFile.
        zipDir = zipFile.getPath() + File.separator;
    }


    /**
     * Holding the lock across writeToFile keeps concurrent callers from interleaving their
     * appended lines. The prefix comes from DATE_TIME_FORMAT.
     */
    public final synchronized void appendLogLine(String fileDir, String textLine) {
        String time = getFullTimestamp();
        writeToFile(fileDir, time + "" + textLine + "");
    }

    public final void writeToFile(String fileDir, String data) {
        try {
            // Append mode creates the file if it is missing, but not its parent folders. Bytes use
            // the platform default charset, and any error is silently ignored.
            FileOutputStream fos = new FileOutputStream(fileDir, true);
            fos.write(data.getBytes());
            fos.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * onProgress has an empty default, so implementers need only onSuccess and onFailure.
     * LogUploadCallback relays these from OssUploader.
     */
    public interface LogUploadListener {
        void onSuccess(String objectKey, String objectUrl);

        void onFailure(Exception e);

        default void onProgress(Long progress, Long total) {
            // 进度
        }
    }
}
