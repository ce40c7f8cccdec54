/*
 * Uploads a video file and reports the outcome to a VideoUpLoadView. uploadVideo shows progress
 * and posts the file through FileUpload. Its listener closes progress, parses the reply into an
 * AttachmentModel, and calls uploadVideoSuccess or uploadVideoFail. Once a reply arrives, the
 * local file is deleted whether it succeeded or failed; a null file returns before any upload.
 */
package com.ixsaro.fileupload.presenter;

import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.fileupload.FileUpload;
import com.ixsaro.fileupload.view.VideoUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.sh.zsh.ixsaro.R;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadVideoPresenter {
    private VideoUpLoadView videoUpLoadView;

    public UploadVideoPresenter(VideoUpLoadView videoUpLoadView) {
        this.videoUpLoadView = videoUpLoadView;
    }
    public void uploadVideo(File file, String suffix) {
        videoUpLoadView.showProgress("正在上传");
        // A null file is reported as the no-SD-card message, so progress is shown and closed again
        // at once.
        if (file == null) {
            videoUpLoadView.closeProgress();
            videoUpLoadView.uploadVideoFail(JrApp.getContext().getString(R.string.func_no_sd_card));
            return;
        }
        // The endpoint path is appended to the configured base URL; suffix goes to FileUpload
        // unchanged.
        FileUpload fileUpload = new FileUpload(SystemConfig.getFullUrl()+ "/comm/upload/doFileUpload4IOS.do");
        fileUpload.uploadFile(file, suffix,new FileUpload.FileUploadListener() {
            @Override
            public void fileUploadProgress(int progress) {
            }
            @Override
            public void uploadFileSuccess(String body) {
                JRLogUtils.i(body);
                videoUpLoadView.closeProgress();
                AttachmentModel attachmentModel = new AttachmentModel();
                try {
                    // The server nests the record as data.attachmentInfo, and each field is read
                    // from there; a reply without it fails like one that is not JSON.
                    JSONObject object = new JSONObject(body).getJSONObject("data").getJSONObject("attachmentInfo");
                    // optString yields an empty string for an absent field, so only a missing data
                    // or attachmentInfo object makes the reply fail.
                    attachmentModel.setOriginalName(object.optString("originalName"));
                    attachmentModel.setFileName(object.optString("fileName"));
                    attachmentModel.setPathName(object.optString("pathName"));
                    attachmentModel.setFileType(object.optString("fileType"));
                    // No separator is inserted: pathName "/up/" with fileName "a.mp4" gives
                    // "/up/a.mp4", but "/up" would give "/upa.mp4".
                    attachmentModel.setUrl(attachmentModel.getPathName()+attachmentModel.getFileName());
                    attachmentModel.setRealPath(object.optString("realPath"));
                    attachmentModel.setCreateUserName(object.optString("createUserName"));
                    attachmentModel.setCreateDate(object.optString("createDate"));

                } catch (JSONException e) {
                    e.printStackTrace();
                    videoUpLoadView.uploadVideoFail("上传失败");
                    file.delete();
                    return;
                }
                videoUpLoadView.uploadVideoSuccess(attachmentModel);
                // The file is removed only after the view has been given the model.
                file.delete();
            }
            @Override
            public void uploadFileFail(String msg) {
                videoUpLoadView.closeProgress();
                videoUpLoadView.uploadVideoFail(msg);
                file.delete();
            }
        });
    }
}
