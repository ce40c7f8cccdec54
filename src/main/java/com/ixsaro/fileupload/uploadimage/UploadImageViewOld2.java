/*
 * A grid widget that shows uploaded image attachments followed by an add tile, lets the user
 * choose an image from the gallery or the camera, and uploads each new image through
 * UploadImagePresenterOld. Tapping a tile opens a dialog built by addPictrues, and the gallery and
 * camera intents are started on the host Activity. That Activity has to forward its results to
 * onActivityResult, using the request codes set by setResultCode. Each chosen bitmap is
 * watermarked or compressed and passed to the presenter, and only the uploadImageSuccess callback
 * appends the attachment to imageList. Deleting a tile moves its entry to imageListdelect, and
 * both deletion and a successful upload refresh picnum and send a "subpic" broadcast.
 */
package com.ixsaro.fileupload.uploadimage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import com.ixsaro.model.CommAttachmentDetail;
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
 * 图片自定义view
 * 参数：
 * setShuiyin 图片上传是否打水印 默认为false
 * setShowImage 是否只查看图片（不可添加、删除） 默认为false
 * setAddedPicNums 图片可添加的最多数量 默认为9张
 */
public class UploadImageViewOld2 extends NoScrollGridView implements ImageUpLoadViewOld {
    /**
     * Directory where camera captures are written; it is created on demand in addPictrues before
     * the capture intent starts.
     */
    String path = JRFileUtils.getRootAppDirctory(JrApp.getContext());
    /**
     * Attachments currently shown as tiles, in display order; the adapter positions map directly
     * onto this list.
     */
    List<CommAttachmentDetail> imageList = new ArrayList<CommAttachmentDetail>();
    //删除的图片
    List<CommAttachmentDetail> imageListdelect = new ArrayList<CommAttachmentDetail>();
    Context mContext;
    UploadImagePresenterOld uploadImagePresenter;
    //map中有效文件的路径 使用复制图片工具封装而提供
    List<ImageItem> itemList = new ArrayList<ImageItem>();
    /**
     * Camera output Uri, kept from the moment the capture intent starts until onActivityResult
     * decodes it; being static, it is shared by every instance.
     */
    public static Uri iamgeUri;
    /**
     * Defaults only; setResultCode can replace both so that several of these views in one Activity
     * can tell their results apart.
     */
    public int REQUESTCODE_PICK = 59004;        // 相册选图标记
    public int REQUESTCODE_CAMERA = 59005;
    /**
     * Static and shared by every instance; each tile tap overwrites it with the tapped view's
     * viewId.
     */
    public static int tempId;
    private int viewId;// 用于区别跟view对应的文件id
    private boolean isShuiyin = false;
    private boolean isShowImage = false;//是否只查看图片
    /**
     * Maximum tile count; every check below compares with == rather than >=, so imageList is
     * expected never to grow beyond this value.
     */
    private int nums = 9;
    /**
     * Refreshed after a delete and after a successful upload, but not by setImageList.
     */
    private int picnum;

    /**
     * Builds the adapter and presenter as soon as the view is inflated from XML, so setters called
     * afterwards only change flags read later.
     */
    public UploadImageViewOld2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setShuiyin(boolean shuiyin) {
        isShuiyin = shuiyin;
    }

    public void setShowImage(boolean showImage) {
        isShowImage = showImage;
    }

    public void setAddedPicNums(int nums) {
        this.nums = nums;
    }

    ImageGridViewAdapter imageGridViewAdapter;

