/*
 * Adapter for a points leaderboard. Each PointRankEntity becomes a row showing its rank, avatar,
 * real name and available points. The list order is taken as the ranking: the first three rows
 * show medal images, and every later row shows its one-based rank as text. Rows come from
 * adapter_mypoint_rank and are reused through a ButterKnife-bound ViewHolder kept in the view tag.
 * The avatar is loaded with Glide from the upload path, with error_img shown on failure.
 */
package com.fenlarix.qz.client.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.entity.PointRankEntity;
import com.zaltemex.constant.SystemConfig;

import java.util.List;

public class PointRankListAdapter extends BaseAdapter {
    /**
     * 上下文对象
     */
    private Context context = null;

    /**
     * 数据源
     */

    List<PointRankEntity> entities;
    public int height;

    public int getHeight() {
        return height;
    }

    public PointRankListAdapter(Context context, List<PointRankEntity> entities) {
        this.context = context;
        this.entities = entities;
    }
    @Override
    public int getCount() {
        // The list must be non-null, since it is read without a check.
        return entities.size();
    }
    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_mypoint_rank, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PointRankEntity pointRankEntity= (PointRankEntity) getItem(position);
        // Every branch sets the visibility of both idImg and idTv, because a recycled row may have
        // served another rank. For example, a row first used at position 0 and reused at position
        // 7 must hide its medal and show the text "8".
        if(position == 0){
            holder.idImg.setVisibility(View.VISIBLE);
            holder.idImg.setImageResource(R.drawable.point_rank_1);
            holder.idTv.setVisibility(View.GONE);
        }else if(position == 1){
            holder.idImg.setVisibility(View.VISIBLE);
            holder.idImg.setImageResource(R.drawable.point_rank_2);
            holder.idTv.setVisibility(View.GONE);
        }else if(position == 2){
            holder.idImg.setVisibility(View.VISIBLE);
            holder.idImg.setImageResource(R.drawable.point_rank_3);
            holder.idTv.setVisibility(View.GONE);
        }else{
            holder.idTv.setVisibility(View.VISIBLE);
            // The position is zero-based, so position 3 shows "4", which is the first rank drawn
            // as text.
            holder.idTv.setText((position+1)+"");
            holder.idImg.setVisibility(View.GONE);
        }

        holder.mbrName.setText(pointRankEntity.getMbrRealName());
        // Appending an empty string turns the points value into text. Passing a bare int to
        // setText would be read as a string resource id.
        holder.points.setText(pointRankEntity.getAvailPoints()+"");
        // Example: a member image path of "u/1.png" becomes the configured server base followed by
        // "/upload/u/1.png".
        String url = SystemConfig.getFullUrl() + "/upload/" + pointRankEntity.getMbrImgUrl();
        Glide.with(context).load(url).error(R.drawable.error_img).into(holder.headImg);
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.idImg)
        ImageView idImg;
        @InjectView(R.id.headImg)
        ImageView headImg;
        @InjectView(R.id.idTv)
        TextView idTv;
        @InjectView(R.id.mbrName)
        TextView mbrName;
        @InjectView(R.id.points)
        TextView points;
        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
    public List<PointRankEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<PointRankEntity> entities) {
        this.entities = entities;
    }
}
