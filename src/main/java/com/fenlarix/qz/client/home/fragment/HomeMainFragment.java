/*
 * Runs the app's home screen: building the view makes three presenters, each given this fragment
 * as its view, and requests the banner images, the floating customer-service entries, the menu and
 * the home data for the current coordinates. Results arrive through the HomeView, MeView and
 * IntelliView methods implemented here, which fill the banner, notice loop, news card, work
 * carousel, menu grid and floating buttons. Picking an area geocodes the address and requests home
 * data again with the new coordinates. Fields shared between callbacks include the coordinates,
 * the latest news item, the work list, the customer entries, the carousel timer and its scroll
 * position. onDestroyView stops the timer, releases the geocoder and clears the view bindings.
 */
package com.fenlarix.qz.client.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.common.AddressPicker;
import com.fenlarix.qz.client.common.GlideImageLoader;
import com.fenlarix.qz.client.common.SimpleCircleIndicator;
import com.fenlarix.qz.client.common.SonnyJackDragView;
import com.fenlarix.qz.client.common.group.DragViewGroup;
import com.fenlarix.qz.client.common.group.OnVideoDragListener;
import com.fenlarix.qz.client.home.adapter.BaseRecyclerAdapter;
import com.fenlarix.qz.client.home.adapter.MenuAdapter;
import com.fenlarix.qz.client.home.adapter.MenuNewAdapter;
import com.fenlarix.qz.client.home.adapter.WorkHomeRecycerAdaper;
import com.fenlarix.qz.client.home.entity.CityBean;
import com.fenlarix.qz.client.home.entity.HomedataEntity;
import com.fenlarix.qz.client.home.entity.ModelItem;
import com.fenlarix.qz.client.home.entity.NewsEntity;
import com.fenlarix.qz.client.home.entity.ProvinceBean;
import com.fenlarix.qz.client.home.entity.WorkEntity;
import com.fenlarix.qz.client.home.presenter.HomePresenter;
import com.fenlarix.qz.client.home.view.HomeView;
import com.fenlarix.qz.client.intellikeeper.adapter.SelectDeviceAdapter;
import com.fenlarix.qz.client.intellikeeper.entity.AlarmDeviceEntity;
import com.fenlarix.qz.client.intellikeeper.entity.DeviceWorkEntity;
import com.fenlarix.qz.client.intellikeeper.entity.ElectrictFenceEntity;
import com.fenlarix.qz.client.intellikeeper.entity.FenceAlarmEntity;
import com.fenlarix.qz.client.intellikeeper.entity.IntelliKeeperEntity;
import com.fenlarix.qz.client.intellikeeper.entity.ReturnMoneyEntity;
import com.fenlarix.qz.client.intellikeeper.entity.SearchAddr;
import com.fenlarix.qz.client.intellikeeper.entity.WeightDeviceEntity;
import com.fenlarix.qz.client.intellikeeper.presenter.IntelliPresenter;
import com.fenlarix.qz.client.intellikeeper.ui.MyDeviceActivity;
import com.fenlarix.qz.client.intellikeeper.ui.NoDataListActivity;
import com.fenlarix.qz.client.intellikeeper.ui.ReturnMoneyListActivity;
import com.fenlarix.qz.client.intellikeeper.ui.WebActivity;
import com.fenlarix.qz.client.intellikeeper.view.IntelliView;
import com.fenlarix.qz.client.intellikeeper.view.listview.ConstraintHeightListView;
import com.fenlarix.qz.client.login.model.HomeMenu;
import com.fenlarix.qz.client.login.model.ImgEntity;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.fenlarix.qz.client.me.entity.CodeEntity;
import com.fenlarix.qz.client.me.entity.CollectEntity;
import com.fenlarix.qz.client.me.entity.CollectTypeEntity;
import com.fenlarix.qz.client.me.entity.HelpBookEntity;
import com.fenlarix.qz.client.me.entity.MsgEntity;
import com.fenlarix.qz.client.me.entity.SugTypeEntity;
import com.fenlarix.qz.client.me.presenter.MePresenter;
import com.fenlarix.qz.client.me.ui.MyMessageActivity;
import com.fenlarix.qz.client.me.ui.MyPointActivity;
import com.fenlarix.qz.client.me.ui.SuggestActivity;
import com.fenlarix.qz.client.me.view.MeView;
import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.fragment.BaseFragment;
import com.jruilibrary.widget.NoScrollGridView;
import com.jruilibrary.widget.TextLoopView;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Only a few of the many view callbacks act; the rest have empty bodies, so a presenter result
 * routed to one of those changes nothing on screen.
 */