    void initView() {

        imageGridViewAdapter = new ImageGridViewAdapter();
        uploadImagePresenter = new UploadImagePresenterOld(this);

        setAdapter(imageGridViewAdapter);
        // With setShowImage(true) every tap is ignored, including taps on existing images.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (isShowImage)
                    return;

                tempId = getViewId();

                // The tile at index imageList.size() is the add tile; when the list is full the
                // adapter hides it, so the toast branch serves as a guard.
                if (position == imageList.size()) {//点击了添加图片
                    if (position == nums) {
                        Toast.makeText(mContext, "最多上传" + nums + "张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        addPictrues("");
                    }
                } else {//查看大图
                    // Builds the full image URL for viewing. For example, url "U" with pathName
                    // "a.jpg" gives "U/a.jpg". An empty url falls back to the configured base plus
                    // "_COMMON/".
                    String url = imageList.get(position).getUrl();
                    if (url == null || "".equals(url)) {
                        addPictrues(SystemConfig.getFullUrl() + "_COMMON/" + imageList.get(position).getPathName());
                    } else {
                        addPictrues(url + "/" + imageList.get(position).getPathName());
                    }
                }

            }
        });
    }

    /**
     * Serves imageList plus one extra add tile while fewer than nums images exist.
     */
    class ImageGridViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // With nums 9: 3 images give 4 cells, and 9 images give exactly 9 with no add tile.
            if (imageList.size() == nums) {
                return imageList.size();
            }
            return imageList.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            // A null item marks the add tile, and getView branches on that.
            if (i == imageList.size()) {
                return null;
            }
            return imageList.get(i);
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

            // Views are recycled, so both listener and visibility are reset on every bind;
            // otherwise a recycled add tile could keep a visible delete button.
            final CommAttachmentDetail item = (CommAttachmentDetail) getItem(position);
            // position is captured at bind time; after the removal, notifyDataSetChanged rebinds
            // every cell, so the captured indexes are refreshed.
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The removed entry is kept in imageListdelect so the caller can later act on
                    // deletions through getImageListdelect.
                    imageListdelect.add(imageList.get(position));
                    imageList.remove(position);
                    notifyDataSetChanged();
                    picnum = imageList.size();
                    getContext().sendBroadcast(new Intent("subpic"));
                }
            });
            if (item != null) {//网络文件
                view.setVisibility(VISIBLE);
                holder.networkImageView.setVisibility(VISIBLE);
                JRSetImage.setNetWorkListViewImage(mContext, item.getRealPath(), holder.networkImageView, R.drawable.add_image_push, R.drawable.error_img);
                if (isShowImage) {
                    holder.delete.setVisibility(GONE);
                } else {
                    holder.delete.setVisibility(VISIBLE);
                }
            } else {//添加的占位图
                // position == nums can only be reached on a null item, meaning the add tile at the
                // limit, which is then hidden.
                if (position == nums) {
                    view.setVisibility(GONE);
                } else {
                    holder.networkImageView.setVisibility(VISIBLE);
                    // An empty URL makes the loader show the add_image_push placeholder drawable.
                    JRSetImage.setNetWorkListViewImage(mContext, "", holder.networkImageView, R.drawable.add_image_push, R.drawable.error_img);
                }
                holder.delete.setVisibility(GONE);
            }
            return view;
        }

        class ViewHolder {
            NetworkImageView networkImageView;
            TextView delete;
        }
    }


    /**
     * Opens the Uri through the content resolver and decodes it with RGB_565, which uses 2 bytes
     * per pixel instead of 4 for ARGB_8888. An IOException returns null.
     */
    public Bitmap getLoacalBitmap(Uri url) {
        try {
            InputStream fis = mContext.getContentResolver().openInputStream(url);

            BitmapFactory.Options option = new BitmapFactory.Options();

            option.inPreferredConfig = Bitmap.Config.RGB_565;

            option.inPurgeable = true;
            option.inInputShareable = true;

            Bitmap bitmap = BitmapFactory.decodeStream(fis, null, option);

            fis.close();
            return bitmap;


        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    public List<CommAttachmentDetail> getImageListdelect() {
        return imageListdelect;
    }

    public void setImageListdelect(List<CommAttachmentDetail> imageListdelect) {
        this.imageListdelect = imageListdelect;
    }

    public List<CommAttachmentDetail> getImageList() {
        return imageList;
    }

    /**
     * Copies the entries into the existing list rather than keeping the caller's list, and a null
     * argument simply empties the grid.
     */
    public void setImageList(List<CommAttachmentDetail> imagePathList) {
        imageList.clear();
        if (imagePathList != null) {
            imageList.addAll(imagePathList);
        }
        imageGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * An empty url means the add tile was tapped. A non-empty url comes from an existing image,
     * and the menu then also offers viewing unless the grid is full.
     */
    public void addPictrues(final String url) {
        String[] strArray;
        if (TextUtils.isEmpty(url)) {//没有可查看的图片
            strArray = new String[]{"从相册选择", "拍照", "取消"};
        } else {
            if (imageList.size() == nums) {//达到最大数
                strArray = new String[]{"查看图片", "取消"};
            } else {
                strArray = new String[]{"从相册选择", "拍照", "查看图片", "取消"};
            }
        }

        // Which item index is meaningful depends on the array chosen above, so each case below
        // re-checks the same conditions.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setItems(strArray, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0://相册
                        // When the grid is full the array is {view, cancel}, so index 0 means
                        // "view" rather than gallery.
                        if (imageList.size() == nums) {//达到最大数
                            Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                            intent.putExtra(ImageViewPageActivity.IMAGE_LIST, new String[]{url});
                            intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                            mContext.startActivity(intent);
                        } else {
                            // mContext must be an Activity, since the result must come back
                            // through startActivityForResult.
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            ((Activity) mContext).startActivityForResult(intent, REQUESTCODE_PICK);
                        }
                        break;
                    case 1://拍照
                        // Full grid: index 1 is "cancel", so nothing happens.
                        if (imageList.size() == nums) {
                            return;
                        }
                        // If external storage is unavailable, the dialog just closes without
                        // starting the camera.
                        if (JRFileUtils.isSDAvailable()) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File file = new File(path);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // A millisecond timestamp names the capture; the same picName is also
                            // used for the ImageItem path in onActivityResult.
                            picName = System.currentTimeMillis() + "";
                            iamgeUri = Uri.fromFile(new File(file, picName + ".jpg"));
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, iamgeUri);
                            ((Activity) mContext).startActivityForResult(intent, REQUESTCODE_CAMERA);
                        }
                        break;
                    case 2://图片
                        // With an empty url the array is {gallery, camera, cancel}, so index 2
                        // means "cancel".
                        if (TextUtils.isEmpty(url))
                            return;
                        Intent intent = new Intent(mContext, ImageViewPageActivity.class);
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
     * Read-only variant with a single "view" action; index 1 ("cancel") falls through the switch.
     */
    public void showPictrues(final String url) {
        String[] strArray = new String[]{"查看图片", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("查看图片");
        builder.setItems(strArray, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0: //图片
                        Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                        intent.putExtra(ImageViewPageActivity.IMAGE_LIST, new String[]{url});
                        intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                        ((Activity) mContext).startActivity(intent);
                        break;
                }
            }
        });

        builder.create().show();
    }

    /**
     * Call this before any picker starts, because onActivityResult matches results against these
     * fields.
     */
    public void setResultCode(int REQUESTCODE_PICK, int REQUESTCODE_CAMERA) {
        this.REQUESTCODE_PICK = REQUESTCODE_PICK;
        this.REQUESTCODE_CAMERA = REQUESTCODE_CAMERA;
    }

    /**
     * 将图片保存到Boohee文件夹，并通知图库更新
     *
     * @param context
     * @param bmp
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // Writes a full-quality JPEG copy into a "Boohee" folder under external storage, with a
        // millisecond timestamp as the file name. A failed write is only printed, and the
        // MediaStore insert is still attempted.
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
            // If the insert fails (or answers null), SAVE_FAILURE is posted and no scan broadcast
            // is sent.
            if (MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null) == null) {
                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * SAVE_BEGIN and SAVE_SUCCESS are posted but handled without any action; only SAVE_FAILURE
     * shows feedback.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    String picName = "";// 临时存放图片名称
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view, so
     * messages sent from the save thread are handled there and the Toast runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    break;
                case SAVE_FAILURE: //保存失败
                    Toast.makeText(mContext, "图片保存失败,请稍后再试...", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 图片选择回调，接收返回回来的图片并上传
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_CANCELED is processed, and no check is made that it is
        // RESULT_OK.
        if (resultCode == Activity.RESULT_CANCELED) {//取消选择
            return;
        }

        // The gallery result carries the chosen image Uri in data; the camera result instead
        // relies on the static iamgeUri set before capture.
        if (requestCode == REQUESTCODE_PICK) {// 从图库选择
            if (data == null || data.getData() == null) {
                return;
            }
            try {
                Bitmap bmp = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), data.getData());
                Bitmap temp = null;

                // Watermarking stamps the current date and time onto the image. Without it, the
                // bitmap is only compressed.
                if (isShuiyin) {
                    temp = JRBitmapUtils.watermarkBitmap(bmp, null, DateUtil.getDateTime());
                } else {
                    temp = JRBitmapUtils.compressByBitmapSize(bmp);
                }

                ImageItem it = new ImageItem();
                it.setBitmap(temp);
                it.setImagePath(Environment.getExternalStorageDirectory() + "/ydjw/picpicker/" + picName + ".JPEG");
                // itemList records each processed bitmap, but the grid tiles come only from
                // imageList once the upload succeeds.
                itemList.add(it);
                this.showProgress("正在上传图片...");
                // The result arrives asynchronously through uploadImageSuccess or uploadImageFail.
                uploadImagePresenter.uploadImage(temp, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == REQUESTCODE_CAMERA) {// 拍照
            try {
                // This decodes the file the camera wrote to iamgeUri, and a failed decode yields
                // null.
                final Bitmap bitmap = getLoacalBitmap(iamgeUri);
                // The gallery copy is saved on its own thread, so the upload below does not wait
                // for the disk write; a null bitmap skips the save.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 保存图片
                        if (bitmap != null) {
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                            saveImageToPhotos(mContext, bitmap);
                        }
                    }
                }).start();

                Bitmap temp = null;
                if (isShuiyin) {
                    temp = JRBitmapUtils.watermarkBitmap(bitmap, null, DateUtil.getDateTime());
                } else {
                    temp = JRBitmapUtils.compressByBitmapSize(bitmap);
                }

                ImageItem it = new ImageItem();
                it.setBitmap(temp);
                it.setImagePath(Environment.getExternalStorageDirectory() + "/ydjw/picpicker/" + picName + ".JPEG");
                itemList.add(it);
                this.showProgress("正在上传图片...");
                uploadImagePresenter.uploadImage(temp, null);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * The ImageUpLoadViewOld callbacks from here through getDetails have empty bodies, so
     * showProgress and closeProgress produce no visible effect.
     */
    @Override
    public void backAction(Object flag) {

    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void showProgress(String message) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void getDetails(Object data) {

    }

    /**
     * Mirrors imageList.size() as of the last delete or successful upload.
     */
    public int getPicnum() {
        return picnum;
    }

    public void setPicnum(int picnum) {
        this.picnum = picnum;
    }

    /**
     * This is the only path that adds a tile: the server attachment is appended, the grid is
     * redrawn, and listeners of "subpic" are notified.
     */
    @Override
    public void uploadImageSuccess(View view, CommAttachmentDetail attachment) {
        closeProgress();
        imageList.add(attachment);
        imageGridViewAdapter.notifyDataSetChanged();
        picnum = imageList.size();
        getContext().sendBroadcast(new Intent("subpic"));
    }

    @Override
    public void uploadImageFail(View view, String errorMsg) {
        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
    }

    public int getViewId() {
        return viewId;
    }

    /**
     * This id is copied into the static tempId whenever a tile of this view is tapped.
     */
    public void setViewId(int viewId) {
        this.viewId = viewId;
    }
}
