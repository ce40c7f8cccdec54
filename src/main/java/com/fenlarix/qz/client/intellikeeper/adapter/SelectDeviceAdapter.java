/*
 * Presents a single-choice list of devices, each row showing type, VIN and model beside a radio
 * button. The button reflects the entity's select flag. The selection lives in the entities, not
 * the views. A click calls select, which updates the flags and redraws through
 * notifyDataSetChanged, and getSelect later reads the chosen entity back.
 */
package com.fenlarix.qz.client.intellikeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.entity.IntelliKeeperEntity;

import java.util.List;

public class SelectDeviceAdapter extends BaseAdapter {
    List<IntelliKeeperEntity> noteEntities;
    public int height;

    public int getHeight() {
        return height;
    }

    private Context context;

    public SelectDeviceAdapter(Context context, List<IntelliKeeperEntity> noteEntities) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_selectdevice_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IntelliKeeperEntity entity = (IntelliKeeperEntity) getItem(position);
        holder.vin.setText(entity.getEqVin());
        holder.deviceType.setText(entity.getEqType());
        holder.model.setText(entity.getEqNo());
        // The checked state is reset from the entity each time, because a recycled row keeps the
        // check mark of the device it showed before.
        holder.radioButton.setChecked(entity.isSelect());
        holder.radioButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                select(position);
            }
        });
        return convertView;
    }
    // Single choice: selecting one device clears the selection of all others
    public void select(int position){
        // Selecting an already-selected item changes no flag. For example, with three devices and
        // device 0 selected, select(2) sets device 2 and clears devices 0 and 1, while select(0)
        // leaves all flags as they are. Either way the list is redrawn.
        if(!noteEntities.get(position).isSelect()){
            noteEntities.get(position).setSelect(true);
            for(int i=0;i<noteEntities.size();i++){
                if(i!=position){
                    noteEntities.get(i).setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the first entity whose flag is set, or null when none is selected, including on an
     * empty list.
     */
    public IntelliKeeperEntity getSelect(){
        for(int i=0;i<noteEntities.size();i++){
            if(noteEntities.get(i).isSelect()){
                return noteEntities.get(i);
            }
        }
        return null;
    }

    public List<IntelliKeeperEntity> getNoteEntities() {
        return noteEntities;
    }

    public void setNoteEntities(List<IntelliKeeperEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }

    /**
     * <p class="classComment"> 该类是adapter的holder，主要用于优化listview</p>
     */

    class ViewHolder {
        @InjectView(R.id.radioButton)
        RadioButton radioButton;
        @InjectView(R.id.deviceType)
        TextView deviceType;
        @InjectView(R.id.vin)
        TextView vin;
        @InjectView(R.id.model)
        TextView model;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