public class HomeMainFragment extends BaseFragment implements HomeView, MeView, IntelliView {
    @InjectView(R.id.menuGrid)
    NoScrollGridView menuGrid;
    @InjectView(R.id.mainBanner)
    Banner mainBanner;
    @InjectView(R.id.noticeView)
    TextLoopView noticeView;
    @InjectView(R.id.areaname)
    TextView areaname;
    @InjectView(R.id.workmore)
    LinearLayout workmore;
    @InjectView(R.id.morenews)
    LinearLayout morenews;
    @InjectView(R.id.newsimg)
    ImageView newsimg;
    @InjectView(R.id.newstitle)
    TextView newstitle;
    @InjectView(R.id.newscontent)
    TextView newscontent;
    @InjectView(R.id.cusom_swipe_view)
    RecyclerView cusomSwipeView;
    @InjectView(R.id.indicator)
    SimpleCircleIndicator indicator;
    @InjectView(R.id.msgBtn)
    ImageView msgBtn;
    @InjectView(R.id.noreadIcon)
    ImageView noreadIcon;
    @InjectView(R.id.infoitem)
    LinearLayout infoitem;
    @InjectView(R.id.NavigationView_FABtn)
    DragViewGroup NavigationViewFABtn;
    /**
     * Backs the fixed menu built by initMenu(); both initMenu overloads clear it first.
     */
    List<ModelItem> modelItemList = new ArrayList<>();
    /**
     * Whether the floating customer menu is expanded; every addCust tap flips it.
     */
    private boolean show = false;
    MenuAdapter menuAdapter;
    MePresenter mePresenter;
    MenuNewAdapter menunewAdapter;
    HomePresenter homePresenter;
    /**
     * The news item last shown on the card; it stays null until getDatas supplies one, and until
     * then tapping the info item does nothing.
     */
    NewsEntity newsEn;
    WorkHomeRecycerAdaper workadapter;
    /**
     * Set by each non-empty work load; read by carousel item clicks and by the auto-scroll handler
     * to wrap its position.
     */
    List<WorkEntity> worklisyt;
    SonnyJackDragView mSonnyJackDragView;

    IntelliPresenter presenter;
    /**
     * Visible customer-service entries in the order received: entry 0 backs the cust2 button and
     * entry 1 backs cust3.
     */
    List<ImgEntity> custIcons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not applied against
        // the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragmnet_home, null);
        // Binding must come before any use of the view fields, such as areaname a few lines below.
        ButterKnife.inject(this, view);
        homePresenter = new HomePresenter(this);
        mePresenter = new MePresenter(this);
        presenter = new IntelliPresenter(this);
        homePresenter.getImgs();
        homePresenter.getCustomer();
        homePresenter.getHomeMenu();
        // If the location singleton already knows a district, its coordinates are copied;
        // otherwise currentLat and currentLng keep their default 0.0 and the first home-data
        // request below is sent for 0.0, 0.0.
        if (MyLocationListenner.newInstance().district != null) {
            areaname.setText(MyLocationListenner.newInstance().district);
            currentLat = MyLocationListenner.newInstance().latitude;
            currentLng = MyLocationListenner.newInstance().longitude;
        } else {
            areaname.setText("定位中");
        }
        // Sent at once even while the label shows that location is pending; a later successful
        // geocode sends a new request.
        homePresenter.getDatas(currentLat, currentLng);


