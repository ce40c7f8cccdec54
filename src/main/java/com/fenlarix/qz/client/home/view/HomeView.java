/*
 * Callbacks through which home data is pushed to a view: menu entries, two image lists and a home
 * data entity, on top of BaseView's contract.
 */
package com.fenlarix.qz.client.home.view;

import com.fenlarix.qz.client.home.entity.HomedataEntity;
import com.fenlarix.qz.client.login.model.HomeMenu;
import com.fenlarix.qz.client.login.model.ImgEntity;
import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface HomeView extends BaseView {
    void getMunu(List<HomeMenu> data);
    void getImgs(List<ImgEntity> datatwo);
    void getCustomers(List<ImgEntity> datathree);
    void getDatas( HomedataEntity data);

}
