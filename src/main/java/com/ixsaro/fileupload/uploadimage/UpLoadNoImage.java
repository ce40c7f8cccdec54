/*
 * A grid that lets the user take photos with the camera, uploads each one through
 * UploadImagePresenter, and shows the uploaded attachments as network images with a delete button.
 * The adapter shows one cell per entry in imageList plus a trailing add cell. Tapping the add cell
 * offers only the camera; tapping an image also offers a full-screen view. The host Activity must
 * forward its results to onActivityResult, which decodes, compresses and uploads the image;
 * uploadImageSuccess then appends the returned attachment. Deleted entries move from imageList to
 * imageListdelect, which callers can read to learn what was removed.
 */
package com.ixsaro.fileupload.uploadimage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.image.JRSetImage;
import com.zaltemex.tools.JRFileUtils;
import com.ixsaro.activity.ImageViewPageActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.jruilibrary.widget.NoScrollGridView;
import com.sh.zsh.ixsaro.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UpLoadNoImage extends NoScrollGridView implements ImageUpLoadView {
    ImageGridViewAdapter imageGridViewAdapter;
    UploadImagePresenter uploadImagePresenter;
    /**
     * Computed once per instance; camera captures are written into this directory.
     */
    String path = JRFileUtils.getRootAppDirctory(JrApp.getContext());

    List<AttachmentModel> imageList = new ArrayList<AttachmentModel>();
    List<AttachmentModel> imageListdelect = new ArrayList<AttachmentModel>();
    /**
     * Static, so it is shared by every instance; the latest camera launch from any grid sets it,
     * and onActivityResult reads it back.
     */
    public static Uri iamgeUri;

    /**
     * Default request codes; onActivityResult compares against the current values, which
     * setResultCode can replace.
     */
    public int REQUESTCODE_PICK = 59001;
    public int REQUESTCODE_CAMERA = 59003;
    Context mContext;
    boolean isShow;

    public UpLoadNoImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // is_show defaults to false; recycling in finally releases the array even if reading
        // throws.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,
                R.styleable.UploadImageView, 0, 0);
        try {
            isShow = typedArray.getBoolean(R.styleable.UploadImageView_is_show, false);
        } finally {
            typedArray.recycle();
        }

        initView();
    }

    void initView() {
        imageGridViewAdapter = new ImageGridViewAdapter();
        uploadImagePresenter = new UploadImagePresenter(this);
        setAdapter(imageGridViewAdapter);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add cell sits at index imageList.size(): with two images, positions 0 and 1
                // are images and 2 is the add cell, which passes "" so the dialog offers only
                // camera and cancel.
                if (position == imageList.size()) {
                    addPictrues("");
                } else {
                    addPictrues(imageList.get(position).getUrl());
                }
            }
        });
    }

    public List<AttachmentModel> getImageListdelect() {
        return imageListdelect;
    }

    public void setImageListdelect(List<AttachmentModel> imageListdelect) {
        this.imageListdelect = imageListdelect;
    }

    /**
     * Returns the live list the adapter reads, not a copy.
     */
    public List<AttachmentModel> getImageList() {
        return imageList;
    }

    /**
     * Copies into the existing list instead of swapping the reference, because the adapter and the
     * click handlers read this field; null just empties the grid.
     */
    public void setImageList(List<AttachmentModel> imageList) {
        this.imageList.clear();
        if (imageList != null) {
            this.imageList.addAll(imageList);
        }
        imageGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * Index 0 is always the camera. With an empty url, index 1 is cancel, and the empty check in
     * case 1 makes it do nothing. With a url, 1 opens the viewer and 2 (cancel) falls through the
     * switch.
     */
    public void addPictrues(String iamgeurl) {
        String[] items;
        if (TextUtils.isEmpty(iamgeurl)) {
            items = new String[]{"拍照", "取消"};
        } else {
            items = new String[]{"拍照", "查看图片", "取消"};
        }

        // mContext must be an Activity, since both launches below cast it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("上传图片");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        Intent it = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        // Without external storage the camera is not launched and nothing is
                        // reported to the user.
                        if (JRFileUtils.isSDAvailable()) {
                            File dir = new File(path);
                            // The capture file is named by the current millis; its Uri is kept in
                            // iamgeUri so the result handler can find it.
                            iamgeUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
                            it.putExtra(MediaStore.EXTRA_OUTPUT, iamgeUri);
                            ((Activity) mContext).startActivityForResult(it, REQUESTCODE_CAMERA);
                        }
                        break;
                    case 1:
                        if (TextUtils.isEmpty(iamgeurl)) {
                            return;
                        }
                        Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                        intent.putExtra(ImageViewPageActivity.IMAGE_LIST, new String[]{iamgeurl});
                        intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                        ((Activity) mContext).startActivity(intent);
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * View-only variant of addPictrues: index 0 opens the viewer and index 1 (cancel) falls
     * through.
     */
    public void showPictrues(String iamgeurl) {
        String[] items = new String[]{"查看图片", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("查看图片");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                        intent.putExtra(ImageViewPageActivity.IMAGE_LIST, new String[]{iamgeurl});
                        intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                        ((Activity) mContext).startActivity(intent);
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Parameters shadow the fields; call this before any launch so the result codes match.
     */
    public void setResultCode(int REQUESTCODE_PICK, int REQUESTCODE_CAMERA) {
        this.REQUESTCODE_PICK = REQUESTCODE_PICK;
        this.REQUESTCODE_CAMERA = REQUESTCODE_CAMERA;
    }

    /**
     * resultCode is not checked, and the two branches are separate ifs, so equal request codes
     * would run both. A pick result needs a Uri in data; without one it returns silently, and a
     * decode failure shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap;
        if (requestCode == REQUESTCODE_PICK) {
            if (data == null) {
                return;
            }

            if (data.getData() == null) {
                return;
            }
            try {
                bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(),
                        data.getData());
                uploadImagePresenter.uploadImage(JRBitmapUtils.compressByBitmapSize(bitmap), null);

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(mContext, "图片读取失败", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUESTCODE_CAMERA) {
            // Decodes the captured file, uploads it with a null View, then deletes the local
            // capture. Any exception, including a missing file when no photo was taken, is only
            // printed.
            try {
                Bitmap bm = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), iamgeUri);
                uploadImagePresenter.uploadImage(JRBitmapUtils.compressByBitmapSize(bm), null);
                new File(iamgeUri.getEncodedPath()).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel attachment) {
        imageList.add(attachment);
        imageGridViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadImageFail(View view, String msg) {
        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * These BaseView callbacks are empty, so this widget shows no progress or messages.
     */
    @Override
    public void backAction(Object back) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showProgress(String msg) {
    }

    @Override
    public void closeProgress() {
    }

    @Override
    public void getDetails(Object back) {

    }

    /**
     * Reads imageList and imageListdelect from the enclosing view.
     */
    class ImageGridViewAdapter extends BaseAdapter {
        public ImageGridViewAdapter() {
        }

        @Override
        public int getCount() {
            // The extra cell is the add button, so an empty list still shows one cell.
            return imageList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // null marks the add cell; getView uses it to hide the delete button.
            if (position == imageList.size()) {
                return null;
            }
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = convertView;
            // Reuses a recycled cell's holder from its tag instead of looking the views up again.
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.grid_image_layout, parent, false);
                holder = new ViewHolder();
                holder.networkImageView = (NetworkImageView) view.findViewById(R.id.add_image_push);
                holder.delete = (TextView) view.findViewById(R.id.delete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            AttachmentModel attachment = (AttachmentModel) getItem(position);
            // Rebound on every call because a recycled cell may now show another position; on the
            // add cell the button is hidden, so this listener cannot fire there.
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is copied to the deleted list before removal so the caller can
                    // still see it.
                    imageListdelect.add(imageList.get(position));
                    imageList.remove(position);
                    imageGridViewAdapter.notifyDataSetChanged();
                }
            });

            if (attachment != null) {

                JRSetImage.setNetWorkListViewImage(mContext, attachment.getUrl(), holder.networkImageView,
                        R.drawable.add_image_push);
                holder.delete.setVisibility(View.VISIBLE);

            } else {


                // The add cell gets an empty URL, with the add drawable as the default image.
                JRSetImage.setNetWorkListViewImage(mContext, "", holder.networkImageView,
                        R.drawable.add_image_push);

                holder.delete.setVisibility(View.GONE);
            }

            return view;
        }

    }

    static class ViewHolder {
        NetworkImageView networkImageView;
        TextView delete;
    }
}
