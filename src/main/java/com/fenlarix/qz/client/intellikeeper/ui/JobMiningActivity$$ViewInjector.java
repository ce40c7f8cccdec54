/*
 * Binds the views of a JobMiningActivity to its fields and click handler, and clears those fields
 * again. inject looks up each id in source, casts the view to the field's declared type and stores
 * it on target. For the search, start, stop, pause and fast-forward buttons it also attaches a
 * listener that forwards the click to target.onClick, where the activity tells the buttons apart
 * by view id. reset nulls every field that inject assigned, so the order of the two calls is
 * inject first, then reset when the views are released.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.qz.client.R;

/**
 * T is bounded by JobMiningActivity so the generated code can write the activity's package-private
 * view fields directly.
 */
public class JobMiningActivity$$ViewInjector<T extends com.fenlarix.qz.client.intellikeeper.ui.JobMiningActivity>
        implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when an id is absent from the layout; the description string passed
     * with it names the field, and for buttons also the method, so the error says which binding
     * failed.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Kept in a local for the click-bound buttons, because the same found view must be both
        // cast into the field and given a listener.
        View view;
        // The nested call finds the view and then casts it in one expression; castView uses the id
        // and description again for its own error if the view has the wrong type.
        target.bar = finder.castView(finder.findRequiredView(source,
                R.id.bar, "field 'bar'"), R.id.bar,
                "field 'bar'");
        target.startTime = finder.castView(finder.findRequiredView(source,
                R.id.startTime, "field 'startTime'"), R.id.startTime,
                "field 'startTime'");
        target.endTime = finder.castView(finder.findRequiredView(source,
                R.id.endTime, "field 'endTime'"), R.id.endTime,
                "field 'endTime'");
        // The button bindings follow one pattern: find once, cast into the field, then attach a
        // listener to that same instance.
        view = finder.findRequiredView(source, R.id.searchBtn,
                "field 'searchBtn' and method 'onClick'");
        target.searchBtn = finder.castView(view, R.id.searchBtn,
                "field 'searchBtn'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // dispatched, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.oilPressureText = finder.castView(finder.findRequiredView(source,
                R.id.oilPressureText, "field 'oilPressureText'"), R.id.oilPressureText,
                "field 'oilPressureText'");
        target.engineTempText = finder.castView(finder.findRequiredView(source,
                R.id.engineTempText, "field 'engineTempText'"), R.id.engineTempText,
                "field 'engineTempText'");
        target.engineSpeedText = finder.castView(finder.findRequiredView(source,
                R.id.engineSpeedText, "field 'engineSpeedText'"), R.id.engineSpeedText,
                "field 'engineSpeedText'");
        target.oilConsumeText = finder.castView(finder.findRequiredView(source,
                R.id.oilConsumeText, "field 'oilConsumeText'"), R.id.oilConsumeText,
                "field 'oilConsumeText'");
        target.weightText = finder.castView(finder.findRequiredView(source,
                R.id.weightText, "field 'weightText'"), R.id.weightText,
                "field 'weightText'");
        target.pensertageText = finder.castView(finder.findRequiredView(source,
                R.id.pensertageText, "field 'pensertageText'"), R.id.pensertageText,
                "field 'pensertageText'");
        target.multiPewerText = finder.castView(finder.findRequiredView(source,
                R.id.multiPewerText, "field 'multiPewerText'"), R.id.multiPewerText,
                "field 'multiPewerText'");
        target.recordTimeText = finder.castView(finder.findRequiredView(source,
                R.id.recordTimeText, "field 'recordTimeText'"), R.id.recordTimeText,
                "field 'recordTimeText'");
        view = finder.findRequiredView(source, R.id.startBtn,
                "field 'startBtn' and method 'onClick'");
        target.startBtn = finder.castView(view, R.id.startBtn,
                "field 'startBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.stopBtn,
                "field 'stopBtn' and method 'onClick'");
        target.stopBtn = finder.castView(view, R.id.stopBtn,
                "field 'stopBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.timeoutBtn,
                "field 'timeoutBtn' and method 'onClick'");
        target.timeoutBtn = finder.castView(view, R.id.timeoutBtn,
                "field 'timeoutBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fastBtn,
                "field 'fastBtn' and method 'onClick'");
        target.fastBtn = finder.castView(view, R.id.fastBtn,
                "field 'fastBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // activity_main maps to the activityMain field: the id and the field name differ, and only
        // the id has to match the layout.
        target.activityMain = finder.castView(finder.findRequiredView(source,
                R.id.activity_main, "field 'activityMain'"), R.id.activity_main,
                "field 'activityMain'");
        target.bcText = finder.castView(finder.findRequiredView(source,
                R.id.bcText, "field 'bcText'"), R.id.bcText,
                "field 'bcText'");
        target.dzText = finder.castView(finder.findRequiredView(source,
                R.id.dzText, "field 'dzText'"), R.id.dzText,
                "field 'dzText'");
        target.jdText = finder.castView(finder.findRequiredView(source,
                R.id.jdText, "field 'jdText'"), R.id.jdText,
                "field 'jdText'");
        target.fdText = finder.castView(finder.findRequiredView(source,
                R.id.fdText, "field 'fdText'"), R.id.fdText,
                "field 'fdText'");
    }

    /**
     * Only the field references are cleared; the listeners set in inject stay attached to the
     * views themselves.
     */
    @Override
    public void reset(T target) {
        target.bar = null;
        target.startTime = null;
        target.endTime = null;
        target.searchBtn = null;
        target.oilPressureText = null;
        target.engineTempText = null;
        target.engineSpeedText = null;
        target.oilConsumeText = null;
        target.weightText = null;
        target.pensertageText = null;
        target.multiPewerText = null;
        target.recordTimeText = null;
        target.startBtn = null;
        target.stopBtn = null;
        target.timeoutBtn = null;
        target.fastBtn = null;
        target.activityMain = null;
        target.bcText = null;
        target.dzText = null;
        target.jdText = null;
        target.fdText = null;
    }
}
