/*
 * Holds one points-rule record: an id, several int fields named after actions, and a limitDays
 * period code, each behind a plain getter and setter with no logic.
 */
package com.fenlarix.qz.client.me.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 积分规则
 */
public class PointRuleEntity extends DataSupport implements Serializable {

    /**
     * id is an ordinary int here, and the setter accepts any value.
     */
    private int id;
    /**
     * These values are stored as set; no code here adds them to a member's points or applies the
     * limitDays period.
     */
    private int feedBack;
    private int register;
    private int post;
    private int signDayAdd;
    private int login;
    private int inviteRegister;
    private int bindVin;
    //积分增加周期：1 每天 2 每周 3每月 4 毕业
    private int limitDays;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(int feedBack) {
        this.feedBack = feedBack;
    }

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public int getLimitDays() {
        return limitDays;
    }

    /**
     * Any int is stored; values outside the 1 to 4 codes in the comment above are not rejected.
     */
    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }

    public int getPost() {
        return post;
    }

    public void setPost(int post) {
        this.post = post;
    }

    public int getSignDayAdd() {
        return signDayAdd;
    }

    public void setSignDayAdd(int signDayAdd) {
        this.signDayAdd = signDayAdd;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public int getInviteRegister() {
        return inviteRegister;
    }

    public void setInviteRegister(int inviteRegister) {
        this.inviteRegister = inviteRegister;
    }

    public int getBindVin() {
        return bindVin;
    }

    public void setBindVin(int bindVin) {
        this.bindVin = bindVin;
    }

}
