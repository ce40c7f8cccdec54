/*
 * Binds WorkEntity postings to item_home_work rows of a RecyclerView and forwards row taps to the
 * OnItemClickListener inherited from BaseRecyclerAdapter. A holder is created once per row view
 * and caches its three TextViews. Binding sets the texts from the list entry at that position and
 * installs a fresh click listener every time.
 */
package com.fenlarix.qz.client.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.home.entity.WorkEntity;

import java.util.List;

/**
 * Work postings of the home carousel: title, content and publish date, one row each.
 */
public class WorkHomeRecycerAdaper extends BaseRecyclerAdapter<WorkHomeRecycerAdaper.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference, so changes to it show only after the adapter is notified.
     */
    private List<WorkEntity> list;

    public WorkHomeRecycerAdaper(Context context, List<WorkEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_work, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        WorkEntity work = list.get(position);
        holder.title.setText(work.getTitle());
        holder.content.setText(work.getContent());
        holder.date.setText(work.getPubDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so it may be set after the rows are
                // bound.
                if (onItemClickListener != null) {
                    // The position is read at click time instead of capturing the bound position,
                    // so it stays correct after items move. It can be NO_POSITION (-1) while the
                    // adapter is updating.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the views once per row view, so binding does no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.work_title);
            content = (TextView) itemView.findViewById(R.id.work_content);
            date = (TextView) itemView.findViewById(R.id.work_date);
        }
    }
}
