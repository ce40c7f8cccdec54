/*
 * Binds the radio button and the device type, VIN and model text views of a device row to
 * SelectDeviceAdapter.ViewHolder, and reset clears them.
 */
package com.fenlarix.qz.client.intellikeeper.adapter;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;

public class SelectDeviceAdapter$ViewHolder$$ViewInjector<T extends SelectDeviceAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from the inflated row. castView then casts
        // the found view to the field's declared type, here RadioButton.
        target.radioButton = finder.castView(finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'"), R.id.radioButton, "field 'radioButton'");
        target.deviceType = finder.castView(finder.findRequiredView(source, R.id.deviceType, "field 'deviceType'"), R.id.deviceType, "field 'deviceType'");
        target.vin = finder.castView(finder.findRequiredView(source, R.id.vin, "field 'vin'"), R.id.vin, "field 'vin'");
        target.model = finder.castView(finder.findRequiredView(source, R.id.model, "field 'model'"), R.id.model, "field 'model'");
    }

    @Override public void reset(T target) {
        target.radioButton = null;
        target.deviceType = null;
        target.vin = null;
        target.model = null;
    }
}
