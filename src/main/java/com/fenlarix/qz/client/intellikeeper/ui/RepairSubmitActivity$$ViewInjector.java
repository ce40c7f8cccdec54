/*
 * Binds the views of the repair submission screen onto the activity's fields and wires up its
 * click handlers. inject looks up each view by id in source, casts it to the field's type and
 * assigns it to target. Five of these views (sub, devicevin, addVideoBtn, deletebtn, selectAddr)
 * also get a debounced listener that passes the clicked view to target.onClick(View), where a
 * switch on the id picks the action. reset clears every field that inject assigns. inject must run
 * after the layout is set, because every lookup is required.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;
import com.ixsaro.fileupload.uploadimage.UploadImageViewOld;
import com.jruilibrary.widget.TemplateTitleBar;

public class RepairSubmitActivity$$ViewInjector<T extends RepairSubmitActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is not found in source.
        // castView reports the same description when the view is not of the field's type. A layout
        // that drops or retypes a view therefore fails here, during binding, instead of later as a
        // null field.
        target.bar = finder.<TemplateTitleBar>castView(
                finder.findRequiredView(source, R.id.bar,
                        "field 'bar'"), R.id.bar,
                "field 'bar'");
        target.repairtitle = finder.<EditText>castView(
                finder.findRequiredView(source, R.id.repairtitle,
                        "field 'repairtitle'"), R.id.repairtitle,
                "field 'repairtitle'");
        target.repaircontent = finder.<EditText>castView(
                finder.findRequiredView(source, R.id.repaircontent,
                        "field 'repaircontent'"), R.id.repaircontent,
                "field 'repaircontent'");
        target.upLoadImage = finder.<UploadImageViewOld>castView(
                finder.findRequiredView(source, R.id.upLoadImage,
                        "field 'upLoadImage'"), R.id.upLoadImage,
                "field 'upLoadImage'");
        target.repairaddr = finder.<EditText>castView(
                finder.findRequiredView(source, R.id.repairaddr,
                        "field 'repairaddr'"), R.id.repairaddr,
                "field 'repairaddr'");
        // For click-bound views the looked-up View is kept in a local variable, so the same
        // instance is cast into the field and also given the listener.
        View subView = finder.findRequiredView(source, R.id.sub,
                "field 'sub' and method 'onClick'");
        target.sub = finder.<TextView>castView(subView, R.id.sub,
                "field 'sub'");
        // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
        // thread. This stops a rapid double tap, for example on submit, from running onClick
        // twice.
        subView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.theForm = finder.<LinearLayout>castView(
                finder.findRequiredView(source, R.id.theForm,
                        "field 'theForm'"), R.id.theForm,
                "field 'theForm'");
        View devicevinView = finder.findRequiredView(source, R.id.devicevin,
                "field 'devicevin' and method 'onClick'");
        target.devicevin = finder.<TextView>castView(devicevinView, R.id.devicevin,
                "field 'devicevin'");
        devicevinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.selectDeviceLin = finder.<LinearLayout>castView(
                finder.findRequiredView(source, R.id.selectDeviceLin,
                        "field 'selectDeviceLin'"), R.id.selectDeviceLin,
                "field 'selectDeviceLin'");
        View addVideoBtnView = finder.findRequiredView(source, R.id.addVideoBtn,
                "field 'addVideoBtn' and method 'onClick'");
        target.addVideoBtn = finder.<TextView>castView(addVideoBtnView, R.id.addVideoBtn,
                "field 'addVideoBtn'");
        addVideoBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.filename = finder.<TextView>castView(
                finder.findRequiredView(source, R.id.filename,
                        "field 'filename'"), R.id.filename,
                "field 'filename'");
        View deletebtnView = finder.findRequiredView(source, R.id.deletebtn,
                "field 'deletebtn' and method 'onClick'");
        target.deletebtn = finder.<TextView>castView(deletebtnView, R.id.deletebtn,
                "field 'deletebtn'");
        deletebtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.videoLin = finder.<LinearLayout>castView(
                finder.findRequiredView(source, R.id.videoLin,
                        "field 'videoLin'"), R.id.videoLin,
                "field 'videoLin'");
        target.addVideoLin = finder.<LinearLayout>castView(
                finder.findRequiredView(source, R.id.addVideoLin,
                        "field 'addVideoLin'"), R.id.addVideoLin,
                "field 'addVideoLin'");
        View selectAddrView = finder.findRequiredView(source, R.id.selectAddr,
                "field 'selectAddr', method 'onClick', and method 'onClick'");
        target.selectAddr = finder.<TextView>castView(selectAddrView, R.id.selectAddr,
                "field 'selectAddr'");
        // This listener calls two target methods in order: first onClick(View), which opens the
        // address picker through the switch, then the no-argument onClick, whose body in the
        // activity is empty.
        selectAddrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
                target.onClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Nulls each field that inject assigned, one for one, so after reset the target holds no
        // view references and any later access to them throws NullPointerException.
        target.bar = null;
        target.repairtitle = null;
        target.repaircontent = null;
        target.upLoadImage = null;
        target.repairaddr = null;
        target.sub = null;
        target.theForm = null;
        target.devicevin = null;
        target.selectDeviceLin = null;
        target.addVideoBtn = null;
        target.filename = null;
        target.deletebtn = null;
        target.videoLin = null;
        target.addVideoLin = null;
        target.selectAddr = null;
    }
}