        //---------------解析区域
        mSearch = GeoCoder.newInstance();
        // The listener field is set by its initializer when the fragment is built, so it already
        // exists here and picker geocodes made after this line reach it.
        mSearch.setOnGetGeoCodeResultListener(listener);//设置地理编码监听

        // Taps arrive as a tag string: cust1 requests the user's machines, cust2 and cust3 open
        // the first and second customer links, and addCust expands or collapses the menu.
        NavigationViewFABtn.setOnVideoDragListener(new OnVideoDragListener() {
            @Override
            public void onJoinRoom(String pTag) {
                if (pTag.equals("cust1")) {

                    StatService.onEvent(getActivity(), "customerService", "在线客服");
                    presenter.getSelectMachinesList();
                }
                if (pTag.equals("cust2")) {// 第2号按钮
                    if (custIcons != null && custIcons.size() > 0 && custIcons.get(0).getAppLinkUrl() != null && !custIcons.get(0).getAppLinkUrl().equals("")) {
                        if (custIcons.get(0).getAppLinkUrl().startsWith("http")) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", custIcons.get(0).getAppLinkUrl());
                            startActivity(intent);
                        } else {
                            showMessage("地址错误");
                        }
                    }
                }
                // Needs at least two entries, since it reads index 1.
                if (pTag.equals("cust3")) {// 第3号按钮
                    if (custIcons != null && custIcons.size() > 1 && custIcons.get(1).getAppLinkUrl() != null && !custIcons.get(1).getAppLinkUrl().equals("")) {
                        if (custIcons.get(1).getAppLinkUrl().startsWith("http")) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", custIcons.get(1).getAppLinkUrl());
                            startActivity(intent);
                        } else {
                            showMessage("地址错误");
                        }
                    }
                } else if (pTag.equals("addCust")) {// 展开菜单
                    // The first tap shows custLin and cust1 and sets show; the next tap hides both
                    // and clears it, so taps alternate.
                    if (!show) {
                        NavigationViewFABtn.setVisi("custLin");
                        NavigationViewFABtn.setVisi("cust1");
                        show = true;
                    } else {//再次点击收起菜单
                        NavigationViewFABtn.setInVisi("custLin");
                        NavigationViewFABtn.setInVisi("cust1");
                        show = false;
                    }
                }
            }

