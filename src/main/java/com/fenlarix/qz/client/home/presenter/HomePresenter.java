/*
 * Loads home screen data for a HomeView. Each public method shows a progress message, asks
 * HomeBiz.instance() for one kind of data and closes the progress in both callbacks. Only a
 * successful result is passed on to the matching view method.
 */
package com.fenlarix.qz.client.home.presenter;

import com.fenlarix.qz.client.home.biz.HomeBiz;
import com.fenlarix.qz.client.home.entity.HomedataEntity;
import com.fenlarix.qz.client.home.view.HomeView;
import com.fenlarix.qz.client.login.model.HomeMenu;
import com.fenlarix.qz.client.login.model.ImgEntity;
import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class HomePresenter {
    /**
     * Set once in the constructor and used by every callback below.
     */
    private HomeView homeView;
    public  HomePresenter(HomeView homeView){
        this.homeView=homeView;
    }
    public void getImgs() {
        homeView.showProgress("正在查询");
        HomeBiz.instance().mainBanner(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> entity) {
                homeView.closeProgress();
                homeView.getImgs(entity);
            }
            @Override
            public void failed(String msg, int flag) {
                // A failure only closes the progress: the message and flag are dropped and the
                // view gets no other call, the same in all four requests.
                homeView.closeProgress();
            }
        });
    }

    public void getCustomer() {
        homeView.showProgress("正在查询");
        // Returns the same list type as the banner request, but the result goes to getCustomers.
        HomeBiz.instance().mainCustomer(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> entity) {
                homeView.closeProgress();
                homeView.getCustomers(entity);
            }
            @Override
            public void failed(String msg, int flag) {
                homeView.closeProgress();
            }
        });
    }



    public void getDatas(double latitude, double longitude) {
        homeView.showProgress("正在查询");
        // The coordinates are passed to HomeBiz unchanged along with the callback.
        HomeBiz.instance().getDatas(latitude,longitude,new RequestCall<HomedataEntity>() {
            @Override
            public void success(HomedataEntity entity) {
                homeView.closeProgress();
                homeView.getDatas(entity);
            }
            @Override
            public void failed(String msg, int flag) {
                homeView.closeProgress();
            }
        });
    }


    public void getHomeMenu() {
        homeView.showProgress("正在查询");
        HomeBiz.instance().getHomeMenu(new RequestCall<List<HomeMenu>>() {
            @Override
            public void success(List<HomeMenu> entity) {
                homeView.closeProgress();
                homeView.getMunu(entity);
            }
            @Override
            public void failed(String msg, int flag) {
                homeView.closeProgress();
            }
        });
    }
}
