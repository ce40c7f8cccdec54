/*
 * Shows a province, city and district picker filled from the bundled province2.json asset. init
 * shows a progress dialog and parses the file on a worker thread into three index-aligned lists.
 * On success it messages a Handler, which dismisses the dialog, builds the picker with one, two or
 * three wheels according to num, preselects the located district and shows it. When the user
 * confirms a choice, the chosen beans are stored in fields and passed to the registered listener.
 * num is read only when the picker is built, so setOptionNum must be called before the load
 * completes.
 */
package com.fenlarix.qz.client.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenlarix.qz.client.home.entity.CityBean;
import com.fenlarix.qz.client.home.entity.ProvinceBean;
import com.fenlarix.qz.client.utils.StringUtils;
import com.jruilibrary.form.layout.view.MyOptionsPickerView;
import com.jruilibrary.widget.MyProgressDialog;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;

public class AddressPicker {
    CityBean cityBean;
    CityBean districtBean;
    ProvinceBean provinceBean;
    MyOptionsPickerView myOptionsPickerView;
    /**
     * Wheel count: 1 shows provinces only, 2 adds cities, and any other value shows all three
     * levels.
     */
    private int num = 3;
    OnOptionsSelectListener onOptionsSelectListener;
    Context context;

    public AddressPicker(Context context) {
        this.context = context;
    }

