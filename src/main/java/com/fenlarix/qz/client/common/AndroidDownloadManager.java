/*
 * Runs one HTTP download off the main thread and reports the outcome back on it. download calls
 * onPrepare synchronously, then starts an AsyncTask whose background step runs save. save returns
 * the absolute path or throws; the task passes either the path or the caught IOException to
 * onPostExecute, which picks onSuccess or onFailed by the result's type. The listener field is
 * read again when the task finishes, so whatever listener is set at that moment hears the outcome.
 */
package com.fenlarix.qz.client.common;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.zaltemex.netowrk.HttpAsynTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Downloads one URL, with the session cookies, into the app's Downloads directory under the
 * given file name. The listener is called on the main thread: onPrepare before the download,
 * then onSuccess with the file's absolute path or onFailed (a non-2xx status is a failure).
 */
public class AndroidDownloadManager {
    private final Context context;
    private final String url;
    private final String fileName;
    /**
     * May stay null; then every callback is skipped.
     */
    private AndroidDownloadManagerListener listener;

    public AndroidDownloadManager(Context context, String url, String fileName) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }

    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {
        if (listener != null) {
            listener.onPrepare();
        }
        // The result is typed Object so one value can carry either the path String or the
        // IOException, and onPostExecute tells them apart with instanceof.
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... voids) {
                try {
                    return save();
                } catch (IOException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (listener == null) {
                    return;
                }
                if (result instanceof String) {
                    listener.onSuccess((String) result);
                } else {
                    listener.onFailed((Throwable) result);
                }
            }
        }.execute();
    }

    private String save() throws IOException {
        // getExternalFilesDir returns null when shared storage is not available, so the app's
        // internal files directory is used as a fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // isDirectory is checked first because mkdirs returns false for a directory that already
        // exists, which is not an error here.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建下载目录 " + dir);
        }
        HttpURLConnection connection = HttpAsynTask.open(url);
        try {
            int status = connection.getResponseCode();
            // Integer division keeps only the hundreds digit: 200 and 206 pass, while 304 (3) and
            // 404 (4) throw.
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status);
            }
            File file = new File(dir, fileName);
            // try-with-resources closes both streams before the path is returned; FileOutputStream
            // overwrites an existing file of the same name.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } finally {
            // This runs in finally, so the connection is released even when the status check or
            // the copy throws.
            connection.disconnect();
        }
    }
}
