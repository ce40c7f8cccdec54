/*
 * Binds the five views of an electric-fence list row to the matching fields of
 * ElectFenceListAdapter.ViewHolder, and clears them again. Each view is looked up by its R.id in
 * the given source.
 */
package com.fenlarix.qz.client.intellikeeper.adapter;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class ElectFenceListAdapter$ViewHolder$$ViewInjector<T extends ElectFenceListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the row layout lacks the id. castView then casts the found
        // view to the field's declared type, TextView or ImageView.
        target.fenceName = finder.castView(finder.findRequiredView(source, R.id.fenceName, "field 'fenceName'"), R.id.fenceName, "field 'fenceName'");
        target.deleteIcon = finder.castView(finder.findRequiredView(source, R.id.deleteIcon, "field 'deleteIcon'"), R.id.deleteIcon, "field 'deleteIcon'");
        target.devicevin = finder.castView(finder.findRequiredView(source, R.id.devicevin, "field 'devicevin'"), R.id.devicevin, "field 'devicevin'");
        target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
        target.fencelength = finder.castView(finder.findRequiredView(source, R.id.fencelength, "field 'fencelength'"), R.id.fencelength, "field 'fencelength'");
    }

    /**
     * Nulls every bound field so the holder no longer refers to the row's views.
     */
    @Override public void reset(T target) {
        target.fenceName = null;
        target.deleteIcon = null;
        target.devicevin = null;
        target.address = null;
        target.fencelength = null;
    }
}
