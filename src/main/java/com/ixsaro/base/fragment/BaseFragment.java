/*
 * Lets a fragment get an image from the gallery or the camera, optionally crop it to a square,
 * compress it and pass it to subclasses through getPhonePhoto. addPictrues shows the chooser and
 * stores isCut, and the camera branch also stores the static iamgeUri; onActivityResult later
 * reads both, so the chooser must run before any image result arrives. The BaseView callbacks are
 * served with a progress dialog and toasts. Navigation and finishing are forwarded to the hosting
 * BaseActivity.
 */
package com.ixsaro.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zaltemex.application.JrApp;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.tools.JRFileUtils;
import com.ixsaro.activity.ImageViewPageActivity;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.BaseView;
import com.jruilibrary.widget.IOSAlertDialog;
import com.jruilibrary.widget.MyProgressDialog;
import com.sh.zsh.ixsaro.R;

import java.io.File;
import java.io.IOException;
import java.util.Stack;

public class BaseFragment extends Fragment implements BaseView {


    boolean isActive;

    public static final int POP_CAR = 1001;
    public static final int POP_STATION = 1002;
    public static final int ADDR_STATION = 1003;
    public static final int FAULTREASON_STATION = 1004;
    public static final int POP_PROJECT = 1005;
    public static Stack<Activity> activityStack;
    /**
     * Computed once per instance from the application context; camera photos are written into this
     * directory.
     */
    String path = JRFileUtils.getRootAppDirctory(JrApp.getContext());

