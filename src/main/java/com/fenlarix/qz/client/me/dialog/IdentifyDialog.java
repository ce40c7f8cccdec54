/*
 * Shows a centred dialog that lists CommCode entries in a window 70% of the display width. When
 * the laid-out content would reach 60% of the display height, the height is cut to that once the
 * window has focus. The constructor styles and sizes the window, and onCreate inflates the list
 * and attaches an inner BaseAdapter that reads the shared codeList field. notifyData swaps that
 * list and refreshes the rows. A tap hands the chosen CommCode to the registered
 * OnIdentifyDialogListener and dismisses the dialog.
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
import com.fenlarix.qz.client.login.model.CommCode;

import java.util.List;

/**
 * 身份选择对话框
 */
public class IdentifyDialog  extends AlertDialog {

    /**
     * Found in initView, so it stays null until onCreate has run.
     */
    private ListView comListView;
    private JRComAdapter comAdapter;

    /**
     * Shared source for the adapter and the click handler; notifyData replaces the reference
     * without copying the list.
     */
    private List<CommCode> codeList;
    /**
     * Supplies resources to setHeight and the inflater for rows; the Activity argument is used
     * only for its WindowManager.
     */
    private Context mContext;

    /**
     * Receives the tapped item; while it is null, taps are ignored and the dialog stays open.
     */
    private OnIdentifyDialogListener onConfirmDialogListener;
    /**
     * 这里我们为对话框设置背景及尺寸以及一个居中显示
     */
    public IdentifyDialog(@NonNull Context context, List<CommCode> list, Activity activity) {
        super(context, R.style.loading_dialog);
        codeList = list;
        this.mContext = context;
        Window dialogWindow = getWindow();
        View decorView = getWindow().getDecorView();
        // Zero padding and a transparent window background leave the common_code_shape drawable on
        // the decor view as the only visible frame around the content.
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        decorView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_code_shape));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Screen width comes from the Activity's default display, not from context, so a non-null
        // Activity is required even when context is that same Activity.
        WindowManager  wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: on a 1080 px wide display, (int) (1080 * 0.7) gives a 756 px wide window; the
        // height stays WRAP_CONTENT until setHeight may cap it.
        lp.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕70%
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * window第一次创建时在窗口和用户之间获得或者丢失焦点。通常，这是在窗口打开或关闭时发生的
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Loss of focus is ignored; each gain of focus re-runs the height check against the decor
        // view's current height.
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
        // Example: with heightPixels 1920 the cap is (int) (1920 * 0.6) = 1152; a decor 1300 px
        // tall is cut to 1152, while one 800 px tall keeps the WRAP_CONTENT height from the
        // constructor.
        if(window.getDecorView().getHeight()>=(int) (dm.heightPixels * 0.6)){
            lp.height = (int) (dm.heightPixels * 0.6);// 显示高度
        }
        window.setAttributes(lp);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold a ListView with id comlistview, and it has to be set before
        // initView calls findViewById.
        setContentView(R.layout.common_code_item);
        initView();
    }

    /**
     * Points the adapter at a new list and redraws. comAdapter exists only after onCreate, so call
     * this once the dialog has been created.
     */
    public void notifyData(List<CommCode> list){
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
                    // position indexes codeList directly, matching the adapter's getItem, so the
                    // object passed out is the one shown in the tapped row.
                    onConfirmDialogListener.confirmDialog(codeList.get(position));
                    // Closing happens only after the listener returns, and only when one is
                    // registered.
                    dismiss();
                }
            }
        });
    }

    /**
     * Read at tap time, so it may be set before or after show().
     */
    public void setOnConfirmDialogListener(OnIdentifyDialogListener onConfirmDialogListener) {
        this.onConfirmDialogListener = onConfirmDialogListener;
    }

    /**
     * As an inner class it reads the dialog's current codeList on every call, so a list swapped in
     * by notifyData is picked up on the next refresh.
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
            // A new row is inflated and its ViewHolder stored as the view tag; a recycled row
            // reuses the tagged holder, so the codeName lookup runs once per inflated row.
            if (convertView==null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.code_item,null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Rows display CommCode.getText(); every bind rewrites the text because recycled rows
            // still hold an earlier item's label.
            viewHolder.codeName.setText(codeList.get(position).getText());
            return convertView;
        }

        /**
         * Holds the row's codeName TextView, filled by ButterKnife.inject from the given row view.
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
