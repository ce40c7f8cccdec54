/*
 * Lists fence alarms, one row per entity, showing the warning message and an unread marker.
 * getView reuses a recycled row and its tagged ViewHolder when given one. Otherwise it inflates
 * adapter_fencealarm_layout and tags a new holder. The marker's visibility is set from the
 * entity's is_read flag on every bind.
 */
package com.fenlarix.qz.client.intellikeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.entity.FenceAlarmEntity;

import java.util.List;

public class FenceAlarmListAdapter extends BaseAdapter {
    List<FenceAlarmEntity> noteEntities;
    public int height;

    public int getHeight() {
        return height;
    }

    private Context context;

    public FenceAlarmListAdapter(Context context, List<FenceAlarmEntity> noteEntities) {
        this.context = context;
        this.noteEntities = noteEntities;
    }

    @Override
    public int getCount() {
        return noteEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return noteEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not alarm ids, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_fencealarm_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FenceAlarmEntity entity = (FenceAlarmEntity) getItem(position);
        holder.name.setText(entity.getWarn_msg());
        // Show the unread marker only for unread alarms
        if(entity.getIs_read()==0){
            // Only an is_read value of exactly 0 shows the marker. A value of 1, or any other
            // value, falls to the else branch.
            holder.isread.setVisibility(View.VISIBLE);
        }else{
            // GONE also frees the marker's space in the layout. Setting it explicitly matters
            // because a recycled row keeps whatever visibility it had for its previous alarm.
            holder.isread.setVisibility(View.GONE);
        }
        return convertView;
    }

    public List<FenceAlarmEntity> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Replaces the list without redrawing; call notifyDataSetChanged afterwards.
     */
    public void setNoteEntities(List<FenceAlarmEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }

    /**
     * <p class="classComment"> 该类是adapter的holder，主要用于优化listview</p>
     */

    class ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.isread)
        ImageView isread;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