    /**
     * isCut is read later by onActivityResult to choose between cropping and compressing. A
     * non-null bitmap adds a view option, which moves cancel from index 2 to index 3.
     */
    public void addPictrues(boolean isCut, Bitmap bitmap) {
        this.isCut = isCut;
        String[] photoItems;
        if (bitmap == null) {
            photoItems = new String[]{"从相册选择", "拍照", "取消"};
        } else {
            photoItems = new String[]{"从相册选择", "拍照", "查看图片", "取消"};
        }
        //打开选择图片对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("上传照片");//设置标题
        builder.setItems(photoItems, new DialogInterface.OnClickListener() {//设置选项
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0://从相册选择
                        Intent openAlbumIntent = new Intent(
                                Intent.ACTION_PICK, null);
                        openAlbumIntent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // The picked image comes back to onActivityResult under REQUESTCODE_PICK.
                        startActivityForResult(openAlbumIntent, BaseFragment.REQUESTCODE_PICK);
                        break;
                    case 1://拍照
                        Intent openCameraIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // 判断存储卡是否可用，存储照片文件
                        if (JRFileUtils.isSDAvailable()) {
                            File dir = new File(path);
                            // A millisecond timestamp names the file, so successive shots get
                            // distinct names.
                            File file = new File(dir, System.currentTimeMillis() + ".jpg");
                            //创建文件Uri
                            iamgeUri = Uri.fromFile(file);
                            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, iamgeUri);
                            startActivityForResult(openCameraIntent, REQUESTCODE_CAMERA);
                        } else {
                            // Without storage there is nowhere to write the photo, so the camera
                            // is not launched.
                            showMessage(getString(R.string.func_no_sd_card));
                        }
                        break;
                    case 2:
                        // With no bitmap, index 2 is the cancel item, so nothing happens.
                        if (bitmap == null) {
                            break;
                        }
                        // The bitmap is handed over through a static field rather than an Intent
                        // extra.
                        ImageViewPageActivity.bitmap = bitmap;
                        startActivity(new Intent(getActivity(), ImageViewPageActivity.class));
                        break;
                }
            }
        });
        // The last item (cancel) matches no case, so choosing it only dismisses the dialog.
        builder.create().show();
    }

    public static final int REQUESTCODE_PICK = 9001;
    /**
     * It is private, so only startPhotoZoom issues this code.
     */
    private static final int REQUESTCODE_CUTTING = 9004;
    public static final int REQUESTCODE_CAMERA = 9003;
    public static Uri iamgeUri;
    boolean isCut;

    protected int LOGIN_REQUESTCODE = 10001;

    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a 1:1 crop scaled to 300 by 300. Because of return-data, the
        // bitmap comes back inline in the result extras under "data", where the
        // REQUESTCODE_CUTTING branch reads it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        //设置宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //设置宽高大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        //是否返回bitmap
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 拿到图片bitmap
     *
     * @param bitmap
     */
    public void getPhonePhoto(Bitmap bitmap) {
    }

    //拿到图片后判断剪切还是压缩
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap;
        // The two crop hand-offs return early and skip super.onActivityResult. Every other path
        // reaches it.
        switch (requestCode) {
            case REQUESTCODE_PICK://直接从相册获取
                // resultCode is not checked here; a cancelled picker is detected by the missing
                // data Uri.
                if (data == null || data.getData() == null) {
                    return;
                }
                // The bitmap arrives later, as a crop result under REQUESTCODE_CUTTING.
                if (isCut) {
                    startPhotoZoom(data.getData());
                    return;
                }

                try {
                    // The full-size image is loaded and then compressed before it is delivered.
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                    getPhonePhoto(JRBitmapUtils.compressByBitmapSize(bitmap));
                } catch (IOException e) {
                    e.printStackTrace();
                    // showMessage also closes any progress dialog.
                    showMessage("图片读取失败");
                }
                break;
            case REQUESTCODE_CAMERA://调用相机拍照
                // A cancelled camera wrote no photo, so there is nothing to crop or read.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                if (isCut) {
                    startPhotoZoom(iamgeUri);
                    return;
                }
                try {
                    // iamgeUri is the file that addPictrues told the camera to write.
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), iamgeUri);
                    getPhonePhoto(JRBitmapUtils.compressByBitmapSize(bitmap));
                } catch (Exception ex) {
                    // Failures here are only logged; unlike the gallery branch, no message is
                    // shown.
                    ex.printStackTrace();
                }
                break;
            case REQUESTCODE_CUTTING://取得裁剪后的图片
                // A cancelled crop returns no data, so nothing is delivered.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        getPhonePhoto(JRBitmapUtils.compressByBitmapSize((Bitmap) extras.getParcelable("data")));
                    }
                }
                break;
        }
        // Reached after every case except the early returns in the gallery and camera branches.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取数据
     *
     * @param object
     */
    @Override
    public void getDetails(Object object) {

    }

    /**
     * 显示进度
     *
     * @param msg
     */
    @Override
    public void showProgress(String msg) {
        // Delegates so that BaseView callers and subclasses share one implementation.
        showProgressDialog(msg);
    }

    /**
     * 显示进度
     *
     * @param msg
     */
    public void showProgressDialog(String msg) {
        // The dialog is shown against the hosting activity.
        MyProgressDialog.show(getActivity(), msg, true);
    }

    /**
     * 关闭进度
     */
    @Override
    public void closeProgress() {
        closeProgressDialog();
    }

    /**
     * 关闭进度
     */
    public void closeProgressDialog() {
        // Closes the dialog through a static call on MyProgressDialog rather than through a
        // reference kept by this fragment.
        MyProgressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Any progress dialog is closed first, so a message reporting the end of a request
        // replaces the spinner.
        closeProgressDialog();
        setToastMessage(message, Toast.LENGTH_LONG);
    }

    @Override
    public void backAction(Object object) {

    }

    /**
     * 弹框
     *
     * @param title          标题
     * @param msg            内容
     * @param positiveButton 确定按钮文本内容
     * @param positiveListen 监听
     * @param negativeButton 取消按钮文本内容
     * @param negativeListen 监听
     */
    public void showAlertDialog(String title, String msg, String positiveButton, View.OnClickListener positiveListen, String negativeButton, View.OnClickListener negativeListen) {
        final IOSAlertDialog dialog = new IOSAlertDialog(getActivity()).builder().
                setTitle(title).setMsg(msg).
                setPositiveButton(positiveButton, positiveListen);
        // A null or empty negativeButton gives a dialog with only the positive button.
        if (!TextUtils.isEmpty(negativeButton)) {
            dialog.setNegativeButton(negativeButton, negativeListen);
        }
        dialog.show();
    }

    /**
     * 显示提示
     *
     * @param text
     * @param duration
     */
    public void setToastMessage(String text, int duration) {
        // The toast uses the hosting activity as its context.
        Toast.makeText(getActivity(), text, duration).show();
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void startActivity(Intent intent) {
        ((BaseActivity) getActivity()).startActivity(intent);
    }

    /**
     * 跳转页面
     *
     * @param intent
     * @param animation
     */
    public void startActivity(Intent intent, BaseActivity.Animation animation) {
        ((BaseActivity) getActivity()).startActivity(intent, animation);
    }

    /**
     * Like the startActivity overrides, this casts the host to BaseActivity, so any other host
     * throws ClassCastException.
     */
    public void finish() {
        ((BaseActivity) getActivity()).finish();
    }

}
