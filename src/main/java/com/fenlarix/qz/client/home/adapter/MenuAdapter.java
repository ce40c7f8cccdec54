/*
 * Adapts a list of ModelItem entries to home menu cells for an AdapterView. Count, item and id
 * come straight from the list. getView inflates item_home_menu only when no recycled view is
 * passed in, then fills the icon and the name.
 */
package com.fenlarix.qz.client.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.home.entity.ModelItem;

import java.util.List;

/**
 * Cells of the fixed home menu: the icon resource above the name.
 */
public class MenuAdapter extends BaseAdapter {
    private Context context;
    private List<ModelItem> list;

    public MenuAdapter(Context context, List<ModelItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and both the icon and the name are overwritten, so
        // nothing from the previous row remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.menu_icon)).setImageResource(list.get(position).getImg());
        ((TextView) convertView.findViewById(R.id.menu_name)).setText(list.get(position).getName());
        return convertView;
    }
}
