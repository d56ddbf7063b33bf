/*
 * Static entry points that hand a URL and a target file name to a new DownloadTask, with or
 * without a completion callback. The nested interfaces describe the collaborators a download uses:
 * message reporting, file storage, starting the download and reporting its outcome.
 */
package app.download;

import android.content.Context;

import java.io.File;

public class Downloader {

    public static void download(final Context context, final String url, final String fileName) {
        // Passes a null callback, so no success or failure notice is requested.
        downloadWithCallback(context, url, fileName, null);
    }

    public static void downloadWithCallback(final Context context, final String url, final String fileName, final CompletionCallback callback) {
        // Each call creates a new task, and this class keeps no state between downloads.
        new DownloadTask().start(context, url, fileName, callback);
    }


    // Interfaces

    public interface MessageListener {
        void onMessage(String msg);
    }

    public interface FileStore {
        String[] listFiles();
        String readFile(String fileName);
        void writeFile(String fileName);
        void deleteFile(String fileName);
        String resolveUrl(String shortUrl);
    }

    public interface Launcher {
        void startDownload(Context context, String[] cmds, String fileName, File file, DownloadTask downloadTask);
    }

    public interface CompletionCallback {
        void onSuccess();
        void onFailure(Throwable cause);
    }
}
