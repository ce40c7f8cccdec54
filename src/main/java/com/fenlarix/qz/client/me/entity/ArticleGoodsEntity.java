package com.fenlarix.qz.client.me.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * The outcome of an action (like, favourite, feedback, device save): a flag and its message.
 * Filled from the server reply by field name, so the fields are named after its JSON keys.
 */
public class ArticleGoodsEntity extends DataSupport implements Serializable {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
