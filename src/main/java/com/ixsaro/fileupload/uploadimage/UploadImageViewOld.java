/*
 * A grid of image attachments that lets the user add images from the gallery or the camera,
 * uploads each one through UploadImagePresenter, and shows what was uploaded. A tap opens a choice
 * dialog, and a pick or capture is started with startActivityForResult on the hosting Activity.
 * That Activity must pass the result back to onActivityResult here with the same request codes.
 * The decoded bitmap is watermarked or compressed and then uploaded, and uploadImageSuccess
 * appends the returned attachment to imageList and refreshes the adapter. The camera target URI is
 * static, so every instance shares it, and it is also kept in the saved state.
 */
package com.ixsaro.fileupload.uploadimage;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.image.JRSetImage;
import com.zaltemex.tools.JRFileUtils;
import com.ixsaro.activity.ImageViewPageActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.DateUtil;
import com.ixsaro.model.ImageItem;
import com.jruilibrary.widget.NoScrollGridView;
import com.sh.zsh.ixsaro.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The view passes itself to the presenter as its ImageUpLoadView, so upload results come back
 * through the interface methods further down.
 */
public class UploadImageViewOld extends NoScrollGridView implements ImageUpLoadView {
    /**
     * These are message codes for mHandler, which acts only on SAVE_FAILURE; the other codes match
     * no case and show nothing.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    Context mContext;
    UploadImagePresenter uploadImagePresenter;
    /**
     * This is the directory for camera output files, resolved once when the instance is created.
     */
    String path = JRFileUtils.getRootAppDirctory(JrApp.getContext());
    /**
     * Static, so all instances share it. It holds the camera output target until onActivityResult
     * reads it, and the most recent camera launch overwrites it. The view's saved state keeps it for
     * a process that Android ends while the camera is in front.
     */
    public static Uri iamgeUri;
    /**
     * It is static, so each tap writes the viewId of the instance tapped last where every instance
     * and outside code read the same value.
     */
    public static int tempId;
    ImageGridViewAdapter imageGridViewAdapter;
    /**
     * These are the uploaded attachments in grid order, and grid positions index this list
     * directly.
     */
    List<AttachmentModel> imageList = new ArrayList<>();
    /**
     * The delete button moves attachments here from imageList, so the caller can find out what was
     * removed.
     */
    List<AttachmentModel> imageListdelect = new ArrayList<>();
    /**
     * Each decoded bitmap is appended here with a path, and this class only ever adds to the list.
     */
    List<ImageItem> itemList = new ArrayList<>();
    private boolean isShuiyin = false;
    private boolean isShowImage = false;
    /**
     * When imageList reaches this size the adapter drops the extra add cell.
     */
    private int nums = 9;//添加的图片数
    /**
     * The camera launch sets this to a millisecond timestamp, and both result paths reuse it when
     * they build an image path.
     */
    String picName = "";
    /**
     * The host must forward results using these values, and setResultCode can replace them.
     */
    public int REQUESTCODE_PICK = 59001;        // 相册选图标记
    public int REQUESTCODE_CAMERA = 59003;        // 相机拍照标记
    private int viewId;
    private int picnum;

    public UploadImageViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setShuiyin(boolean isShuiyin) {
        this.isShuiyin = isShuiyin;
    }

    public void setShowImage(boolean isShowImage) {
        this.isShowImage = isShowImage;
    }

    public void setAddedPicNums(int nums) {
        this.nums = nums;
    }

