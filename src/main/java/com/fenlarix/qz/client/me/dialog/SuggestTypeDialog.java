/*
 * Presents a centred list of SugTypeEntity choices, each row showing its type name, in a window
 * 70% of the display width. The height is cut to 60% of the display height when the laid-out
 * content would reach that. Window look and size are set in the constructor, and onCreate then
 * inflates the list and attaches an inner BaseAdapter that reads the shared codeList field.
 * notifyData swaps in a new list and refreshes the rows. A tap passes the chosen item to the
 * OnSourceConfirmDialogListener and closes the dialog.
 */
package com.fenlarix.qz.client.me.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.entity.SugTypeEntity;

import java.util.List;

/**
 * 意见类型选择对话框
 */
public class SuggestTypeDialog extends AlertDialog {

    /**
     * Looked up in initView, so it stays null until onCreate.
     */
    private ListView comListView;
    private JRComAdapter comAdapter;

    /**
     * Read by both the adapter and the click handler; notifyData replaces the reference rather
     * than copying the list.
     */
    private List<SugTypeEntity> codeList;
    /**
     * Supplies resources for setHeight and the inflater for rows; the Activity argument is used
     * only for the display width.
     */
    private Context mContext;

    /**
     * When null, item taps do nothing and the dialog stays open.
     */
    private OnSourceConfirmDialogListener onConfirmDialogListener;
    /**
     * Keeps list by reference and does all window styling and sizing at construction.
     */
    public SuggestTypeDialog(@NonNull Context context, List<SugTypeEntity> list, Activity activity) {
        super(context, R.style.loading_dialog);
        codeList = list;
        this.mContext = context;
        Window dialogWindow = getWindow();
        View decorView = getWindow().getDecorView();
        // With no decor padding and a transparent window background, the common_code_shape
        // drawable on the decor view draws the dialog's only frame.
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        decorView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_code_shape));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is read from the Activity's default display rather than from context, so activity
        // must not be null.
        WindowManager  wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: a 1000 px wide display gives (int) (1000 * 0.7) = 700 px; the height remains
        // WRAP_CONTENT for now.
        lp.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕70%
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * window第一次创建时在窗口和用户之间获得或者丢失焦点。通常，这是在窗口打开或关闭时发生的
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Losing focus skips the resize; each regain of focus runs the height check again against
        // the decor's current height.
        if (!hasFocus){
            return;
        }
        setHeight();
    }

    /** 动态设置 Dialog 的高度*/
    private void setHeight() {
        Window window = getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: heightPixels 1280 gives a cap of (int) (1280 * 0.6) = 768; a 900 px decor
        // becomes 768 px tall, and a 500 px one is left at WRAP_CONTENT.
        if(window.getDecorView().getHeight()>=(int) (dm.heightPixels * 0.6)){
            lp.height = (int) (dm.heightPixels * 0.6);// 显示高度
        }
        window.setAttributes(lp);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a ListView with id comlistview in this layout, and has to come before initView,
        // which looks that ListView up.
        setContentView(R.layout.common_code_item);
        initView();
    }

    /**
     * comAdapter is created only in initView from onCreate, so this works only after the dialog
     * has been created; the adapter then rereads codeList.
     */
    public void notifyData(List<SugTypeEntity> list){
        this.codeList = list;
        comAdapter.notifyDataSetChanged();
    }
    private void initView(){
        comListView = (ListView) findViewById(R.id.comlistview);
        comAdapter = new JRComAdapter();
        comListView.setAdapter(comAdapter);
        comListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onConfirmDialogListener!=null) {
                    // position maps straight into codeList, the same list getItem reads, so the
                    // object passed out is the one in the tapped row.
                    onConfirmDialogListener.confirmDialog(codeList.get(position));
                    // Reached only when a listener exists, and only after it has returned.
                    dismiss();
                }
            }
        });
    }

    /**
     * The click handler reads this field on each tap, so setting it before or after show() both
     * work.
     */
    public void setOnConfirmDialogListener(OnSourceConfirmDialogListener onConfirmDialogListener) {
        this.onConfirmDialogListener = onConfirmDialogListener;
    }

    /**
     * Being an inner class, it reads the enclosing dialog's codeList on every call, so a list
     * assigned by notifyData shows up on the next redraw.
     */
    class JRComAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return codeList.size();
        }

        @Override
        public Object getItem(int position) {
            return codeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // First use inflates code_item and tags it with a new ViewHolder; recycled rows reuse
            // that tag and skip the view lookup.
            if (convertView==null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.code_item,null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Always rewrites the text, because a recycled row still shows a previous item's type
            // name.
            viewHolder.codeName.setText(codeList.get(position).getType_name());
            return convertView;
        }

        /**
         * Wraps the row's codeName TextView, bound through ButterKnife.inject on the passed row
         * view.
         */
        class ViewHolder{
            @InjectView(R.id.codeName)
            TextView codeName;
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}
