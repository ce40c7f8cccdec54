/*
 * Connects the five TextViews of a repayment row to ReturnMoneyListAdapter.ViewHolder by their
 * R.id values, and disconnects them again.
 */
package com.fenlarix.qz.client.intellikeeper.adapter;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class ReturnMoneyListAdapter$ViewHolder$$ViewInjector<T extends ReturnMoneyListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup goes through findRequiredView, which throws, naming the field, if the row
        // layout lacks that id. castView then converts the found view to the field's TextView
        // type.
        target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.totalprice = finder.castView(finder.findRequiredView(source, R.id.totalprice, "field 'totalprice'"), R.id.totalprice, "field 'totalprice'");
        target.returndate = finder.castView(finder.findRequiredView(source, R.id.returndate, "field 'returndate'"), R.id.returndate, "field 'returndate'");
        target.returnprice = finder.castView(finder.findRequiredView(source, R.id.returnprice, "field 'returnprice'"), R.id.returnprice, "field 'returnprice'");
        target.haveprice = finder.castView(finder.findRequiredView(source, R.id.haveprice, "field 'haveprice'"), R.id.haveprice, "field 'haveprice'");
    }

    /**
     * Nulls every bound field so the holder no longer refers to the row's views.
     */
    @Override public void reset(T target) {
        target.name = null;
        target.totalprice = null;
        target.returndate = null;
        target.returnprice = null;
        target.haveprice = null;
    }
}
