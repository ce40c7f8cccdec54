/*
 * List adapter that shows each CollectEntity as a row with an image, a title and a description. A
 * row is inflated from adapter_collect_layout only when no recycled view is given; otherwise the
 * ViewHolder stored in its tag is reused. getView fills the text and loads the image with Glide,
 * which shows error_img when loading fails. The entity list is held by reference, and setEntities
 * only swaps that reference without notifying observers.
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
import com.fenlarix.qz.client.me.entity.CollectEntity;
import com.zaltemex.constant.SystemConfig;

import java.util.List;

public class CollectListAdapter extends BaseAdapter {
    /**
     * 上下文对象
     */
    private Context context = null;

    /**
     * 数据源
     */

    List<CollectEntity> entities;
    public int height;

    public int getHeight() {
        return height;
    }

    public CollectListAdapter(Context context, List<CollectEntity> entities) {
        this.context = context;
        this.entities = entities;
    }
    @Override
    public int getCount() {
        // Reads the list directly, so entities must be non-null before the list view asks for a
        // count.
        return entities.size();
    }
    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row its layout params without
            // adding it to the parent.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_collect_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CollectEntity entity = (CollectEntity) getItem(position);
        holder.title.setText(entity.getArticleTitle());
        holder.content.setText(entity.getPageDescription());
        // Example: an imgUrl of "a.jpg" becomes the configured server base followed by
        // "/upload/a.jpg".
        String url = SystemConfig.getFullUrl() + "/upload/" + entity.getImgUrl();
        Glide.with(context).load(url).error(R.drawable.error_img).into(holder.img);
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;
        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
    public List<CollectEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<CollectEntity> entities) {
        this.entities = entities;
    }
}
