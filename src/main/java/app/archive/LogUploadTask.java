/*
 * Runs one log-upload job on a background thread. It picks the source folder (cacheDir or
 * logFolderDir) and copies matching IM-kit log files and agorasdk.log into it. It then zips the
 * whole folder into zipDir and hands the zip to a new OssUploader. Completion is reported only
 * through a LogUploadCallback that wraps this task. Every path is read from the shared
 * LogUploader, so its initDirs must have run first.
 */
package app.archive;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.log.Logger;
import app.oss.OssUploader;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.util.List;

public class LogUploadTask extends AsyncTask<Void, Void, Integer> {
    public final LogUploader uploader;

    public final boolean fromLogFolder;
    public final String fileName;
    public final LogUploader.LogUploadListener listener;

    public LogUploadTask(LogUploader uploader, boolean fromLogFolder, String fileName, LogUploader.LogUploadListener listener) {
        this.uploader = uploader;
        this.fromLogFolder = fromLogFolder;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public Integer doInBackground(Void... voids) {
        // The paths set by initDirs and createLogFolder end in a separator, so file names are
        // appended below without adding one.
        String logFileDir = uploader.cacheDir;
        if (fromLogFolder) {
            logFileDir = uploader.logFolderDir;
        }
        String timestamp = uploader.getTimestamp();
        Logger.flush();
        // 打包标记日志
        final String zipName = TextUtils.isEmpty(fileName) ? "logfolder_youke_" + timestamp + ".zip" : "logfolder_" + fileName + "_" + timestamp + ".zip";
        File zipLogFile = new File(uploader.zipDir, zipName);
        // Any file or folder already at the zip path is removed before the new archive is written.
        uploader.deleteRecursive(zipLogFile);
        try {//打包xlog ，im合并到xlog日志文件中
            // listFilesInDir may return null or an empty list when the folder is missing, and both
            // cases skip the copy. Copy errors only print a stack trace, so zipping still goes
            // ahead.
            List<File> filesList = FileUtils.listFilesInDir(uploader.imkitLogDir);
            if (filesList != null && filesList.size() > 0) {
                String day = TimeUtils.millis2String(TimeUtils.getNowMills(), "");
                for (File f : filesList) {
                    if (f.getName().contains(day)) {
                        File targetFile = new File(logFileDir + f.getName());
                        FileUtils.copy(f, targetFile);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {//打包声网日志到xlog中
            File agoraLogFile = new File(uploader.agoraLogDir + "agorasdk.log");
            if (agoraLogFile.exists()) {
                File targetFile = new File(logFileDir + agoraLogFile.getName());
                FileUtils.copy(agoraLogFile, targetFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A zip failure is the only error reported from this method. It is posted to the UI
        // thread, and the task stops without uploading.
        try {
            ZipUtil.zip(logFileDir, zipLogFile.getAbsolutePath());
        } catch (Exception e) {
            if (listener != null) {
                ThreadUtils.runOnUiThread(() -> listener.onFailure(e));
            }
            return 0;
        }
        // The AsyncTask result is always 0. The upload outcome reaches the caller only through
        // LogUploadCallback.
        OssUploader uploadManager = new OssUploader();
        uploadManager.uploadLog(zipLogFile, new LogUploadCallback(this));
        return 0;
    }

    @Override
    public void onPostExecute(Integer aVoid) {
        super.onPostExecute(aVoid);
    }
}
