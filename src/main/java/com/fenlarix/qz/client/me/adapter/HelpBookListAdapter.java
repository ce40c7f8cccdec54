/*
 * List adapter that shows each CodeEntity as a single text row holding its code name. Rows are
 * inflated from adapter_helpbook_layout only when no recycled view is given; otherwise the
 * ButterKnife-bound ViewHolder kept in the tag is reused. The list is held by reference, and
 * setEntities replaces it without notifying observers.
 */
package com.fenlarix.qz.client.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.entity.CodeEntity;

import java.util.List;

public class HelpBookListAdapter extends BaseAdapter {
    /**
     * 上下文对象
     */
    private Context context = null;

    /**
     * 数据源
     */

    List<CodeEntity> entities;
    /**
     * Public field returned by getHeight; nothing in this class sets it.
     */
    public int height;

    public int getHeight() {
        return height;
    }

    public HelpBookListAdapter(Context context, List<CodeEntity> entities) {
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
        // The position serves as the id, so ids change when entries move.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_helpbook_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CodeEntity entity = (CodeEntity) getItem(position);
        // The text is reset on every call, so a recycled row never keeps the name of another
        // entry.
        holder.codename.setText(entity.getCodeName());

        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.codename)
        TextView codename;
        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
    public List<CodeEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<CodeEntity> entities) {
        this.entities = entities;
    }
}
