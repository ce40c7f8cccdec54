/*
 * Adapts a list of alarm entities to a list view, showing each entity's failure description in one
 * text view per row. Rows are inflated once and then recycled, and each row's ViewHolder is kept
 * in the view's tag.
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
import com.fenlarix.qz.client.intellikeeper.entity.AlarmDeviceEntity;

import java.util.List;

/**
 * 设备报警列表
 */
public class DeviceAlarmListAdapter extends BaseAdapter {
    /**
     * The backing list must be non-null, because getCount and getItem read it directly.
     */
    List<AlarmDeviceEntity> noteEntities;
    /*  显示adapter 的高度 */
    public int height ;

    public int getHeight() {
        return height;
    }

    public DeviceAlarmListAdapter(Context context, List<AlarmDeviceEntity> noteEntities) {
        this.context = context;
        this.noteEntities = noteEntities;
    }

    private Context context;

    @Override
    public int getCount() {
        return noteEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return noteEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convert view means there is no recycled row to reuse. Otherwise the holder stored
        // in the tag is reused, so view lookups run once per row view rather than on every bind.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.adapter_devicealarm_layout, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AlarmDeviceEntity entity = (AlarmDeviceEntity) getItem(i);
        holder.name.setText(entity.getFailureDes());
        return view;
    }

    class ViewHolder {
        @InjectView(R.id.name)
        TextView name;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public List<AlarmDeviceEntity> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Only swaps the reference. The list view shows the new data after notifyDataSetChanged is
     * called.
     */
    public void setNoteEntities(List<AlarmDeviceEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }
}
