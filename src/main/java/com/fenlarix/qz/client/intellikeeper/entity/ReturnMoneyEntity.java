/*
 * Holds an account name, a date string and three long values behind getters and setters. It
 * inherits from DataSupport, implements Serializable and does no arithmetic between the fields.
 */
package com.fenlarix.qz.client.intellikeeper.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

public class ReturnMoneyEntity extends DataSupport implements Serializable {
    private String accountName;
    /**
     * The amounts are whole-number longs defaulting to 0, so the caller must encode any fractional
     * part. Nothing checks that actualAmount stays within billAmount or that values are
     * non-negative.
     */
    private long actualPrice;
    private long actualAmount;
    private String billDate;
    private long billAmount;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public long getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(long actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public long getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(long billAmount) {
        this.billAmount = billAmount;
    }

    public long getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(long actualAmount) {
        this.actualAmount = actualAmount;
    }
}
