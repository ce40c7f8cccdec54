package com.ixsaro.fileupload.view;

import com.ixsaro.base.view.BaseView;
import com.ixsaro.model.AttachmentModel;

/**
 * A screen that uploads a file through UploadVideoPresenter.
 */
public interface VideoUpLoadView extends BaseView {
    void uploadVideoSuccess(AttachmentModel attachment);

    void uploadVideoFail(String msg);
}
