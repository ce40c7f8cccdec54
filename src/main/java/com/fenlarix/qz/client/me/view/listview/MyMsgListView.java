/*
 * Shows the member's messages as a list of rows, each with a title, content, send date and an
 * unread marker. The constructor sets the endpoint that BaseListView requests. responseHanle turns
 * the response into MsgEntity items, and getView binds one item to a recycled my_msg_item row.
 */
package com.fenlarix.qz.client.me.view.listview;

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
import com.fenlarix.qz.client.me.entity.MsgEntity;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.ixsaro.base.BaseListView;

public class MyMsgListView extends BaseListView<MsgEntity> {

    int type;

    public void setType(int type) {
        this.type = type;
    }

    public MyMsgListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Unlike the coupon lists, no status parameter is sent, so the request carries only
        // source.
        setUrl("/mbr/doSearchMbrMsgList.do");
        putParam("source","android");
        this.uiSearchView.setVisibility(View.GONE);

    }

    @Override
    protected View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // A new row is inflated only when no convertView is given. Otherwise the holder kept in
        // the tag is reused.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.my_msg_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        MsgEntity entity = getItem(position);

        holder.msgtitle.setText(entity.getTitle());
        holder.msgContent.setText(entity.getContent());

        holder.date.setText(entity.getSendDate());

        // A false status shows the isread image and a true status hides it. Both branches set
        // visibility, so a recycled row does not keep the marker from an earlier message.
        if(!entity.getStatus()){
            holder.isread.setVisibility(View.VISIBLE);
        } else {
            holder.isread.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.createdate)
        TextView date;
        @InjectView(R.id.msgtitle)
        TextView msgtitle;
        @InjectView(R.id.msgContent)
        TextView msgContent;
        @InjectView(R.id.isread)
        ImageView isread;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {
        // The message rows sit at data.rows, one level shallower than the data.data.rows path the
        // coupon lists use.
        result.setResultObject(httpUtils.getList(MsgEntity.class, "data.rows"));
        return result;
    }

}
