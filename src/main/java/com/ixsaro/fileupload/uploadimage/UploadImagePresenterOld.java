/*
 * Uploads images to the server's resource endpoint and reports results to an ImageUpLoadViewOld,
 * echoing back the View argument unchanged. Both uploadImage overloads first write the Bitmap to a
 * PNG file with JRBitmapUtils.saveFile; the four-argument one also copies the bitmap into the
 * device gallery on a background thread. uploadFile sends a file the caller already has. Each
 * success handler reads data.fullPath into a CommAttachmentDetail.
 */
package com.ixsaro.fileupload.uploadimage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.fileupload.FileUpload;
import com.ixsaro.model.CommAttachmentDetail;
import com.sh.zsh.ixsaro.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadImagePresenterOld {
	private ImageUpLoadViewOld imageUpLoadView;

	public UploadImagePresenterOld(ImageUpLoadViewOld imageUpLoadView) {
		this.imageUpLoadView = imageUpLoadView;
	}

	/**
	 * Only SAVE_FAILURE is handled; SAVE_BEGIN and SAVE_SUCCESS are posted but fall through the
	 * switch.
	 */
	private static final int SAVE_SUCCESS = 0;
	private static final int SAVE_FAILURE = 1;
	private static final int SAVE_BEGIN = 2;

	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the presenter must be
	 * built on a thread that has one. The gallery save runs on a worker thread and posts its
	 * failure here so the message is shown on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SAVE_FAILURE:
				imageUpLoadView.showMessage("图片保存失败,请稍后再试...");
				break;
			}
		}
	};

	/**
	 * Writes bmp as a quality-100 JPEG named by the current millis into a fixed folder on external
	 * storage, inserts it into MediaStore, then broadcasts a media scan. Write errors are only
	 * printed; an insert FileNotFoundException posts SAVE_FAILURE and skips the scan broadcast.
	 */
	private void saveImageToPhotos(Context context, Bitmap bmp) {

		File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		try (FileOutputStream fos = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(file));
		context.sendBroadcast(intent);
		mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
	}

	/**
	 * The temp file is named "<millis>.png". An IOException from saveFile leaves file null, which
	 * is reported as the no-SD-card message, before any progress is shown.
	 */
	public void uploadImage(Bitmap bitmap, View view) {
		File file = null;
		try {
			file = JRBitmapUtils.saveFile(bitmap, System.currentTimeMillis() + ".png");
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (file == null) {
			imageUpLoadView.uploadImageFail(view, JrApp.getContext().getString(R.string.func_no_sd_card));
			return;
		}

		// Progress is shown only once a file exists, so the failure above has no progress to
		// close.
		imageUpLoadView.showProgress("");
		FileUpload fileUpload = new FileUpload(SystemConfig.getFullUrl()
				+ "/core/service/app/wcm/common/resource/control.jsp?method=remote_upload_stream");

		fileUpload.uploadFile(file, ".png", new FileUpload.FileUploadListener() {

			@Override
			public void fileUploadProgress(int progress) {
			}

			@Override
			public void uploadFileSuccess(String body) {
				imageUpLoadView.closeProgress();

				CommAttachmentDetail commAttachmentDetail = new CommAttachmentDetail();
				try {
					// Only data.fullPath is read. A reply without it is a failed upload.
					commAttachmentDetail.setRealPath(new JSONObject(body).getJSONObject("data").getString("fullPath"));
				} catch (JSONException e) {
					e.printStackTrace();
					imageUpLoadView.uploadImageFail(view, "上传失败");
					return;
				}
				imageUpLoadView.uploadImageSuccess(view, commAttachmentDetail);
			}

			@Override
			public void uploadFileFail(String msg) {
				imageUpLoadView.closeProgress();
				imageUpLoadView.uploadImageFail(view, msg);
			}
		});
	}

	/**
	 * Same upload and parsing as the two-argument overload, plus a gallery copy of the bitmap.
	 */
	public void uploadImage(Bitmap bitmap, View view, int position, Context context) {
		File file = null;
		try {
			file = JRBitmapUtils.saveFile(bitmap, System.currentTimeMillis() + ".png");
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (file == null) {
			imageUpLoadView.uploadImageFail(view, JrApp.getContext().getString(R.string.func_no_sd_card));
			return;
		}

		// The gallery save runs in parallel with the upload, and its outcome never reaches the
		// upload callbacks. The null check guards only this copy, since saveFile has already run
		// with the bitmap.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (bitmap != null) {
					mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
					saveImageToPhotos(context, bitmap);
				}
			}
		}).start();

		FileUpload fileUpload = new FileUpload(SystemConfig.getFullUrl()
				+ "/core/service/app/wcm/common/resource/control.jsp?method=remote_upload_stream");

		fileUpload.uploadFile(file, ".png", new FileUpload.FileUploadListener() {

			@Override
			public void fileUploadProgress(int progress) {
			}

			@Override
			public void uploadFileSuccess(String body) {
				imageUpLoadView.closeProgress();
				CommAttachmentDetail commAttachmentDetail = new CommAttachmentDetail();
				try {
					commAttachmentDetail.setRealPath(new JSONObject(body).getJSONObject("data").getString("fullPath"));
				} catch (JSONException e) {
					e.printStackTrace();
					imageUpLoadView.uploadImageFail(view, "上传失败");
					return;
				}
				imageUpLoadView.uploadImageSuccess(view, commAttachmentDetail);
			}

			@Override
			public void uploadFileFail(String msg) {
				imageUpLoadView.closeProgress();
				imageUpLoadView.uploadImageFail(view, msg);
			}
		});
	}

	/**
	 * Unlike uploadImage, no progress is shown before sending, and the file always goes with
	 * suffix ".png" whatever it holds.
	 */
	public void uploadFile(File file, View view) {
		if (file == null) {
			imageUpLoadView.uploadImageFail(view, JrApp.getContext().getString(R.string.func_no_sd_card));
			return;
		}

		FileUpload fileUpload = new FileUpload(SystemConfig.getFullUrl()
				+ "/core/service/app/wcm/common/resource/control.jsp?method=remote_upload_stream");

		fileUpload.uploadFile(file, ".png", new FileUpload.FileUploadListener() {

			@Override
			public void fileUploadProgress(int progress) {
			}

			@Override
			public void uploadFileSuccess(String body) {
				JRLogUtils.i(body);
				imageUpLoadView.closeProgress();
				CommAttachmentDetail commAttachmentDetail = new CommAttachmentDetail();
				try {
					commAttachmentDetail.setRealPath(new JSONObject(body).getJSONObject("data").getString("fullPath"));
				} catch (JSONException e) {
					e.printStackTrace();
					imageUpLoadView.uploadImageFail(view, "上传失败");
					return;
				}
				imageUpLoadView.uploadImageSuccess(view, commAttachmentDetail);
				// The file is deleted only after a parsed success; on any failure it stays with
				// the caller.
				file.delete();
			}

			@Override
			public void uploadFileFail(String msg) {
				imageUpLoadView.closeProgress();
				imageUpLoadView.uploadImageFail(view, msg);
			}
		});
	}
}
