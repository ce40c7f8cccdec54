/*
 * Shows the member's coupons requested with status -1 as a list of coupon cards. The constructor
 * fixes the endpoint and parameters that BaseListView sends. responseHanle turns each response
 * into a list of CouponEntity, and getView binds one entity to a recycled adapter_coupon_item row.
 * It matches the no-used and used coupon lists except for the status value, the background, and
 * which of the two images is shown.
 */
package com.fenlarix.qz.client.me.view.listview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.me.entity.CouponEntity;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.ixsaro.base.BaseListView;
import com.jruilibrary.widget.CircleImageView;

public class CouponExpiredListView extends BaseListView<CouponEntity> {

    int type;

    public void setType(int type) {
        this.type = type;
    }

    public CouponExpiredListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // All three coupon lists call this endpoint. Only the status parameter set below tells
        // them apart: -1 here, 0 and 1 in the sibling lists.
        setUrl("/mbr/doMbrCouponList.do");
        putParam("source","android");
        putParam("status","-1");
        // uiSearchView comes from BaseListView and already exists once super returns. It is hidden
        // because this list has no search.
        this.uiSearchView.setVisibility(View.GONE);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so a row is inflated and its holder
        // is stored in the tag. Otherwise the holder is read back from the tag, so the tag must
        // always hold this class's ViewHolder.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_coupon_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        CouponEntity entity = getItem(position);

        // Every view is written on each call, because a recycled row still shows the previous
        // item's content.
        holder.bgLlayout.setBackground(getResources().getDrawable(R.drawable.coupon_bg2));
        holder.nameTv.setText(entity.getCouponTitle());
        // For a type name X, typeTv reads X plus the voucher word and typeTv2 reads X plus the
        // coupon word. A null name shows as the text null.
        holder.typeTv.setText(entity.getCouponTypeName() + "代金券");
        holder.noTv.setText("代金券编码:" + entity.getCouponNo());
        holder.overduetimeTv.setText("有效期:" + entity.getOverdueTime() + "前使用有效");
        holder.typeTv2.setText(entity.getCouponTypeName() + "券");
        // Both images get an explicit visibility so a recycled row keeps no stale state. This list
        // shows sxImg and hides syImg.
        holder.syImg.setVisibility(View.GONE);
        holder.sxImg.setVisibility(View.VISIBLE);

        return convertView;
    }

    /**
     * Keeps the row's views so getView does not search the layout on every bind.
     * ButterKnife.inject fills the annotated fields through the matching ViewInjector.
     */
    static class ViewHolder {
        @InjectView(R.id.bg_llayout)
        LinearLayout bgLlayout;
        @InjectView(R.id.name_tv)
        TextView nameTv;
        @InjectView(R.id.type_tv)
        TextView typeTv;
        @InjectView(R.id.type_tv2)
        TextView typeTv2;
        @InjectView(R.id.no_tv)
        TextView noTv;
        @InjectView(R.id.overduetime_tv)
        TextView overduetimeTv;
        @InjectView(R.id.sy_img)
        CircleImageView syImg;
        @InjectView(R.id.sx_img)
        CircleImageView sxImg;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {
        // Passes the path data.data.rows to getList to pull out the coupon rows. It returns the
        // same result object with that list attached.
        result.setResultObject(httpUtils.getList(CouponEntity.class, "data.data.rows"));
        return result;
    }
}
