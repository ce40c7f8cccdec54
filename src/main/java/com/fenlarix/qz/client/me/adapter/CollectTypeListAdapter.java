/*
 * Adapter for a list of article types. A row whose entry has getSelect true shows its indicator
 * view and blue name text; every other row hides the indicator as INVISIBLE, which keeps its
 * space, and uses grey text. Rows are built by hand with findViewById and reused through the view
 * tag. getItem returns null and getItemId returns 0 for every position, so callers must read
 * entries through getList.
 */
package com.fenlarix.qz.client.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.entity.CollectTypeEntity;

import java.util.List;

public class CollectTypeListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<CollectTypeEntity> list;
    public CollectTypeListAdapter(Context context, List<CollectTypeEntity> list){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }
    @Override
    public int getCount() {

        // A null or empty list gives zero rows, so this adapter accepts a null list.
        if(null == list || list.isEmpty()){
            return 0;
        }

        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Any exception while building or filling a row is printed, and the row is still returned,
        // possibly not filled.
        try{
            if(null != convertView){
                holder = (ViewHolder) convertView.getTag();
            }else{
                holder = new ViewHolder();
                // Inflated with a null parent, so the row root's layout_* attributes are not
                // applied.
                convertView = inflater.inflate(R.layout.adapter_collect_type_layout, null);
                holder.name = (TextView) convertView.findViewById(R.id.typename);
                holder.selectedView = convertView.findViewById(R.id.selectedView);
                convertView.setTag(holder);
            }
            CollectTypeEntity typeEntity = list.get(position);
            // Both branches set visibility and color, because a recycled row may still show the
            // state of a different entry.
            if(typeEntity.getSelect()){
                holder.selectedView.setVisibility(View.VISIBLE);
                holder.name.setTextColor(Color.parseColor("#026fce"));
            }else{
                holder.selectedView.setVisibility(View.INVISIBLE);
                holder.name.setTextColor(Color.parseColor("#767676"));
            }
            holder.name.setText(typeEntity.getArticleTypeName());

        }catch (Exception ex){
            ex.printStackTrace();
        }


        return convertView;
    }
    class ViewHolder{
        public TextView name;
        public View selectedView;
    }

    public List<CollectTypeEntity> getList() {
        return list;
    }

    public void setList(List<CollectTypeEntity> list) {
        this.list = list;
    }
}
