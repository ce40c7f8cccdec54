package com.ixsaro.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A paged list loaded from the server: a search bar (uiSearchView) above a ListView. Nothing is
 * loaded until setRefreshing(true). Each request sends the parameters given with putParam plus
 * "page" (from 1) and "rows" (the page size); responseHanle puts the page's List<T> in the
 * result. A page shorter than the page size is the last one; until then the next page loads when
 * the list is scrolled to its end or its footer is clicked.
 */
public abstract class BaseListView<T> extends LinearLayout {
    protected Context context;
    protected View uiSearchView;
    private final ListView listView;
    private final TextView footer;
    private final List<T> items = new ArrayList<T>();
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return BaseListView.this.getView(position, convertView, parent);
        }
    };
    private String url;
    private int pageSize = 10;
    private int page;
    private boolean hasMore;
    private boolean loading;
    /** Counts the requests, so that only the reply to the latest one is taken. */
    private int requestNo;

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        uiSearchView = searchBar();
        addView(uiSearchView);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The footer text sits in a wrapper, so that hiding it leaves no empty row.
        FrameLayout footerRow = new FrameLayout(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setVisibility(GONE);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        footerRow.addView(footer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView.addFooterView(footerRow, null, false);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    /**
     * A keyword box and a button that reloads the list with the keyword as parameter "keyword".
     */
    private View searchBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final EditText keyword = new EditText(context);
        keyword.setHint("请输入关键字");
        keyword.setSingleLine(true);
        bar.addView(keyword, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button search = new Button(context);
        search.setText("搜索");
        search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                putParam("keyword", keyword.getText().toString().trim());
                setRefreshing(true);
            }
        });
        bar.addView(search);
        return bar;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sent with every later request; a later value for the same key replaces the earlier one.
     */
    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * true reloads the list from the first page; the shown rows stay until the reply arrives.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            load(1);
        }
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    protected abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * Runs off the main thread; puts the page's List<T> into result.
     */
    protected abstract JRDataResult responseHanle(JRDataResult result, HttpUtils client);

    private void loadMore() {
        if (hasMore && !loading) {
            load(page + 1);
        }
    }

    private void load(final int pageNo) {
        final int no = ++requestNo;
        loading = true;
        showFooter();
        HttpAsynTask task = new HttpAsynTask(url);
        for (Map.Entry<String, String> e : params.entrySet()) {
            task.putParam(e.getKey(), e.getValue());
        }
        task.putParam("page", pageNo);
        task.putParam("rows", pageSize);
        task.setHttpRequestCall(new RequestCall<List<T>>() {
            @Override
            public void success(List<T> rows) {
                if (no != requestNo) {
                    return;
                }
                loading = false;
                if (pageNo == 1) {
                    items.clear();
                }
                if (rows != null) {
                    items.addAll(rows);
                }
                page = pageNo;
                hasMore = rows != null && rows.size() >= pageSize;
                adapter.notifyDataSetChanged();
                showFooter();
            }

            @Override
            public void failed(String msg, int errorCode) {
                if (no != requestNo) {
                    return;
                }
                loading = false;
                showFooter();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils client) {
                return responseHanle(result, client);
            }
        });
        task.execute();
    }

    private void showFooter() {
        footer.setText(loading ? "加载中…" : hasMore ? "加载更多" : "暂无数据");
        footer.setVisibility(loading || hasMore || items.isEmpty() ? VISIBLE : GONE);
    }
}
