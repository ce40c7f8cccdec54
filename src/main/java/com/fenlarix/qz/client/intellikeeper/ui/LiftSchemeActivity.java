/*
 * Shows a screen with a title bar and one background image whose height is set to half the screen
 * width. The views are bound through ButterKnife after the layout is set, and the image size is
 * computed in onCreate from the display metrics.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

/**
 * 
 * 描述：吊装方案
 * 
 */
public class LiftSchemeActivity extends BaseActivity {

	@InjectView(R.id.bar)
	TemplateTitleBar bar;
	
	@InjectView(R.id.bgimg)
	ImageView bgimg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liftscheme);
		MyApplication.getInstance().activityList.add(this);
		ButterKnife.inject(this);
		
		// Views must be bound before this, because bgimg is read right away; for a screen 1080 px
		// wide the image becomes full width and 540 px tall.
		WindowManager wm = (WindowManager)  this.getSystemService(Context.WINDOW_SERVICE);  
		DisplayMetrics dm = new DisplayMetrics();  
		wm.getDefaultDisplay().getMetrics(dm);  
		int width = dm.widthPixels;
		ViewGroup.LayoutParams params = bgimg.getLayoutParams();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = (int) (width*0.5);
		bgimg.setLayoutParams(params);
		
	}
}