    /**
     * The progress dialog is dismissed once the load ends, whether or not it found any data.
     */
    public void init() {
        // Parsing runs off the UI thread; the dialog stays up until the success message or the
        // empty-data branch dismisses it.
        MyProgressDialog.show(context, "", false);
        newThreadToInitSSQ();
    }

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * 子线程初始化SSQ选择器
     */
    private void newThreadToInitSSQ() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();

    }

    /**
     * 初始化省市区JSON数据
     */
    private void initJsonData() {

        // Reads the asset and parses it into provinces; a null or empty result takes the else
        // branch, and no picker is built.
        String JsonData = StringUtils.getJson(context, "province2.json");
        ArrayList<ProvinceBean> options1Bean = StringUtils.parseData(JsonData);

        if (options1Bean != null && options1Bean.size() != 0) {
            // Each province must have a non-null children list, since getChildren().size() is
            // called on it without a check.
            options1Items = options1Bean;
            //*/ 添加二级
            for (int i = 0; i < options1Bean.size(); i++) {
                ArrayList<CityBean> options2Items_01 = new ArrayList<>();//省份所有的二级城市
                ArrayList<ArrayList<CityBean>> options3Items_01 = new ArrayList<>();//省份所有的三级地区

                for (int c = 0; c < options1Bean.get(i).getChildren().size(); c++) {
                    options2Items_01.add(options1Bean.get(i).getChildren().get(c));
                    //*/ 添加三级
                    ArrayList<CityBean> options3Items_02 = new ArrayList<>();//城市的所有三级地区
                    //判断是否有三级
                    if (options1Bean.get(i).getChildren().get(c) == null) {
                        // A null city still gets one placeholder district, which keeps
                        // options3Items the same shape as options2Items: a province with cities [A
                        // with 3 districts, null] yields [[a1, a2, a3], [placeholder]].
                        options3Items_02.add(new CityBean(0, ""));
                    } else {
                        for (int d = 0; d < options1Bean.get(i).getChildren().get(c).getChildren().size(); d++) {
                            options3Items_02.add(options1Bean.get(i).getChildren().get(c).getChildren().get(d));
                        }
                    }
                    // One district list is appended per city, so options3Items.get(p).get(c)
                    // always belongs to options2Items.get(p).get(c).
                    options3Items_01.add(options3Items_02);
                }
                // Appended once per province, in order, so index p here lines up with
                // options1Items.get(p).
                options2Items.add(options2Items_01);
                options3Items.add(options3Items_01);

            }
            // Success is signalled as a message, so the picker is built on the Handler's thread
            // rather than the worker thread.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            // The dialog is dismissed and the toast shown on the main thread
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    MyProgressDialog.dismiss();
                    Toast.makeText(context, "暂无相关数据", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * myOptionsPickerView is assigned only in ShowPickerView, so isShowing and dismiss need a
     * successful load first; before that the field is null.
     */
    public boolean isShowing() {
        return myOptionsPickerView.isShowing();
    }

    public void setOptionNum(int num) {
        this.num = num;
    }

    public void dismiss() {
        myOptionsPickerView.dismiss();
    }

    /**
     * The Handler is created without an explicit Looper, so it binds to the thread that constructs
     * AddressPicker; construct this object on the main thread so the dialog and picker calls run
     * there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    MyProgressDialog.dismiss();
                    ShowPickerView();
                    break;
                case MSG_LOAD_FAILED:
                    Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * Three parallel lists: provinces, cities per province, and districts per city per province,
     * indexed by the picker's wheel positions.
     */
    ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<CityBean>>> options3Items = new ArrayList<>();

    /**
     * 根据num显示Picker数目
     */
    private void ShowPickerView() {
        // A new picker view is created on each successful load.
        myOptionsPickerView = new MyOptionsPickerView(context);
        //三级联动效果
        switch (num) {
            case 1:
                myOptionsPickerView.setPicker(options1Items);
                break;
            case 2:
                myOptionsPickerView.setPicker(options1Items, options2Items, true);
                break;
            default:
                myOptionsPickerView.setPicker(options1Items, options2Items, options3Items, true);
                break;
        }
        myOptionsPickerView.setTitle("城市选择");
        // Turns off wrap-around scrolling on all three wheels.
        myOptionsPickerView.setCyclic(false, false, false);
        // The inner listener maps wheel positions back to beans before calling the user's
        // callback.
        myOptionsPickerView.setOnoptionsSelectListener(listener);
        //设置默认选中的三级项目
        initDefaltOption(myOptionsPickerView);
        // Default positions are applied before show(), so the picker opens on them.
        myOptionsPickerView.show();
    }

    /**
     * 按定位到的区县设置默认选中项，未找到时选中第一项
     */
    private void initDefaltOption(MyOptionsPickerView mMyOptions) {
        // All three indices default to 0, which is also the result when the located county is
        // null, empty or not found.
        int selectProvince = 0, selectCity = 0, selectDistrict = 0;
        String area = MyLocationListenner.newInstance().county;
        if (area != null && area.length() > 0) {
            Boolean flag = false;
            // This is a linear search in province, city, district order. The first district whose
            // text equals the county wins, and flag makes each loop break in turn, so p, c and d
            // keep the match. Example: a match at the third district of the second city of the
            // fifth province gives (4, 1, 2).
            for (int p = 0; p < options3Items.size(); p++) {
                ArrayList<ArrayList<CityBean>> cityBeansArray = options3Items.get(p);
                for (int c = 0; c < cityBeansArray.size(); c++) {
                    ArrayList<CityBean> cityBeans = cityBeansArray.get(c);
                    for (int d = 0; d < cityBeans.size(); d++) {
                        CityBean districtName = cityBeans.get(d);
                        if (area.equals(districtName.getText())) {
                            flag = true;
                        }

                        if (flag) {
                            selectDistrict = d;
                            break;
                        }
                    }
                    if (flag) {
                        selectCity = c;
                        break;
                    }

                }
                if (flag) {
                    selectProvince = p;
                    break;
                }

            }
            if (!flag) {
                selectDistrict = 0;
                selectCity = 0;
                selectProvince = 0;
            }
        }
        // With fewer wheels only the leading indices are used, and they still point at the
        // province and city that contain the located district.
        switch (num) {
            case 1:
                mMyOptions.setSelectOptions(selectProvince);
                break;
            case 2:
                mMyOptions.setSelectOptions(selectProvince, selectCity);
                break;
            default:
                mMyOptions.setSelectOptions(selectProvince, selectCity, selectDistrict);
                break;
        }
    }

    /**
     * The picker's positions are used to index all three lists, whatever the value of num.
     */
    MyOptionsPickerView.OnOptionsSelectListener listener = new MyOptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            //返回的分别是三个级别的选中位置
            provinceBean = options1Items.get(options1);
            cityBean = options2Items.get(options1).get(option2);
            districtBean = options3Items.get(options1).get(option2).get(options3);

            // The selected beans stay in the fields, and the callback runs only if one was
            // registered.
            if (onOptionsSelectListener != null) {
                onOptionsSelectListener.onOptionsSelect(provinceBean, cityBean, districtBean);
            }
        }
    };

    public void setOnOptionsSelectListener(OnOptionsSelectListener onOptionsSelectListener) {
        this.onOptionsSelectListener = onOptionsSelectListener;
    }

    /**
     * When the data had a null city, cityBean can be null and districtBean the empty placeholder.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(ProvinceBean provinceBean, CityBean cityBean, CityBean districtBean);
    }
}