            // Closing a room needs no action on this screen.
            @Override
            public void onCloseRoom(String pTag) {
            }

        });


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        mePresenter.getMsgNoReadNum();
    }

    /**
     * Builds a fixed eight-item menu from local drawables; taps are dispatched by the item's
     * display name, so the names added here and those in the click branches must match exactly.
     */
    public void initMenu() {
        modelItemList.clear();
        modelItemList.add(new ModelItem(R.drawable.home1, "我的设备"));
        modelItemList.add(new ModelItem(R.drawable.home2, "一键报修"));
        modelItemList.add(new ModelItem(R.drawable.wytc, "我要吐槽"));
        modelItemList.add(new ModelItem(R.drawable.home4, "吊装社区"));
        modelItemList.add(new ModelItem(R.drawable.home5, "电子合同"));
        modelItemList.add(new ModelItem(R.drawable.home6, "我要二手车"));
        modelItemList.add(new ModelItem(R.drawable.home7, "回款计划"));
        modelItemList.add(new ModelItem(R.drawable.home8, "徐工电商"));

        // A new adapter is made on every call, replacing whichever adapter the grid had.
        menuAdapter = new MenuAdapter(getActivity(), modelItemList);
        menuGrid.setAdapter(menuAdapter);
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Names are compared in order and the first match wins; a name with no branch does
                // nothing.
                if (modelItemList.get(position).getName().equals("回款计划")) {
                    startActivity(new Intent(getActivity(), ReturnMoneyListActivity.class));
                } else if (modelItemList.get(position).getName().equals("一键报修")) {
                    Intent intent = new Intent(getActivity(), NoDataListActivity.class);
                    intent.putExtra("title", "一键报修");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("我的设备")) {
                    startActivity(new Intent(getActivity(), MyDeviceActivity.class));
                } else if (modelItemList.get(position).getName().equals("我的积分")) {
                    startActivity(new Intent(getActivity(), MyPointActivity.class));
                } else if (modelItemList.get(position).getName().equals("我要吐槽")) {
                    startActivity(new Intent(getActivity(), SuggestActivity.class));
                } else if (modelItemList.get(position).getName().equals("我要二手车")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/service/roobo_my_device.html");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("吊装社区")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/index.html");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("购车计算器")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", SystemConfig.getFullUrl() + "/a/user/car_purchase_calculator.html");
                    startActivity(intent);
                } else if (modelItemList.get(position).getName().equals("徐工电商")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // The shop link comes from MyApplication, which getDatas fills; until that has
                    // happened the fixed fallback address is used.
                    if (MyApplication.getShopUrl() != null) {
                        intent.putExtra("url", MyApplication.getShopUrl());
                    } else {
                        intent.putExtra("url", "https://shop.example/wap");
                    }
                    startActivity(intent);
                    StatService.onEvent(getActivity(), "xgMall", "徐工电商");
                } else if (modelItemList.get(position).getName().equals("电子合同")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // The contract link is likewise read from MyApplication as set by getDatas,
                    // with no fallback.
                    intent.putExtra("url", MyApplication.getContractUrl());
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Server-driven version of the menu: the given list backs both the adapter and the click
     * handler, and items are dispatched by getFunc_name.
     */
    public void initMenu(final List<HomeMenu> menuList) {
        modelItemList.clear();

        menunewAdapter = new MenuNewAdapter(getActivity(), menuList);
        menuGrid.setAdapter(menunewAdapter);
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Names with a native screen are checked first and open their activity directly.
                if (menuList.get(position).getFunc_name().equals("回款计划")) {
                    startActivity(new Intent(getActivity(), ReturnMoneyListActivity.class));
                } else if (menuList.get(position).getFunc_name().equals("一键报修")) {
                    Intent intent = new Intent(getActivity(), NoDataListActivity.class);
                    intent.putExtra("title", "一键报修");
                    startActivity(intent);
                } else if (menuList.get(position).getFunc_name().equals("我的设备")) {
                    startActivity(new Intent(getActivity(), MyDeviceActivity.class));
                } else if (menuList.get(position).getFunc_name().equals("我的积分")) {
                    startActivity(new Intent(getActivity(), MyPointActivity.class));
                } else if (menuList.get(position).getFunc_name().equals("我要吐槽")) {
                    startActivity(new Intent(getActivity(), SuggestActivity.class));
                } else {
                    // Any other name, including one this code does not know, opens WebActivity
                    // with that item's own app_url.
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", menuList.get(position).getApp_url());
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Coordinates for home-data requests; filled from the location singleton in onCreateView or
     * from a successful geocode, otherwise 0.0.
     */
    double currentLat;
    double currentLng;

    /**
     * These ids must stay in step with the five click listeners the injector installs.
     */
    @OnClick({R.id.areaname, R.id.workmore, R.id.morenews, R.id.msgBtn, R.id.infoitem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.areaname:
                // A new picker is built on each tap of the area label.
                AddressPicker picker = new AddressPicker(getActivity());
                picker.init();
                picker.setOnOptionsSelectListener(new AddressPicker.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(ProvinceBean province, CityBean city, CityBean county) {
                        // The label changes at once, but the data only reloads if the geocode
                        // below succeeds, so a failed geocode leaves the new name above the old
                        // area's content.
                        areaname.setText(county.getText());
//                对地址进行解析定位 进而获取经纬度, 重新获取相关的内容
                        mSearch.geocode(new GeoCodeOption().city(city.getText()).address(province.getText() + city.getText() + county.getText()));

                    }
                });
                break;
            // Workmore and morenews open fixed pages under the configured base address.
            case R.id.workmore:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/has_work_list.html");
                startActivity(intent);
                break;
            case R.id.morenews:
                Intent intent3 = new Intent(getActivity(), WebActivity.class);
                intent3.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/service/service_index.html");
                startActivity(intent3);
                break;
            case R.id.msgBtn:
                Intent intent2 = new Intent(getActivity(), MyMessageActivity.class);
                startActivity(intent2);
                break;
            case R.id.infoitem:
                // With no news item loaded the tap is ignored; a null or empty link opens the
                // article page built from the article id, and any other link opens as given.
                if (newsEn != null) {
                    if (newsEn.getLink_url() == null || newsEn.getLink_url().equals("")) {
                        Intent intent4 = new Intent(getActivity(), WebActivity.class);
                        // For an article id of 42 this gives base +
                        // "/a/ec/service/serve_msg_detail.html?typeId=7&articleId=42".
                        intent4.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/service/serve_msg_detail.html?typeId=7" + "&articleId=" + newsEn.getArticle_id());
                        startActivity(intent4);
                    } else {
                        Intent intent4 = new Intent(getActivity(), WebActivity.class);
                        intent4.putExtra("url", newsEn.getLink_url());
                        startActivity(intent4);
                    }
                }
                break;
        }
    }

    @Override
    public void getImgs(final List<ImgEntity> info) {
        // Sizes the banner to half the screen width before loading images.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int with = outMetrics.widthPixels;// 屏幕的宽度
        ViewGroup.LayoutParams params = mainBanner.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The cast truncates: a 1080 px screen gives 540 px, and a 1081 px screen also gives 540
        // px.
        params.height = (int) (with * 0.5);
        mainBanner.setLayoutParams(params);       //加载网络图片

        // imageUrls and shown are filled together, so index i in both refers to the same visible
        // entry.
        List<String> imageUrls = new ArrayList<>();
        // The entries shown, in the banner's order, for its click below.
        final List<ImgEntity> shown = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            // Entries whose isAppShow is false are skipped, so the banner can have fewer pages
            // than info has entries.
            if (info.get(i).isAppShow()) {
                imageUrls.add(SystemConfig.getFullUrl() + "/upload/" + info.get(i).getImgUrl());
                shown.add(info.get(i));
            }
        }
        // Defaults to 5000 ms; otherwise the first entry's interval in seconds is used, even when
        // that entry is hidden, so 3 becomes 3000 ms.
        int timeInterval = 5000;
        if (info != null && info.size() > 0) {
            timeInterval = info.get(0).getTimeInterval() * 1000;

        }

        mainBanner.setBannerStyle(1)
                .setImages(imageUrls)
                .setImageLoader(new GlideImageLoader())
                .isAutoPlay(true)
                .setDelayTime(timeInterval)
                .setIndicatorGravity(7)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Banner click positions arrive 1-based and count the shown entries only,
                        // hence position - 1 when reading shown.
                        final String linkUrlApp = shown.get(position - 1).getLinkUrlApp();
                        // A null or empty link makes the click do nothing.
                        if (linkUrlApp != null && !linkUrlApp.equals("")) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", linkUrlApp);
                            startActivity(intent);
                        }
                    }
                })
                .start();
    }

    /**
     * Handles results for geocodes started by the area picker.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            // Only a successful forward geocode updates the coordinates and reloads the home data;
            // a failure keeps the previous location and content.
            if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                LatLng dest = geoCodeResult.getLocation();
                currentLat = dest.latitude;
                currentLng = dest.longitude;
                homePresenter.getDatas(currentLat, currentLng);
            }
        }

        // Reverse geocoding results are received but not acted on.
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // 反向地理编码结果暂不处理
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            }
        }
    };

    /**
     * Created in onCreateView and destroyed in onDestroyView, so it is null before the view
     * exists.
     */
    GeoCoder mSearch;

    @Override
    public void getDatas(HomedataEntity en) {
        // A null result changes nothing.
        if (en != null) {
            // These three links are stored app-wide, where the menu and getMachineInfo later read
            // them.
            MyApplication.setShopUrl(en.getShopUrl());
            MyApplication.setContractUrl(en.getContractUrl());
            MyApplication.setServiceUrl(en.getServiceUrl());
            List<String> titles = new ArrayList<>();
            // Each notice is shown as "title · content"; title "A" with content "B" gives "A · B".
            for (int i = 0; i < en.getNoticeList().size(); i++) {
                titles.add(en.getNoticeList().get(i).getTitle() + " · " + en.getNoticeList().get(i).getContent());
            }
            noticeView.setDatas(titles);
            // The news card and newsEn change only when the result has a news item; otherwise the
            // previous ones stay.
            if (en.getNewsEn() != null) {
                newsEn = en.getNewsEn();
                newstitle.setText(en.getNewsEn().getArticle_title());
                newscontent.setText(en.getNewsEn().getPage_description());
                String imgUrl = SystemConfig.getFullUrl() + "/upload/" + en.getNewsEn().getImg_url();
                // Glide is tied to this fragment's lifecycle, and shows the error drawable if the
                // image fails to load.
                Glide.with(this).load(imgUrl).error(R.drawable.error_img).into(newsimg);
            }

            // The whole carousel setup runs only for a non-empty work list; an empty or missing
            // list leaves the previous carousel and its timer running.
            if (en.getWorkList() != null && en.getWorkList().size() > 0) {
                worklisyt = en.getWorkList();
                // Both the indicator's page count and indexNum take the list size.
                indicator.setPageNum(en.getWorkList().size());
                indexNum = en.getWorkList().size();

                // A new adapter and a horizontal layout manager are made on each load.
                workadapter = new WorkHomeRecycerAdaper(getActivity(), en.getWorkList());
                LinearLayoutManager lm = new LinearLayoutManager(getActivity());
                lm.setOrientation(LinearLayoutManager.HORIZONTAL);

                cusomSwipeView.setLayoutManager(lm);
                cusomSwipeView.setAdapter(workadapter);

                workadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        // The position indexes worklisyt, which this same load has just set.
                        intent.putExtra("url", SystemConfig.getFullUrl() + "/a/ec/hosting/has_work_detail.html?id=" + worklisyt.get(position).getId());
                        startActivity(intent);
                    }
                });

                // A reload replaces the previous load's listener rather than adding to it.
                cusomSwipeView.clearOnScrollListeners();
                // Maps the first visible item to an indicator page by wrapping it round the list
                // size.
                cusomSwipeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItem = lm.findLastVisibleItemPosition();
                        int firstVisibleItem = lm.findFirstVisibleItemPosition();
                        if (indexNum < 1) return; //存在数据源异常情况，不计算指示器位置
                        // With four pages and the first visible item at 5, this gives page 1.
                        indicatorIndex = (firstVisibleItem / 1) % indexNum;

                        if (firstVisibleItem % 1 > 0) {
                            indicatorIndex = indicatorIndex == indexNum ? 0 : indicatorIndex + 1;
                        }
                        // dx is passed through as the third argument.
                        indicator.onPageScrolled(indicatorIndex, 0, dx);
                    }
                });

                // First scroll comes after 1 s, then one every 5 s, driven by TimeTaskScroll. A
                // reload replaces the previous load's timer, and the view's end cancels it.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimeTaskScroll(getActivity(), cusomSwipeView), 1 * 1000, 5 * 1000);
            }
        }
    }

    @Override
    public void getTel(String content) {

    }


    @Override
    public void getCustomers(List<ImgEntity> info) {
        // Keeps only the entries marked isAppShow, in their received order.
        final List<ImgEntity> custs = new ArrayList<>();
        if (info != null && info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                if (info.get(i).isAppShow()) {
                    custs.add(info.get(i));
                }
            }

            // Starting state: the expanded menu and cust1 are hidden and the expand button is
            // shown.
            NavigationViewFABtn.setInVisi("custLin");
            NavigationViewFABtn.setInVisi("cust1");
            NavigationViewFABtn.setVisi("addCust");
            custIcons = custs;
            // One visible entry sets the cust2 icon and hides cust3; two set both icons; zero or
            // three and more visible entries fall to the last branch, which shows cust1 directly,
            // removes cust2 and cust3 and hides the expand button.
            if (custs.size() == 1) {
                NavigationViewFABtn.setImageCust2(SystemConfig.getFullUrl() + "/upload/" + custs.get(0).getImgUrl());
                NavigationViewFABtn.setInVisi("cust3");
            } else if (custs.size() == 2) {
                NavigationViewFABtn.setImageCust2(SystemConfig.getFullUrl() + "/upload/" + custs.get(0).getImgUrl());
                NavigationViewFABtn.setImageCust3(SystemConfig.getFullUrl() + "/upload/" + custs.get(1).getImgUrl());
                NavigationViewFABtn.setVisi("cust3");

            } else {
                NavigationViewFABtn.setVisi("cust1");
                NavigationViewFABtn.setGone("cust3");
                NavigationViewFABtn.setGone("cust2");
                NavigationViewFABtn.setInVisi("addCust");
            }
        } else {
            // A null or empty input gives the same layout as the last branch above, and custIcons
            // keeps its previous value.
            NavigationViewFABtn.setVisi("cust1");
            NavigationViewFABtn.setGone("cust3");
            NavigationViewFABtn.setGone("cust2");
            NavigationViewFABtn.setInVisi("addCust");
        }
    }

    @Override
    public void getMunu(List<HomeMenu> info) {
        // A server menu replaces whatever adapter the grid had before.
        initMenu(info);
    }

    @Override
    public void getMsgUnReadNum(Integer count) {
        // Any count above zero shows the badge; INVISIBLE keeps its space in the layout when
        // hidden.
        if (count > 0) {
            noreadIcon.setVisibility(View.VISIBLE);
        } else {
            noreadIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getCodeList(List<CodeEntity> list) {

    }

    @Override
    public void showProgress(String message) {
        // Progress and dialogs are delegated to BaseFragment.
        showProgressDialog(message);
    }

    @Override
    public void closeProgress() {
        closeProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        // Messages are shown as short toasts.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void backAction(Object object) {

    }

    @Override
    public void getCollectList(List<CollectEntity> message) {

    }

    @Override
    public void getCollectType(List<CollectTypeEntity> message) {

    }

    @Override
    public void setShare() {

    }

    @Override
    public void deleteShare() {

    }

    @Override
    public void getMsgDetail(MsgEntity date) {

    }

    @Override
    public void getScore(Integer score) {

    }

    @Override
    public void editUserSuccess() {

    }

    @Override
    public void SubSuggestSuccess(ArticleGoodsEntity success) {

    }

    /**
     * Page index last computed by the carousel's scroll listener.
     */
    int indicatorIndex = 0; //指示器选中位置
    /**
     * Work list size from the last non-empty load; it stays 0 before that, which the scroll
     * listener checks before taking a modulo.
     */
    int indexNum = 0;

    @Override
    public void getSelectMachinesList(List<IntelliKeeperEntity> info) {

    }

    /**
     * Builds and shows a new device-selection dialog on each call; submitting with a device
     * selected opens the service page for that device.
     */
    public void initDevice(List<IntelliKeeperEntity> info) {
        View menuView = LayoutInflater.from(getActivity()).inflate(
                R.layout.mydevice_layout, null);
        ConstraintHeightListView menuListView = (ConstraintHeightListView) menuView
                .findViewById(R.id.devicelistview);
        Button subbtn = (Button) menuView.findViewById(R.id.subbtn);
        final SelectDeviceAdapter adapter = new SelectDeviceAdapter(getActivity(), info);
        menuListView.setAdapter(adapter);
        final AlertDialog alertDialog =
                new AlertDialog.Builder(getActivity()).create();
        // A transparent window background lets the layout's own background show instead of the
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(menuView);
        alertDialog.show();
        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected nothing opens, but the dialog still closes.
                IntelliKeeperEntity en = adapter.getSelect();
                if (en != null) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // VIN, model and located address go in as query parameters, each encoded, so a
                    // space, & or # stays inside its value.
                    intent.putExtra("url", SystemConfig.getFullUrl() + "/a/service/customer_service.html?vin=" + Uri.encode(en.getEqVin()) + "&model=" + Uri.encode(en.getEqNo()) + "&addr=" + Uri.encode(en.getLocateAddress()));
                    startActivity(intent);
                }
                // Runs on every submit tap, whether a device was chosen or not.
                alertDialog.dismiss();
            }
        });
    }


    @Override
    public void getMachinesList(List<IntelliKeeperEntity> info) {
        // A non-empty machine list opens the selection dialog; an empty or null list opens the
        // service page with no device parameters.
        if (info != null && info.size() > 0) {
            initDevice(info);
        } else {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SystemConfig.getFullUrl() + "/a/service/customer_service.html");
            startActivity(intent);
        }
    }

    @Override
    public void getLatLng(SearchAddr info) {

    }

    @Override
    public void getMachinesAlarm(List<AlarmDeviceEntity> info) {

    }

    @Override
    public void getWeightAlarm(List<WeightDeviceEntity> info) {

    }

    @Override
    public void getMachinesHistoryWork(List<DeviceWorkEntity> info) {

    }

    @Override
    public void getFenceAlarm(List<FenceAlarmEntity> info) {

    }

    @Override
    public void getFenceAlarmDetail(FenceAlarmEntity info) {

    }

    @Override
    public void getElectFence(List<ElectrictFenceEntity> info) {

    }

    @Override
    public void getElectFenceDetail(ElectrictFenceEntity info) {

    }

    @Override
    public void getIsReadCoupon(int info) {

    }

    @Override
    public void getSugType(List<SugTypeEntity> info) {

    }

    @Override
    public void getReturnMoney(List<ReturnMoneyEntity> info) {

    }

    @Override
    public void getHelpList(HelpBookEntity info) {

    }

    @Override
    public void getMachineInfo(IntelliKeeperEntity info) {
        // With machine info the service link stored by getDatas opens; without it an alert asks
        // the user to bind a vehicle first.
        if (info != null) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", MyApplication.getServiceUrl());
            startActivity(intent);
        } else {
            showAlertDialog("温馨提示", "请先绑定车辆，再进行服务评价", "好的", null, null, null);
        }
    }

    @Override
    public void articleGood(ArticleGoodsEntity info) {

    }

    @Override
    public void getDetails(Object info) {

    }

    @Override
    public void getArticleDetail(CollectEntity info) {

    }

    @Override
    public void subMachineSuc(ArticleGoodsEntity info) {

    }

    /**
     * Next position the auto-scroll will show; it is not reset when a reload creates a new timer.
     */
    int posi = 0;

    /**
     * Drives the work carousel's auto-scroll while home's view exists.
     */
    Timer timer;

    /**
     * Bridges the Timer's background thread to the Handler's thread, where scrolling the list is
     * done.
     */
    public class TimeTaskScroll extends TimerTask {
        private RecyclerView listView;

        public TimeTaskScroll(Context context, RecyclerView listView) {
            // Only the list is kept; the context argument is not stored.
            this.listView = listView;
        }

        @Override
        public void run() {
            // run executes on the Timer thread, so it only posts a message and leaves view work to
            // the handler.
            Message message = handler.obtainMessage();
            handler.sendMessage(message);
        }

        /**
         * A Handler built with no arguments uses the looper of the thread that constructs this
         * task, which is where handleMessage runs.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // With three work items posi goes 0, 1, 2 and then wraps to 0, since the increment
                // happens only while posi is at most size minus two.
                listView.scrollToPosition(posi);
                if (posi <= (worklisyt.size() - 2)) {
                    posi++;
                } else {
                    posi = 0;
                }
            }
        };

    }


    @Override
    public void onDestroyView() {
        // The timer is cancelled first so it schedules no further scrolls, then the geocoder is
        // released and the bound view fields are cleared.
        super.onDestroyView();
        // The carousel's timer and the area geocoder end with the view that made them.
        if (timer != null) {
            timer.cancel();
        }
        mSearch.destroy();
        ButterKnife.reset(this);
    }
}
