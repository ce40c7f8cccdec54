/*
 * Lists the members returned by the device-sharing member search, showing a real name and mobile
 * number for each ShareUserEntity. Tapping a row's close button leaves the list unchanged and
 * passes that member's id to the deleteItem callback set by the owner. Fetching and parsing follow
 * the device list's pattern: the constructor sets the endpoint, responseHanle reads data.rows, and
 * getView binds a new or recycled row.
 */
package com.fenlarix.qz.client.intellikeeper.view.listview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.entity.ShareUserEntity;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.ixsaro.base.BaseListView;

public class ShareUserListView extends BaseListView<ShareUserEntity> {
    /**
     * Stores the delete callback. It must be set before any close button is
     * tapped, because onClick calls it without a null check.
     */
    public void setCallback(deleteItem callback) {
        this.callback = callback;
    }

    int type;
    deleteItem callback;


    /**
     * Implemented by the owner of this list. Its single method receives the id of the member in
     * the row whose close button was tapped.
     */
    public interface deleteItem {
        void getItem(int id);
    }

    public ShareUserListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUrl("/mbr/doSearchMbrByDeviceSharing.do");
        putParam("source", "android");
        uiSearchView.setVisibility(GONE); //禁用搜索
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.share_user_item, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ShareUserEntity shareUser = getItem(position);
        viewHolder.name.setText(shareUser.getMbrRealName());
        viewHolder.tel.setText(shareUser.getMbrMobile());

        // The listener is rebound on every getView call, so it sends the id of the entity now
        // shown in this row, not one that the row showed before it was recycled.
        viewHolder.closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.getItem(shareUser.getId());
            }
        });
        return view;
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult jrDataResult, HttpUtils http) {
        // Uses the same parsing as the device list: the rows under data.rows become
        // ShareUserEntity objects, stored as the result object of the returned JRDataResult.
        jrDataResult.setResultObject(http.getList(ShareUserEntity.class, "data.rows"));
        return jrDataResult;
    }

    static class ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.tel)
        TextView tel;
        @InjectView(R.id.closeBtn)
        ImageView closeBtn;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
