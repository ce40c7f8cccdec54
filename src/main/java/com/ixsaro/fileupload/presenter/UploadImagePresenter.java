package com.ixsaro.fileupload.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.fileupload.view.VideoUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.zaltemex.image.JRBitmapUtils;

import java.io.File;
import java.io.IOException;

/**
 * Uploads a photo: saves the bitmap as a PNG file, then sends it through UploadVideoPresenter (the
 * same upload endpoint and reply) and reports to the ImageUpLoadView with the bitmap and the
 * view it was given.
 */
public class UploadImagePresenter {
    private final ImageUpLoadView imageUpLoadView;

    public UploadImagePresenter(ImageUpLoadView imageUpLoadView) {
        this.imageUpLoadView = imageUpLoadView;
    }

    public void uploadImage(final Bitmap bitmap, final View view) {
        File file = null;
        try {
            file = JRBitmapUtils.saveFile(bitmap, System.currentTimeMillis() + ".png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null file is reported by UploadVideoPresenter as the no-SD-card failure.
        new UploadVideoPresenter(new VideoUpLoadView() {
            @Override
            public void uploadVideoSuccess(AttachmentModel attachment) {
                imageUpLoadView.uploadImageSuccess(bitmap, view, attachment);
            }

            @Override
            public void uploadVideoFail(String msg) {
                imageUpLoadView.uploadImageFail(view, msg);
            }

            @Override
            public void getDetails(Object object) {
                imageUpLoadView.getDetails(object);
            }

            @Override
            public void showProgress(String msg) {
                imageUpLoadView.showProgress(msg);
            }

            @Override
            public void closeProgress() {
                imageUpLoadView.closeProgress();
            }

            @Override
            public void showMessage(String message) {
                imageUpLoadView.showMessage(message);
            }

            @Override
            public void backAction(Object object) {
                imageUpLoadView.backAction(object);
            }
        }).uploadVideo(file, ".png");
    }
}
