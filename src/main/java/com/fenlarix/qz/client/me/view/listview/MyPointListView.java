/*
 * Lists a member's points log. The constructor sets the request path and a source parameter,
 * responseHanle reads the rows from the reply, and getView fills one recycled row per entry.
 */
package com.fenlarix.qz.client.me.view.listview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.entity.PointEntity;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.ixsaro.base.BaseListView;

import org.apache.commons.lang.StringUtils;

public class MyPointListView extends BaseListView<PointEntity> {
    int type;

    public void setType(int type) {
        this.type = type;
    }

    public MyPointListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Gives the base list its request path and a fixed source parameter, and hides its search
        // bar.
        setUrl("/mbr/doGetPointsLog.do");
        putParam("source", "android");
        uiSearchView.setVisibility(View.GONE);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // A row is inflated only when no recycled view is offered; the holder is kept on the
        // view's tag so later calls skip the id lookups.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.view_mypoint_list,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PointEntity pointEntity = getItem(position);

        viewHolder.logTime.setText(pointEntity.getLogTime());
        String remar  = pointEntity.getRemark();
        if(StringUtils.isNotBlank(remar)){
            // Remarks longer than five characters keep only their first five plus "..."; blank
            // remarks are set to empty so a recycled row shows no stale text.
            if(remar.length() > 5){
                remar = remar.substring(0,5)+"...";
            }
            viewHolder.remark.setText(remar);
        }else{
            viewHolder.remark.setText("");
        }
        // Only positive amounts get a plus sign: 10 shows "+10", while 0 and -5 show as "0" and
        // "-5".
        if(pointEntity.getPoints() > 0){
            viewHolder.points.setText("+"+pointEntity.getPoints());
        }else{
            viewHolder.points.setText(pointEntity.getPoints()+"");
        }

        return convertView;
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult jrDataResult, HttpUtils httpUtils) {
        // Entries are read from the rows array nested under data.pointList in the reply.
        jrDataResult.setResultObject(httpUtils.getList(PointEntity.class,
                "data.pointList.rows"));
        return jrDataResult;
    }


    static class ViewHolder {
        @InjectView(R.id.logTime)
        TextView logTime;
        @InjectView(R.id.remark)
        TextView remark;
        @InjectView(R.id.points)
        TextView points;

        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
}
