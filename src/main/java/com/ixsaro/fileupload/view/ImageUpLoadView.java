package com.ixsaro.fileupload.view;

import android.graphics.Bitmap;
import android.view.View;

import com.ixsaro.base.view.BaseView;
import com.ixsaro.model.AttachmentModel;

/**
 * A screen that uploads photos through UploadImagePresenter.
 */
public interface ImageUpLoadView extends BaseView {
    void uploadImageSuccess(Bitmap bitmap, View tag, AttachmentModel attachment);

    void uploadImageFail(View tag, String exceptionStr);
}
