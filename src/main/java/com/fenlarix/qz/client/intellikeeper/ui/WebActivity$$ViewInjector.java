package com.fenlarix.qz.client.intellikeeper.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenlarix.qz.client.R;
import com.jruilibrary.widget.TemplateTitleBar;
import com.jruilibrary.widget.jsbridje.BridgeWebView;

public class WebActivity$$ViewInjector<T extends WebActivity> implements ButterKnife.Injector<T>{

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.castView(finder.findRequiredView(source, R.id.weebView, "field 'weebView'"), R.id.weebView, "field 'weebView'");
        target.weebView = (BridgeWebView) view;
        view = finder.castView(finder.findRequiredView(source, R.id.theForm, "field 'theForm'"), R.id.theForm, "field 'theForm'");
        target.theForm = (LinearLayout) view;
        view = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.bar = (TemplateTitleBar) view;
    }

    @Override public void reset(T target) {
        target.weebView = null;
        target.theForm = null;
        target.bar = null;
    }
}
