/*
 * Feeds HomeMenu entries received from the server into item_home_menu cells, reusing the recycled
 * view when one is given. The name is set directly. The icon is loaded by Glide from an address
 * that getView builds from the entry's image path.
 */
package com.fenlarix.qz.client.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.login.model.HomeMenu;
import com.zaltemex.constant.SystemConfig;

import java.util.List;

/**
 * Cells of the server-driven home menu: the icon above the name. An icon is an upload path,
 * served under /upload/, or a full http address.
 */
public class MenuNewAdapter extends BaseAdapter {
    private Context context;
    private List<HomeMenu> list;

    public MenuNewAdapter(Context context, List<HomeMenu> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false);
        }
        HomeMenu menu = list.get(position);
        ((TextView) convertView.findViewById(R.id.menu_name)).setText(menu.getFunc_name());
        String img = menu.getImg_url();
        // Only a value starting with "http" is used as it is. Anything else is appended to the
        // server base: for example, img "a/b.png" becomes getFullUrl() + "/upload/a/b.png". A null
        // img is concatenated as the text "null".
        String url = img != null && img.startsWith("http") ? img : SystemConfig.getFullUrl() + "/upload/" + img;
        // error_img is shown when the load fails. Glide's into(ImageView) also drops any earlier
        // request on a recycled ImageView, so a late image cannot land in the wrong row.
        Glide.with(context).load(url).error(R.drawable.error_img).into((ImageView) convertView.findViewById(R.id.menu_icon));
        return convertView;
    }
}
