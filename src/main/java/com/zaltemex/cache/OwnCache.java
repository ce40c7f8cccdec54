package com.zaltemex.cache;

import android.support.v4.util.LruCache;

import com.zaltemex.application.JrApp;

/**
 * LRU cache shared through JrApp. sizeOf is not overridden here, so maxSize counts entries.
 */
public class OwnCache    extends LruCache {


    /**
     * Sets the size of the cache.
     *
     * @param maxSize The maximum number of entries that should be held in the cache.
     */
    public OwnCache(int maxSize) {
        super(maxSize);
    }

    public static OwnCache getInstance(){
        JrApp jrApp = JrApp.getContext();
        return   jrApp.getOwnCache();
    }

    public   void    putObject(String key,Object val){
          put(key,val);
    }
    public   Object    getObjce(String key){
         return     get(key);
    }
    /**
     * The login page class is stored under "loginPage". If eviction drops that entry, getLoginPage
     * returns null.
     */
    public void     setLoginPage(Class  cls){
         putObject("loginPage",cls);
    }
    public Class    getLoginPage(){
           if(getObjce("loginPage")!=null){
                return (Class)getObjce("loginPage");
           }
           return  null;
    }


}
