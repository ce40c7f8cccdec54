/*
 * Feeds a ListView with one row per electric-fence entity, showing its name, device VIN, address
 * and length, plus a delete icon. getView inflates adapter_electfence_layout only when no recycled
 * row is offered. It keeps a ViewHolder in the row's tag, so later calls only rebind the text.
 * Clicking the icon passes that row's fence id to the deleteItem callback given to the
 * constructor. The adapter itself removes nothing from its list.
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
import com.fenlarix.qz.client.intellikeeper.entity.ElectrictFenceEntity;

import java.util.List;

public class ElectFenceListAdapter extends BaseAdapter {
    List<ElectrictFenceEntity> noteEntities;
    public int height;

    public int getHeight() {
        return height;
    }

    private Context context;
    deleteItem item;

    /**
     * Called with the fence id when a row's delete icon is clicked.
     */
    public interface deleteItem {
        void getItem(int fence_id);
    }

    public ElectFenceListAdapter(Context context, List<ElectrictFenceEntity> noteEntities, deleteItem item) {
        this.context = context;
        this.noteEntities = noteEntities;
        this.item = item;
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
        // Row ids are list positions. The same fence therefore gets a different id once earlier
        // entries are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_electfence_layout, parent, false);
            holder = new ViewHolder(convertView);
            // The tag carries the holder to later calls that receive this row back as convertView.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ElectrictFenceEntity entity = (ElectrictFenceEntity) getItem(position);
        holder.fenceName.setText(entity.getFence_name());
        holder.devicevin.setText(entity.getEq_vin());
        holder.address.setText(entity.getAddress());
        holder.fencelength.setText(entity.getFence_length());
        // A new listener is set on every bind and replaces the one from the row's previous use. A
        // recycled row therefore reports the fence it currently shows, not an earlier one.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.getItem(entity.getFence_id());
            }
        });
        return convertView;
    }

    public List<ElectrictFenceEntity> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Swaps the backing list only. The caller has to call notifyDataSetChanged for the ListView to
     * redraw.
     */
    public void setNoteEntities(List<ElectrictFenceEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }

    /**
     * <p class="classComment"> 该类是adapter的holder，主要用于优化listview</p>
     */

    class ViewHolder {
        @InjectView(R.id.fenceName)
        TextView fenceName;
        @InjectView(R.id.deleteIcon)
        ImageView deleteIcon;
        @InjectView(R.id.devicevin)
        TextView devicevin;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.fencelength)
        TextView fencelength;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
