/*
 * Shows repayment records in a ListView, one row per ReturnMoneyEntity. Each row gives the
 * customer name, contract amount, planned repayment date and amount, and the amount actually
 * returned. getView recycles rows through a ViewHolder kept in each row's tag and inflates
 * adapter_returnmoney_layout only when no row is offered. Each value is prefixed with a fixed
 * Chinese label before it is set.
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
import com.fenlarix.qz.client.intellikeeper.entity.ReturnMoneyEntity;

import java.util.List;

public class ReturnMoneyListAdapter extends BaseAdapter {
    List<ReturnMoneyEntity> noteEntities;
    public int height;

    public int getHeight() {
        return height;
    }

    /**
     * Used only to obtain the LayoutInflater in getView.
     */
    private Context context;

    public ReturnMoneyListAdapter(Context context, List<ReturnMoneyEntity> noteEntities) {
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
        // Positions double as ids, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_returnmoney_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReturnMoneyEntity entity = (ReturnMoneyEntity) getItem(position);
        // String concatenation turns a null value into the text "null" after the label, so a
        // missing field still shows its label.
        holder.name.setText("客户姓名："+entity.getAccountName());
        holder.totalprice.setText("有合同金额："+entity.getActualPrice());
        holder.returndate.setText("计划还款日期："+entity.getBillDate());
        holder.returnprice.setText("计划还款金额："+entity.getBillAmount());
        holder.haveprice.setText("实际已回款金额："+entity.getActualAmount());
        return convertView;
    }

    public List<ReturnMoneyEntity> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Replaces the backing list only; notifyDataSetChanged has to follow for the rows to update.
     */
    public void setNoteEntities(List<ReturnMoneyEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }

    /**
     * <p class="classComment"> 该类是adapter的holder，主要用于优化listview</p>
     */

    class ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.totalprice)
        TextView totalprice;
        @InjectView(R.id.returndate)
        TextView returndate;
        @InjectView(R.id.returnprice)
        TextView returnprice;
        @InjectView(R.id.haveprice)
        TextView haveprice;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
