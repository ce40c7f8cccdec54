/*
 * Callbacks for the old image upload flow, each handed back the View the upload was started with.
 */
package com.ixsaro.fileupload.uploadimage;

import android.view.View;

import com.ixsaro.base.view.BaseView;
import com.ixsaro.model.CommAttachmentDetail;

public interface ImageUpLoadViewOld extends BaseView {
    void uploadImageSuccess(View view, CommAttachmentDetail commAttachmentDetail);

    void uploadImageFail(View view,String msg);
}
