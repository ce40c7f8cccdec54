/*
 * Callback contract for a download: prepare, succeed with a path, or fail.
 */
package com.fenlarix.qz.client.common;

public interface AndroidDownloadManagerListener {

    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable throwable);

}