    /**
     * This runs from the constructor, so the adapter and presenter exist before any setter that
     * refreshes the grid can be called.
     */
    void initView() {
        imageGridViewAdapter = new ImageGridViewAdapter();
        uploadImagePresenter = new UploadImagePresenter(this);
        setAdapter(imageGridViewAdapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // In display-only mode taps are ignored.
                if (isShowImage) {
                    return;
                }
                tempId = getViewId();

                // The position equal to the list size is the trailing add cell. For example, with
                // nums 9 and 4 images, position 4 opens the dialog with an empty url, which offers
                // only the gallery and the camera.
                if (position == imageList.size()) {//最后一个无图添加操作
                    if(position == nums){
                        Toast.makeText(mContext, "最多上传" + nums + "张图片", Toast.LENGTH_SHORT).show();

                    }else {
                        addPictrues("");
                    }
                } else {
                    // For an existing image the full URL comes from its url, or from pathName plus
                    // fileName when url is null or empty.
                    String url = imageList.get(position).getUrl();
                    if (url == null || "".equals(url)) {
                        addPictrues(SystemConfig.getFullUrl() + "/upload/" + imageList.get(position).getPathName()
                                + imageList.get(position).getFileName());
                    } else {
                        addPictrues(SystemConfig.getFullUrl() + "/upload/" + url);
                    }
                }
            }
        });
    }

    /****
     * 获得本地图片转换成Bitmap,通过Uri拿到图片
     **/
    public Bitmap getLoacalBitmap(Uri uri) {
        try {
            ContentResolver resolver = mContext.getContentResolver();
            InputStream inputStream = resolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The live list is returned, not a copy.
     */
    public List<AttachmentModel> getImageListdelect() {
        return imageListdelect;
    }

    public void setImageListdelect(List<AttachmentModel> imageListdelect) {
        this.imageListdelect = imageListdelect;
    }


    /**
     * The live list is returned, and a caller that changes it must refresh the grid itself.
     */
    public List<AttachmentModel> getImageList() {
        return imageList;
    }

    public void setImageList(List<AttachmentModel> imageList) {
        // The entries are copied into the existing list, so the caller's list is not kept. A null
        // argument leaves the list empty.
        this.imageList.clear();
        if (imageList != null) {
            this.imageList.addAll(imageList);
        }
        imageGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * The menu items and the meaning of each index depend on the url and on whether the list is
     * full. With an empty url the items are gallery, camera and cancel. With a url and a full list
     * they are view and cancel. Otherwise they are gallery, camera, view and cancel. The switch
     * below relies on this ordering, so the two must change together.
     */
    public void addPictrues(final String url) {

        String[] items;
        if (TextUtils.isEmpty(url)) {
            items = new String[]{"从相册选择", "拍照", "取消"};
        } else {
            if (imageList.size() == nums) {
                items = new String[]{"查看图片", "取消"};
            } else {
                items = new String[]{"从相册选择", "拍照", "查看图片", "取消"};
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                Intent intent;
                switch (which) {
                    case 0:
                        // When the list is full, index 0 is "view", so the full-size image is
                        // opened instead of the gallery.
                        if (imageList.size() == nums) {
                            intent = new Intent(mContext, ImageViewPageActivity.class);
                            intent.putExtra(ImageViewPageActivity.IMAGE_LIST, new String[]{url});
                            intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                            mContext.startActivity(intent);
                        } else {
                            // The gallery result returns under REQUESTCODE_PICK, and its data URI
                            // is read in onActivityResult.
                            intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            ((Activity) mContext).startActivityForResult(intent, REQUESTCODE_PICK);
                        }
                        break;
                    case 1:
                        // When the list is full, index 1 is "cancel".
                        if (imageList.size() == nums) {
                            return;
                        }
                        // Without external storage, choosing the camera does nothing.
                        if (JRFileUtils.isSDAvailable()) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File root = new File(path);
                            if (!root.exists()) {
                                root.mkdirs();
                            }
                            picName = System.currentTimeMillis() + "";
                            File file = new File(root, picName + ".jpg");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                iamgeUri = FileProvider.getUriForFile(mContext, "com.fenlarix.qz.client.fileprovider", file);//通过FileProvider创建一个content类型的Uri
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                iamgeUri = Uri.fromFile(file);
                            }
                            // The camera writes the full image to this URI instead of returning
                            // it. That is why the URI is kept in a static field and in the saved
                            // state until the result arrives.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, iamgeUri);
                            ((Activity) mContext).startActivityForResult(intent, REQUESTCODE_CAMERA);
                        }
                        break;
                    case 2:
                        // With an empty url, index 2 is "cancel".
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        intent = new Intent(mContext, ImageViewPageActivity.class);
                        intent.putExtra(ImageViewPageActivity.IMAGE_LIST, new String[]{url});
                        intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * This is a two-item dialog: index 0 opens the viewer on url, and index 1 only closes.
     */
    public void showPictrues(final String url) {
        String[] items = {"查看图片", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("查看图片");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if ( 0 == which) {
                    Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                    intent.putExtra(ImageViewPageActivity.IMAGE_LIST, new String[]{url});
                    intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                    ((Activity) mContext).startActivity(intent);
                }
            }
        });
        builder.create().show();
    }

    /**
     * A holder is cached in each cell's tag, so recycled cells skip findViewById.
     */
    class ViewHolder {
        NetworkImageView networkImageView;
        TextView delete;
    }

    class ImageGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // For example, with nums 9, three images give 4 cells including the add cell, and nine
            // images give exactly 9 cells.
            if (imageList.size() == nums) {
                return imageList.size();
            } else {
                return imageList.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no item, and getView treats the null as the add cell.
            if (position == imageList.size()) {
                return null;
            }
            return imageList.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.grid_image_layout, viewGroup, false);
                holder = new ViewHolder();
                holder.networkImageView = (NetworkImageView) view.findViewById(R.id.add_image_push);
                holder.delete = (TextView) view.findViewById(R.id.delete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final AttachmentModel item = (AttachmentModel) getItem(position);

            // The listener is bound again on every bind because a recycled cell can move to
            // another position. Removing an entry shifts the later ones down by one, and
            // notifyDataSetChanged rebinds them. The add cell hides this button.
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageListdelect.add(imageList.get(position));
                    imageList.remove(position);
                    notifyDataSetChanged();

                }
            });

            if (item != null) {
                view.setVisibility(VISIBLE);
                holder.networkImageView.setVisibility(VISIBLE);

                // Only item.getUrl is used here, unlike the tap handler, which can fall back to
                // pathName and fileName.
                String imageUrl = SystemConfig.getFullUrl() + "/upload/" + item.getUrl();
                JRSetImage.setNetWorkListViewImage(mContext, imageUrl, holder.networkImageView, R.drawable.add_image_push, R.drawable.error_img);
                if (isShowImage) {
                    holder.delete.setVisibility(GONE);
                } else {
                    holder.delete.setVisibility(VISIBLE);
                }
            } else {

                if (position == nums) {
                    view.setVisibility(GONE);
                } else {
                    holder.networkImageView.setVisibility(VISIBLE);
                    // An empty URL makes the cell show the add_image_push drawable as the add
                    // button.
                    JRSetImage.setNetWorkListViewImage(mContext, "", holder.networkImageView, R.drawable.add_image_push);
                }
                holder.delete.setVisibility(GONE);
            }

            return view;
        }
    }

    /**
     * These interface callbacks are empty, so the showProgress and closeProgress calls in this
     * class have no visible effect.
     */
    @Override
    public void backAction(Object object) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress(String text) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void getDetails(Object object) {

    }

    public void setResultCode(int REQUESTCODE_PICK, int REQUESTCODE_CAMERA) {
        // The parameters share the fields' names, so this is needed to assign the fields.
        this.REQUESTCODE_PICK = REQUESTCODE_PICK;
        this.REQUESTCODE_CAMERA = REQUESTCODE_CAMERA;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The state is wrapped in a Bundle with the keys super and iamgeUri, and
        // onRestoreInstanceState unwraps exactly these keys, so the two methods must change
        // together.
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putParcelable("iamgeUri", iamgeUri);
        return state;
    }

    /**
     * A new process starts with iamgeUri null; the saved one lets the camera's result be read.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        // A URI that is already set in this process is kept rather than replaced by the saved one.
        if (iamgeUri == null) {
            iamgeUri = bundle.getParcelable("iamgeUri");
        }
        super.onRestoreInstanceState(bundle.getParcelable("super"));
    }

    /**
     * 保存图片到相册
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(),
                "Boohee");
        // mkdir creates only this one folder under the external storage root.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        // The JPEG is written at quality 100. Write errors are only printed, and the method then
        // goes on to insertImage.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Only a FileNotFoundException from insertImage posts SAVE_FAILURE and stops before
            // the media scan broadcast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }

        // 最后通知图库更新
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast points at the file written above.
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);

        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view. Messages
     * posted from the saving thread are therefore handled on that thread, where the Toast can be
     * shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_FAILURE:
                    Toast.makeText(mContext, "图片保存失败,请稍后再试...", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * Only the host calls this, for results it forwards; request codes other than the two fields
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or capture does nothing.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if (requestCode == REQUESTCODE_PICK) {
            // A pick without a data URI is dropped.
            if (data == null || data.getData() == null) {
                return;
            }
            try {
                Bitmap bm;
                // getBitmap decodes the full-size image, and it is then watermarked with the
                // current date and time or compressed before upload.
                Bitmap bmp = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), data.getData());
                if (isShuiyin) {
                    bm = JRBitmapUtils.watermarkBitmap(bmp, null, DateUtil.getDateTime());
                } else {
                    bm = JRBitmapUtils.compressByBitmapSize(bmp);
                }

                ImageItem ii = new ImageItem();
                ii.setBitmap(bm);
                // For a gallery pick, picName still holds the last camera name or is empty, so
                // this path is only a label.
                ii.setImagePath(Environment.getExternalStorageDirectory() + "/ydjw/picpicker/" + picName + ".JPEG");
                itemList.add(ii);
                showProgress("正在上传图片...");
                // The uploaded attachment arrives later through uploadImageSuccess, or a toast is
                // shown through uploadImageFail.
                uploadImagePresenter.uploadImage(bm, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == REQUESTCODE_CAMERA) {
            try {
                Bitmap bm;
                // The bitmap is read through the static iamgeUri set when the camera was launched
                // or restored from the saved state.
                final Bitmap bit = getLoacalBitmap(iamgeUri);
                // The gallery copy is saved on its own thread while the processed bitmap is
                // uploaded, and both start from the same decoded bitmap.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // When decoding gave null, nothing is saved.
                        if (bit != null) {
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                            saveImageToPhotos(mContext, bit);
                        }
                    }
                }).start();
                if (isShuiyin) {
                    bm = JRBitmapUtils.watermarkBitmap(bit, null, DateUtil.getDateTime());
                } else {
                    bm = JRBitmapUtils.compressByBitmapSize(bit);
                }
                ImageItem ii = new ImageItem();
                ii.setBitmap(bm);
                ii.setImagePath(Environment.getExternalStorageDirectory() + "/ydjw/picpicker/" + picName + ".JPEG");
                itemList.add(ii);
                showProgress("正在上传图片...");
                uploadImagePresenter.uploadImage(bm, null);

            } catch (Exception e) {
                // The catch covers any failure during decode, processing or upload, and such a
                // failure is only printed.
                e.printStackTrace();
            }
        }
    }

    public int getPicnum() {
        return picnum;
    }

    /**
     * This value is only stored and returned.
     */
    public void setPicnum(int picnum) {
        this.picnum = picnum;
    }

    @Override
    public void uploadImageSuccess(Bitmap bm, View view, AttachmentModel attachment) {
        closeProgress();
        // Attachments are appended in the order the uploads succeed.
        imageList.add(attachment);
        imageGridViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadImageFail(View view, String msg) {
        // On failure only a toast is shown, and the list is left unchanged.
        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
    }

    public int getViewId() {
        // initView copies this value into tempId on each tap.
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }
}
