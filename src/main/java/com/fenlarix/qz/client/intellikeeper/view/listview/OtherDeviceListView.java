/*
 * Lists devices fetched from the device-sharing search endpoint, one row per IntelliKeeperEntity,
 * and each row opens a detail screen from six action areas. The constructor configures the
 * inherited BaseListView with the request path and a parameter and hides its search view.
 * responseHanle turns each reply into the entity list, and getView binds one entity to a new or
 * recycled row. Each row's click handlers capture that row's entity, so they are bound again on
 * every getView call.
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
 * [设备列表]
 */
public class OtherDeviceListView extends BaseListView<IntelliKeeperEntity> {

    public void setType(int type) {
        this.type = type;
    }

    int type;

    public OtherDeviceListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The request path and the source=android parameter are handed to the base class for its
        // list requests.
        setUrl("/mbr/doSearchDeviceSharingbyOhters.do");
        putParam("source", "android");
        uiSearchView.setVisibility(GONE); //禁用搜索
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so one is inflated with attachToRoot
        // false and the list view adds it itself. The holder is kept in the tag so later reuse
        // skips the id lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_device_layout, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // A recycled row was created in the branch above, so its tag already holds its
            // ViewHolder and no view is looked up again.
            viewHolder = (ViewHolder) view.getTag();
        }
        final IntelliKeeperEntity entity = getItem(position);
        viewHolder.title.setText(entity.getEqVin());
        viewHolder.cartype.setText("型号：" + entity.getEqNo());
        viewHolder.carno.setText("车牌：" + entity.getEqCarNo() + "  司机：" + entity.getDriverName());
        viewHolder.address.setText(entity.getLocateAddress());
        // The image URL is the server base, then "/upload/", then the stored file name. By Java
        // string concatenation, a null eqImg becomes the literal text null in the path.
        String url = SystemConfig.getFullUrl() + "/upload/" + entity.getEqImg();
        // error() shows none_pic when the load fails. On a reused ImageView, a new into() call
        // replaces the earlier row's pending request.
        Glide.with(context).load(url).error(R.drawable.none_pic).into(viewHolder.img);

        // Listeners are set on every bind because setOnClickListener replaces the previous one.
        // Each captures the final entity for this position, so a recycled row opens the item it
        // now shows.
        viewHolder.locationLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler reports an analytics event, as an id and a label, before it starts
                // its screen.
                StatService.onEvent(context, "locationControl", "位置监控");
                Intent intent = new Intent(context, LocationControlActivity.class);
                // eqId is sent as a String: "" + id turns 42 into "42". The vin extras below pass
                // getEqVin() unchanged.
                intent.putExtra("eqId", "" + entity.getEqId());
                context.startActivity(intent);
            }
        });

        viewHolder.zygkLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "workCondition", "作业工况");
                Intent intent = new Intent(context, JobMiningActivity.class);
                intent.putExtra("vin", entity.getEqVin());
                context.startActivity(intent);
            }
        });

        viewHolder.warnLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "warn", "报警提醒");
                // The alarm screen is the only one here that gets both keys, vin and eqId, with
                // eqId again as a String.
                Intent intent = new Intent(context, AlarmListActivity.class);
                intent.putExtra("vin", entity.getEqVin());
                intent.putExtra("eqId", "" + entity.getEqId());
                context.startActivity(intent);
            }
        });

        viewHolder.gjhfLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "trailBack", "轨迹回放");
                Intent intent = new Intent(context, WebActivity.class);
                // The track page opens in WebActivity, with the vin as its only query parameter.
                intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/roobo/roobo_device_track.html?vin=" + entity.getEqVin());
                context.startActivity(intent);
            }
        });

        viewHolder.distanceLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "workDistance", "工作里程");
                Intent intent = new Intent(context, WebActivity.class);
                // This is the same page as the work-time handler below, and only hdtype differs: 2
                // here and 1 there.
                intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/roobo/roobo_device_mileage.html?type=1&hdtype=2&vin=" + entity.getEqVin());
                context.startActivity(intent);
            }
        });

        viewHolder.ckpgLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "workTime", "作业时间");
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/roobo/roobo_device_mileage.html?type=1&hdtype=1&vin=" + entity.getEqVin());
                context.startActivity(intent);
            }
        });

        return view;
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult jrDataResult, HttpUtils http) {
        // Reads the rows under the path data.rows as IntelliKeeperEntity objects and stores them
        // as the result object of the same JRDataResult, which is returned.
        jrDataResult.setResultObject(http.getList(IntelliKeeperEntity.class, "data.rows"));
        return jrDataResult;
    }

    /**
     * Holds one row's views. The fields are package-private so the injector class in this package
     * can assign them.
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
         * Fills every annotated field from the row view, or fails if an id is missing or its view
         * has the wrong type.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
