/*
 * Lists weight-device alarms, one row per WeightDeviceEntity, showing only its alarm description.
 * getView inflates adapter_devicealarm_layout only for a new row and stores a ViewHolder in the
 * row's tag. Recycled rows reuse that holder and only have their text replaced.
 */
package com.fenlarix.qz.client.intellikeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.entity.WeightDeviceEntity;

import java.util.List;

public class WeightAlarmListAdapter extends BaseAdapter {
    List<WeightDeviceEntity> noteEntities;
    public int height;

    public int getHeight() {
        return height;
    }

    private Context context;

    public WeightAlarmListAdapter(Context context, List<WeightDeviceEntity> noteEntities) {
        this.context = context;
        this.noteEntities = noteEntities;
    }

    @Override
    public int getCount() {
        // Throws if a null list was passed in, because size is called on it directly.
        return noteEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return noteEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_devicealarm_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Rows inflated above carry the holder set in their tag, so this cast finds it.
            holder = (ViewHolder) convertView.getTag();
        }
        WeightDeviceEntity entity = (WeightDeviceEntity) getItem(position);
        holder.name.setText(entity.getAlarmDescription());
        return convertView;
    }

    public List<WeightDeviceEntity> getNoteEntities() {
        return noteEntities;
    }

    public void setNoteEntities(List<WeightDeviceEntity> noteEntities) {
        // Replaces the backing list but does not redraw; call notifyDataSetChanged afterwards.
        this.noteEntities = noteEntities;
    }

    /**
     * <p class="classComment"> 该类是adapter的holder，主要用于优化listview</p>
     */

    class ViewHolder {
        @InjectView(R.id.name)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
