/*
 * Hosts the main screen, a non-swiping pager of five fragments driven by a bottom tab bar.
 * onCreate inflates the layout, binds the views and then builds the pager and tab bar, so the view
 * fields must be injected before initBottomNavig runs. It also checks the cached user and calls
 * offLine() when that user's id is 0. onResume and onPause report page start and end to Baidu
 * statistics under one label. The back key needs two presses within two seconds before
 * finishAllActivity() runs.
 */
package com.fenlarix.qz.client.home.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.home.fragment.HomeMainFragment;
import com.fenlarix.qz.client.home.fragment.HostingCommunityFragment;
import com.fenlarix.qz.client.home.fragment.MeFragment;
import com.fenlarix.qz.client.home.fragment.ProductServFragment;
import com.fenlarix.qz.client.intellikeeper.fragment.HomeIntelliKeeperFragment;
import com.fenlarix.qz.client.login.model.ArticleData;
import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.model.VersionEntity;
import com.fenlarix.qz.client.login.presenter.LoginPresenter;
import com.fenlarix.qz.client.login.view.LoginView;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.NoScrollViewPager;
import com.jruilibrary.widget.TabRadioView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc： <<<<<<<<<<<<主页>>>>>>>>>>>>
 */
public class HomeMianActivity extends BaseActivity implements LoginView {
    @InjectView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @InjectView(R.id.tabRadio)
    TabRadioView tabRadio;
    @InjectView(R.id.activity_main)
    LinearLayout activityMain;

    /**
     * Time in epoch milliseconds of the last back press that showed the exit toast. It starts at
     * 0, so the first press always counts as the first of a pair.
     */
    private long mExitTime;
    /**
     * These fragments are created with the activity and handed to MainAdapter.
     * FragmentPagerAdapter calls getItem only for positions whose fragment the FragmentManager
     * does not already hold, so after a restore the restored fragments are shown instead of these.
     */
    HomeMainFragment homefragment = new HomeMainFragment();
    MeFragment mefragment = new MeFragment();
    HomeIntelliKeeperFragment gjfragment = new HomeIntelliKeeperFragment();
    HostingCommunityFragment dzfragment = new HostingCommunityFragment();
    ProductServFragment cpfragment = new ProductServFragment();
    static final int NUM_ITEMS = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //添加activity进入管理器
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_main);
        // Fills viewPager, tabRadio and activityMain from the layout just set. initBottomNavig
        // dereferences them on the next lines, so this order is required.
        ButterKnife.inject(this);
        initData();
        initBottomNavig();
        loginPresenter=new LoginPresenter(this);
        // Only a cached user is checked. With no cached user the user field stays null and
        // offLine() is not called. A cached user whose id is 0 triggers offLine().
        if(MyApplication.user!=null){
            user = MyApplication.user;
            if(user.getId()==0){
                offLine();
            }
        }
    }

    LoginPresenter loginPresenter;
    UserModel user;

    /**
     * Every LoginView callback below has an empty body, so any result the presenter delivers to
     * this activity has no effect here.
     */
    @Override
    public void loginSucc(UserModel model) {

    }

    @Override
    public void loginFail(String message) {

    }

    @Override
    public void RegisterSucc(UserModel model) {

    }

    @Override
    public void WxloginFail(String message) {

    }

    @Override
    public void updatePassSuccess(String message) {

    }

    @Override
    public void findFail(String message) {

    }

    @Override
    public void getVersion(VersionEntity version) {

    }

    @Override
    public void getStatus(int status) {
    }

    @Override
    public void getXieyi(ArticleData entity) {

    }

    @Override
    public void getUserInfo(UserModel model) {

    }

    @Override
    public void getDetails(Object o) {

    }

    @Override
    public void getIdentify(List<CommCode> codes) {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void backAction(Object info) {

    }

    @Override
    public void bindSuccess(Integer info) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void closeProgress() {

    }

    /**
     * Serves the five fragment fields by position in the order home, gj, dz, cp, me. This order
     * must match the tab labels and icons in initBottomNavig, because the tab position is used
     * directly as the page index.
     */
    private class MainAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MainAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(homefragment);
            fragments.add(gjfragment);
            fragments.add(dzfragment);
            fragments.add(cpfragment);
            fragments.add(mefragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void initBottomNavig() {
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // Keeps up to three pages on each side of the current one alive. With five pages, page 0
        // keeps pages 1 to 3, while page 4 may be torn down.
        viewPager.setOffscreenPageLimit(3);//缓存的view
        // Five labels, one per page, in the same order as the icon selectors and the adapter's
        // fragments.
        String[] tabTexts = new String[]{
                "首页",  "智能管家", "吊装社区","产品服务",  "个人中心"};
        tabRadio.setTabTexts(tabTexts, R.drawable.selector_tab_text_color_sy,
                new int[]{
                        R.drawable.selector_tab_home,
                        R.drawable.selector_tab_gj,
                        R.drawable.selector_tab_dz,
                        R.drawable.selector_tab_cp,
                        R.drawable.selector_tab_me});
        // Maps the tab position straight to the pager page, so tapping position 3 shows
        // cpfragment. A position outside 0 to 4 falls through the switch and changes nothing.
        tabRadio.setTabSelectedListener(new TabRadioView.TabSelectedListener() {
            @Override
            public void tabSelect(int position) {
                switch (position) {
                    case 0: {
                        viewPager.setCurrentItem(0);
                        break;
                    }
                    case 1: {
                        viewPager.setCurrentItem(1);
                        break;
                    }
                    case 2: {
                        viewPager.setCurrentItem(2);
                        break;
                    }
                    case 3: {
                        viewPager.setCurrentItem(3);
                        break;
                    }
                    case 4: {
                        viewPager.setCurrentItem(4);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same label, so the statistics service can
        // measure time spent on this screen.
        StatService.onPageStart(HomeMianActivity.this, "首页");//首页
    }

    protected void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键，两秒内再按一次退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With mExitTime at 0 the difference exceeds 2000 ms, so the toast shows and the time
            // is stored. A second press 1500 ms later takes the else branch.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finishAllActivity();
            }
            // Back is consumed in both branches, so the default handling never finishes this
            // activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(HomeMianActivity.this, "首页");
    }

}
