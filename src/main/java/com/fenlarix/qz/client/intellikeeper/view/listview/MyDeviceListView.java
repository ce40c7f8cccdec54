/*
 * Paged list of the member's devices, loaded from /mbr/doSearchMemberEquitment.do five at a time.
 * BaseListView makes the request and responseHanle pulls the rows out of the response. getView
 * binds each IntelliKeeperEntity to a recycled row and wires six action areas to screens for
 * location, work conditions, alarms, track playback, distance and work time. Each tap logs a
 * StatService event before it starts its activity.
 */
package com.fenlarix.qz.client.intellikeeper.view.listview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.entity.IntelliKeeperEntity;
import com.fenlarix.qz.client.intellikeeper.ui.AlarmListActivity;
import com.fenlarix.qz.client.intellikeeper.ui.JobMiningActivity;
import com.fenlarix.qz.client.intellikeeper.ui.LocationControlActivity;
import com.fenlarix.qz.client.intellikeeper.ui.WebActivity;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.ixsaro.base.BaseListView;

/**
 * 我的设备页面list
 */
public class MyDeviceListView extends BaseListView<IntelliKeeperEntity> {

    public MyDeviceListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The source parameter is sent with every page request, and the inherited search view is
        // hidden so no search input appears.
        super(context, attrs);
        setUrl("/mbr/doSearchMemberEquitment.do");
        putParam("source", "android");
        setPageSize(5);
        uiSearchView.setVisibility(View.GONE);
    }

    int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is offered; its ViewHolder is kept in the
        // tag so later binds skip the id lookups.
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_device_layout,
                    viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final IntelliKeeperEntity entity = getItem(i);
        holder.title.setText(entity.getEqVin());
        holder.cartype.setText("型号：" + entity.getEqNo());
        // String concatenation turns a null plate or driver name into the literal text null.
        holder.carno.setText("车牌：" + entity.getEqCarNo() + "  司机：" + entity.getDriverName());
        holder.address.setText(entity.getLocateAddress());
        // The image address is the server base, then /upload/, then the stored file name; if
        // loading fails, Glide shows none_pic instead.
        String url = SystemConfig.getFullUrl() + "/upload/" + entity.getEqImg();
        Glide.with(context).load(url)
                .error(R.drawable.none_pic).into(holder.img);

        // Listeners are reassigned on every bind, so a recycled row's taps always act on the
        // entity at position i, captured as final.
        holder.locationLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "locationControl", "位置监控");
                Intent intent = new Intent(context, LocationControlActivity.class);
                // Prefixing with an empty string sends eqId as a String extra rather than a
                // number.
                intent.putExtra("eqId", "" + entity.getEqId());
                context.startActivity(intent);
            }
        });
        holder.zygkLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "workCondition", "作业工况");
                Intent intent = new Intent(context, JobMiningActivity.class);
                intent.putExtra("vin", entity.getEqVin());
                context.startActivity(intent);

            }
        });
        holder.warnLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "warn", "报警提醒");
                Intent intent = new Intent(context, AlarmListActivity.class);
                intent.putExtra("vin", entity.getEqVin());
                // The alarm screen receives both the VIN and the device id, while the
                // work-condition screen gets only the VIN.
                intent.putExtra("eqId", "" + entity.getEqId());
                context.startActivity(intent);

            }
        });
        holder.gjhfLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "trailBack", "轨迹回放");
                // Track playback is a web page opened inside WebActivity, with the VIN as a query
                // parameter.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", SystemConfig.getFullUrl() +
                        "/a/ec/roobo/roobo_device_track.html?vin=" + entity.getEqVin());
                context.startActivity(intent);

            }
        });
        holder.distanceLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "workDistance", "工作里程");
                // Distance and work time open the same mileage page and differ only in hdtype: 2
                // here, 1 for ckpgLin.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", SystemConfig.getFullUrl() +
                        "/a/ec/roobo/roobo_device_mileage.html?type=1&hdtype=2&vin=" + entity.getEqVin());
                context.startActivity(intent);

            }
        });
        holder.ckpgLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "workTime", "作业时间");
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", SystemConfig.getFullUrl() +
                        "/a/ec/roobo/roobo_device_mileage.html?type=1&hdtype=1&vin=" + entity.getEqVin());
                context.startActivity(intent);

            }
        });
        return view;
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils http) {
        // The rows array under data.mbrEquitment is parsed into IntelliKeeperEntity objects and
        // becomes the result object handed back to BaseListView.
        result.setResultObject(http.getList(IntelliKeeperEntity.class, "data.mbrEquitment.rows"));
        return result;
    }

    /**
     * The fields are not private because the generated injector assigns them directly.
     */
    static class ViewHolder {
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

        /**
         * ButterKnife.inject runs MyDeviceListView$ViewHolder$$ViewInjector, which fills every
         * field from view.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
