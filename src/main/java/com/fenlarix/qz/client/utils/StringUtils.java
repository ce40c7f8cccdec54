/*
 * Static helpers: regex format checks for email, ID card, mobile and landline numbers, reading a
 * text asset into one string, and parsing a JSON string into province beans. It also formats
 * doubles with bounded decimals and no trailing zeros. The methods share no state.
 */
package com.fenlarix.qz.client.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.fenlarix.qz.client.home.entity.CityBean;
import com.fenlarix.qz.client.home.entity.DistrictBean;
import com.fenlarix.qz.client.home.entity.ProvinceBean;
import com.zaltemex.tools.JSONUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 功能描述：String的常用方法
 */
public class StringUtils {
    /**
     * 验证邮箱格式
     */
    public static boolean checkEmail(String email) {
        String regex = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        return Pattern.matches(regex, email);
    }

    /**
     * 验证身份证号码
     */
    public static boolean checkIdCard(String idCard) {
        // Pattern.matches needs the whole string to match: eighteen characters, a non-zero first
        // digit, sixteen digits, then one letter or digit.
        String regex = "[1-9]\\d{16}[a-zA-Z0-9]{1}";
        return Pattern.matches(regex, idCard);
    }

    /**
     * 验证手机号码
     */
    public static boolean checkMobile(String mobileNumber) {
        boolean flag = false;
        if (mobileNumber == null || "".equals(mobileNumber)) {
            return false;
        }

        // Allows an optional plus-and-digits prefix, then an eleven-digit number starting with 1
        // whose second digit is 3 to 9.
        String regex = "(\\+\\d+)?1[3456789]\\d{9}$";
        flag = Pattern.matches(regex, mobileNumber);

        return flag;
    }

    /**
     * 验证固定电话
     */
    public static boolean checkPhone(String phone) {
        // Three-digit area codes take an eight-digit number, and four-digit ones take seven or
        // eight digits, each with an optional extension of up to four digits; "010-12345678" fits
        // the first branch.
        String regex = "^(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)$";
        return Pattern.matches(regex, phone);
    }

    /**
     * 读取本地assets中的Json文件内容
     * @param context 上下文
     * @param fileName Json的资产名字
     * @return 文件内容，读取失败时为已读取的部分
     */
    public static String getJson(Context context, String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // The reader, and with it the asset's stream, is closed however the reading ends.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without their line breaks; on an IOException, whatever was read
                // so far is returned.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 解析Json的字符窜获取地址信息
     * @param data Json的字符窜
     * @return 省份列表，解析失败时为空列表
     */
    public static ArrayList<ProvinceBean>parseData(String data){

        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONUtil jsonUtil = new JSONUtil(data);
            // Provinces are read from the "data" key, with city and district as the nested types;
            // an exception thrown while parsing leaves the returned list empty.
            List<ProvinceBean> list = jsonUtil.getList(ProvinceBean.class,
                    "data", new Class[]{CityBean.class, DistrictBean.class});
            if(list != null && list.size()>0){
                for (int i = 0; i< list.size();i++){
                    detail.add(list.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * double 按条件(小数点位数)四舍五入转为字符串
     * @param value double值
     * @param digitNumber 保留小数点个数
     * @return 去掉末尾多余0的字符串
     */
    public static String double2String(double value,int digitNumber){
        NumberFormat nf =  NumberFormat.getNumberInstance();
        // Rounding uses the formatter's default half-even mode, so 0.125 with two digits gives
        // "0.12"; grouping is off, so large values carry no separators.
        nf.setMaximumFractionDigits(digitNumber);
        nf.setGroupingUsed(false);
        String numStr = nf.format(value);
        if (numStr.contains(".")){
            //去掉后面多余的无用的0
            String pre = numStr.split("\\.")[0];
            String then = numStr.split("\\.")[1];
            int thenIndex = then.length();
            // Scans the fraction from its last digit leftwards and cuts after the first non-zero
            // one, so "1.200" gives "1.2"; an all-zero fraction returns the integer part alone.
            for (int u = thenIndex; u>0; u--){
                String xNum = then.substring(u-1,u);
                if (!xNum.equals("0")){
                    return pre + "." +then.substring(0,u);
                }
            }
            return pre;
        }
        return numStr;
    }

    /***
     *
     * 解决处理返回错误的信息
     * @param value double值，可为null
     * @param digitNumber 保留小数点个数
     * @param errorStr value为null时返回的字符串
     * @return 转换后的字符串
     */
    public static String double2String(Double value,int digitNumber,String errorStr){
        // A null value yields errorStr unchanged instead of being formatted.
        if(value==null){
            return errorStr;
        }
        return double2String(value.doubleValue(),digitNumber);
    }

}
