/*
 * Adapts device entities to a list view. Each row shows the getEqVin() value as title, labelled
 * eqNo, car number and driver name, the located address, a device image and a warning marker, and
 * it wires six tap areas. Three tap areas open native screens with eqVin or eqId. The other three
 * open WebActivity on server pages built from SystemConfig.getFullUrl() plus eqVin. Rows are
 * recycled through a ViewHolder kept in the view's tag, so every bind rewrites all text,
 * visibility and listeners.
 */
package com.fenlarix.qz.client.intellikeeper.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.entity.IntelliKeeperEntity;
import com.fenlarix.qz.client.intellikeeper.ui.AlarmListActivity;
import com.fenlarix.qz.client.intellikeeper.ui.JobMiningActivity;
import com.fenlarix.qz.client.intellikeeper.ui.LocationControlActivity;
import com.fenlarix.qz.client.intellikeeper.ui.WebActivity;
import com.zaltemex.constant.SystemConfig;

import java.util.List;

/**
 * 设备列表
 */
public class DevicesListAdapter extends BaseAdapter {
    /**
     * The backing list must be non-null, because getCount and getItem read it directly.
     */
    List<IntelliKeeperEntity> noteEntities;
    /*  显示adapter 的高度 */
    public int height ;

    public int getHeight() {
        return height;
    }

    public DevicesListAdapter(Context context, List<IntelliKeeperEntity> noteEntities) {
        this.context = context;
        this.noteEntities = noteEntities;
    }

    /**
     * Used to inflate rows, load images with Glide and start activities. The intents carry no
     * FLAG_ACTIVITY_NEW_TASK, so this should be an Activity context.
     */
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
        // The position serves as the id, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convert view is inflated fresh and gets a holder stored as its tag. A recycled
        // view reuses that stored holder.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.adapter_device_layout, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Declared final so the listeners below capture this row's entity. Listeners are set again
        // on every bind, so a recycled row never keeps the handlers of the entity it showed
        // before.
        final IntelliKeeperEntity entity = (IntelliKeeperEntity) getItem(i);
        holder.title.setText(entity.getEqVin());
        // Labels are prefixed in code. A null getter value is concatenated as the text "null".
        holder.cartype.setText("车型：" + entity.getEqNo());
        holder.carno.setText("车牌：" + entity.getEqCarNo() +"  司机：" +entity.getDriverName());
        holder.address.setText(entity.getLocateAddress());
        // For a base of <base> and an eqImg of a.jpg this gives <base>/upload/a.jpg. Glide shows
        // none_pic if the load fails.
        String imgUrl = SystemConfig.getFullUrl() + "/upload/" + entity.getEqImg();
        Glide.with(context).load(imgUrl).error(R.drawable.none_pic).into(holder.img);
        // Both branches are needed because rows are recycled. INVISIBLE keeps the marker's space,
        // so the row layout does not shift.
        if (entity.getRed()) {
            holder.warnicon.setVisibility(View.VISIBLE);
        } else {
            holder.warnicon.setVisibility(View.INVISIBLE);
        }
        //定位控制
        holder.locationLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LocationControlActivity.class);
                // eqId becomes a String through concatenation with an empty string, so the
                // receiving screen reads a string extra.
                intent.putExtra("eqId", "" + entity.getEqId());
                context.startActivity(intent);
            }
        });
        //作业工况
        holder.zygkLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, JobMiningActivity.class);
                intent.putExtra("vin", entity.getEqVin());
                context.startActivity(intent);
            }
        });

        //警告信息
        holder.warnLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AlarmListActivity.class);
                intent.putExtra("vin", entity.getEqVin());
                // The alarm list receives both eqVin and eqId as string extras.
                intent.putExtra("eqId", "" + entity.getEqId());
                context.startActivity(intent);
            }
        });

        //轨迹回放
        holder.gjhfLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebActivity.class);
                // The track page URL carries eqVin as its only query parameter, appended as is.
                intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/roobo/roobo_device_track.html?vin=" + entity.getEqVin());
                context.startActivity(intent);
            }
        });
        //小时里程
        holder.distanceLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebActivity.class);
                // Uses the same page as the evaluation action below, differing only in hdtype=2
                // instead of hdtype=1.
                intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/roobo/roobo_device_mileage.html?type=1&hdtype=2&vin=" + entity.getEqVin());
                context.startActivity(intent);
            }
        });
        //查看评估
        holder.ckpgLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", SystemConfig.getFullUrl()+"/a/ec/roobo/roobo_device_mileage.html?type=1&hdtype=1&vin="+entity.getEqVin());
                context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.carno)
        TextView carno;
        @InjectView(R.id.cartype)
        TextView cartype;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.locationLin)
        LinearLayout locationLin;
        @InjectView(R.id.gjhfLin)
        LinearLayout gjhfLin;
        @InjectView(R.id.zygkLin)
        LinearLayout zygkLin;
        @InjectView(R.id.warnLin)
        LinearLayout warnLin;
        @InjectView(R.id.ckpgLin)
        LinearLayout ckpgLin;
        @InjectView(R.id.distanceLin)
        LinearLayout distanceLin;
        @InjectView(R.id.warnicon)
        LinearLayout warnicon;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public List<IntelliKeeperEntity> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Replaces the reference only. Call notifyDataSetChanged for the list view to redraw with the
     * new list.
     */
    public void setNoteEntities(List<IntelliKeeperEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }
}
