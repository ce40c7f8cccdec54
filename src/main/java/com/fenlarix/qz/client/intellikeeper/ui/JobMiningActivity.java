/*
 * Replays a machine's recorded work history for a vin as a timed slideshow of gauge readings. The
 * start and end pickers default to today, and the rows for that range are requested from the
 * presenter at once and again on each search. The list handed to getMachinesHistoryWork becomes
 * historyList and resets playback. A java.util.Timer then ticks on a background thread, sending
 * message 0 to mHandler, whose initText shows row num on the UI thread and advances num. The
 * buttons change the shared flags isPause, isstart, count and num, which the timer task reads
 * between ticks.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlarix.qz.client.MyApplication;
import com.fenlarix.qz.client.R;
import com.fenlarix.qz.client.intellikeeper.entity.AlarmDeviceEntity;
import com.fenlarix.qz.client.intellikeeper.entity.DeviceWorkEntity;
import com.fenlarix.qz.client.intellikeeper.entity.ElectrictFenceEntity;
import com.fenlarix.qz.client.intellikeeper.entity.FenceAlarmEntity;
import com.fenlarix.qz.client.intellikeeper.entity.IntelliKeeperEntity;
import com.fenlarix.qz.client.intellikeeper.entity.ReturnMoneyEntity;
import com.fenlarix.qz.client.intellikeeper.entity.SearchAddr;
import com.fenlarix.qz.client.intellikeeper.entity.WeightDeviceEntity;
import com.fenlarix.qz.client.intellikeeper.presenter.IntelliPresenter;
import com.fenlarix.qz.client.intellikeeper.view.IntelliView;
import com.fenlarix.qz.client.me.entity.ArticleGoodsEntity;
import com.ixsaro.base.activity.BaseActivity;
import com.jruilibrary.form.layout.view.FormTimeView;
import com.jruilibrary.widget.TemplateTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class JobMiningActivity extends BaseActivity implements IntelliView {
	@InjectView(R.id.bar)
	TemplateTitleBar bar;
	@InjectView(R.id.startTime)
	FormTimeView startTime;
	@InjectView(R.id.endTime)
	FormTimeView endTime;
	@InjectView(R.id.searchBtn)
	TextView searchBtn;

	@InjectView(R.id.oilPressureText)
	TextView oilPressureText;
	@InjectView(R.id.engineTempText)
	TextView engineTempText;
	@InjectView(R.id.engineSpeedText)
	TextView engineSpeedText;
	@InjectView(R.id.oilConsumeText)
	TextView oilConsumeText;
	@InjectView(R.id.weightText)
	TextView weightText;
	@InjectView(R.id.pensertageText)
	TextView pensertageText;
	@InjectView(R.id.multiPewerText)
	TextView multiPewerText;
	@InjectView(R.id.recordTimeText)
	TextView recordTimeText;

	@InjectView(R.id.startBtn)
	RadioButton startBtn;
	@InjectView(R.id.stopBtn)
	RadioButton stopBtn;
	@InjectView(R.id.timeoutBtn)
	RadioButton timeoutBtn;
	@InjectView(R.id.fastBtn)
	RadioButton fastBtn;

	/**
	 * Created in onCreate with this view, so history results come back through the IntelliView
	 * callbacks below.
	 */
	IntelliPresenter presenter;
	String vin;
	Timer timer;
	TimerTask task;
	/**
	 * Rows being replayed; stays null until a non-empty result arrives, and the start button and
	 * initText both check for that.
	 */
	List<DeviceWorkEntity> historyList;

	int count = 0;// 播放速度档位：0为每1000毫秒 1为500毫秒 2为250毫秒 3为125毫秒

	/**
	 * Read on the timer thread each tick: while true, ticks still fire but send nothing, so num
	 * stays put until the flag clears.
	 */
	private boolean isPause = false;
	private boolean isStop = false;

	/**
	 * A cancelled Timer or an already scheduled TimerTask cannot be scheduled again, so stopTimer
	 * nulls both and startTimer builds fresh ones.
	 */
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	/**
	 * Created in onCreate on the main thread, so its handleMessage, and with it initText, runs on
	 * the UI thread even though timer ticks come from the Timer's thread.
	 */
	private Handler mHandler = null;

	/**
	 * Index of the next row initText will show; reset to 0 by stop and by a new search.
	 */
	int num = 0;
	/**
	 * Set when a timer is scheduled and cleared by stop or a new result; it keeps start from
	 * scheduling the same task a second time.
	 */
	boolean isstart=false;

	@InjectView(R.id.activity_main)
	LinearLayout activityMain;

	@InjectView(R.id.bcText)
	TextView bcText;
	@InjectView(R.id.dzText)
	TextView dzText;
	@InjectView(R.id.jdText)
	TextView jdText;
	@InjectView(R.id.fdText)
	TextView fdText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_mining_layout);
		ButterKnife.inject(this);
		MyApplication.getInstance().activityList.add(this);
		presenter = new IntelliPresenter(this);
		vin = getIntent().getStringExtra("vin");

		// Adding zero days leaves the calendar on today, so for a day formatted as 2024-05-01 the
		// range becomes 2024-05-01 00:00:00 to 2024-05-01 23:59:00.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, 0);
		Date date = calendar.getTime();
		SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
		System.out.println(curFormater.format(date));
		startTime.setText(curFormater.format(date) + " 00:00:00");
		endTime.setText(curFormater.format(date) + " 23:59:00");

		// The first query runs as soon as the screen opens, before the user touches the pickers.
		presenter.getHistoryWork(vin, startTime.getTimeString(),
				endTime.getTimeString());

		task = new TimerTask() {
			@Override
			public void run() {

				do {
					for (DeviceWorkEntity data : historyList) {
						oilPressureText.setText(data.getOilPressure() + "kPa");
						engineTempText.setText(data.getCurrentWaterTemp()
								+ "C");
						engineSpeedText
								.setText(data.getRotateSpeed() + "RPM");

						oilConsumeText.setText(data.getCurrentOilConsumption()
								+ "L/Km");

						weightText.setText(data.getMaxLoadingWeight() + "T");

						multiPewerText.setText(data.getTorquePercentage() + "%");

						pensertageText.setText(data.getRatio() + "%");

						recordTimeText.setText(data.getGpsTime());

					}
				} while (isPause == true);

			}
		};

		// Only message 0 is acted on; that is the id sent by the timer tasks through sendMessage.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					initText();
				}
			}
		};
	}

	/**
	 * Shows the row at num and then advances num by one, so each tick moves playback forward a
	 * single record; for a 3-row list, ticks show rows 0, 1, 2 and from then on do nothing while
	 * the timer keeps running.
	 */
	public void initText() {

		if (historyList != null && num < historyList.size()) {
			oilPressureText.setText(historyList.get(num).getOilPressure()
					+ "kPa");
			engineTempText.setText(historyList.get(num).getCurrentWaterTemp()
					+ "℃");
			engineSpeedText.setText(historyList.get(num).getRotateSpeed()
					+ "RPM");

			oilConsumeText.setText(historyList.get(num)
					.getCurrentOilConsumption() + "L/Km");

			weightText.setText(historyList.get(num).getMaxLoadingWeight() + "T");

			multiPewerText.setText(historyList.get(num).getTorquePercentage()
					+ "%");

			pensertageText.setText(historyList.get(num).getRatio() + "%");

			recordTimeText.setText(historyList.get(num).getGpsTime());
			// The four crane readings are only rewritten when present, so a null value leaves the
			// previous row's text on screen.
			if (historyList.get(num).getAmplitude() != null) {
				fdText.setText("幅度：" + historyList.get(num).getAmplitude() + "(" + "M" + ")");
			}
			if (historyList.get(num).getAngle() != null) {
				jdText.setText("角度：" + historyList.get(num).getAngle() + "(" + "°" + ")");
			}
			if (historyList.get(num).getArmLength() != null) {
				bcText.setText("臂长：" + historyList.get(num).getArmLength() + "(" + "M" + ")");
			}
			if (historyList.get(num).getRealLoadingWeight() != null) {
				dzText.setText("吊重：" + historyList.get(num).getRealLoadingWeight() + "(" + "T" + ")");
			}
			num++;
		}

	}

	/**
	 * Receives a history query result: any running playback is stopped and num and count are reset
	 * to 0 before the new list is shown.
	 */
	@Override
	public void getMachinesHistoryWork(List<DeviceWorkEntity> list) {

		isStop = true;
		isPause = false;
		isstart=false;
		stopTimer();
		num = 0;
		count = 0;

		// A null or empty list falls through to the alert branch, which blanks every gauge to its
		// bare unit text.
		if (list != null && list.size() > 0) {
			historyList = list;
			showMessage("共查出" + list.size() + "条记录");
			oilPressureText.setText(list.get(0).getOilPressure() + "kPa");
			engineTempText.setText(list.get(0).getCurrentWaterTemp() + "C");
			engineSpeedText.setText(list.get(0).getRotateSpeed() + "RPM");

			oilConsumeText
					.setText(list.get(0).getCurrentOilConsumption() + "L/Km");

			weightText.setText(list.get(0).getMaxLoadingWeight() + "T");

			multiPewerText.setText(list.get(0).getTorquePercentage() + "%");

			pensertageText.setText(list.get(0).getRatio() + "%");

			recordTimeText.setText(list.get(0).getGpsTime());
			// num was just set to 0, so these lines also read the first row, matching the labels
			// above.
			if (historyList.get(num).getAmplitude() != null) {
				fdText.setText("幅度：" + historyList.get(num).getAmplitude() + "(" + "M" + ")");
			}
			if (historyList.get(num).getAngle() != null) {
				jdText.setText("角度：" + historyList.get(num).getAngle() + "(" + "°" + ")");
			}
			if (historyList.get(num).getArmLength() != null) {
				bcText.setText("臂长：" + historyList.get(num).getArmLength() + "(" + "M" + ")");
			}
			if (historyList.get(num).getRealLoadingWeight() != null) {
				dzText.setText("吊重：" + historyList.get(num).getRealLoadingWeight() + "(" + "T" + ")");
			}

			// After showing the first row, playback starts automatically at the 1000 ms speed and
			// the start button is shown checked.
			if (historyList != null && historyList.size() > 0) {
				if (isPause == true) {
					isPause = false;
				} else {
					if (!isstart) {
						startTimer(count);
						startBtn.setChecked(true);
					}
				}

			}
		} else {
			showAlertDialog("温馨提示", "该期间内未查询到信息，请重新选择", "确定", null,
					null, null);
			oilPressureText.setText("0kPa");
			engineTempText.setText("C");
			engineSpeedText.setText("RPM");

			oilConsumeText.setText("L/Km");

			weightText.setText("T");

			multiPewerText.setText("%");

			pensertageText.setText("%");

			recordTimeText.setText("");
			fdText.setText("幅度：" + "(" + "M" + ")");
			jdText.setText("角度：" + "(" + "°" + ")");
			bcText.setText("臂长：" + "(" + "M" + ")");
			dzText.setText("吊重：" + "(" + "T" + ")");

		}
	}

	@Override
	public void setShare() {

	}

	@Override
	public void deleteShare() {

	}

	@Override
	public void getMachinesList(List<IntelliKeeperEntity> list) {

	}

	@Override
	public void getMachinesAlarm(List<AlarmDeviceEntity> list) {

	}

	@Override
	public void getMachineInfo(IntelliKeeperEntity entity) {

	}

	@Override
	public void getSelectMachinesList(List<IntelliKeeperEntity> list) {

	}

	@Override
	public void getLatLng(SearchAddr info) {

	}

	@Override
	public void getElectFence(List<ElectrictFenceEntity> list) {

	}

	@Override
	public void getFenceAlarm(List<FenceAlarmEntity> list) {

	}

	@Override
	public void getElectFenceDetail(ElectrictFenceEntity entity) {

	}

	@Override
	public void getFenceAlarmDetail(FenceAlarmEntity entity) {

	}

	@Override
	public void getWeightAlarm(List<WeightDeviceEntity> list) {

	}

	private boolean isAvilible(Context context, String packageName) {
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
		// 从pinfo中将包名字逐一取出，压入pName list中
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				pName.add(pinfo.get(i).packageName);
			}
		}
		return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
	}

	@Override
	public void getReturnMoney(List<ReturnMoneyEntity> list) {

	}

	@Override
	public void subMachineSuc(ArticleGoodsEntity articleGoodsEntity) {

	}

	/**
	 * The five bound buttons share this handler and are told apart by view id.
	 */
	@OnClick({ R.id.searchBtn, R.id.startBtn, R.id.stopBtn,
			R.id.timeoutBtn, R.id.fastBtn })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.searchBtn:
			presenter.getHistoryWork(vin, startTime.getTimeString(),
					endTime.getTimeString());
			break;
		case R.id.startBtn:
			// If paused, start only clears the pause; otherwise it schedules a timer unless one is
			// already running.
			if (historyList != null && historyList.size() > 0) {

				if (isPause == true) {
					isPause = false;
				} else {
					if (!isstart)
						startTimer(count);

				}

			}
			break;
		// Stop resets position and speed without redrawing, so the last shown row stays on screen
		// and the next start replays from row 0 at 1000 ms.
		case R.id.stopBtn:// 停止
			isStop = true;
			isPause = false;
			isstart=false;
			stopTimer();
			num = 0;
			count = 0;
			break;
		case R.id.timeoutBtn:
			// Pause toggles the flag only; the timer is not cancelled.
			isPause = !isPause;

			break;
		case R.id.fastBtn:
			// count steps 0 to 3; each step cancels the timer and schedules a new one at the
			// shorter period, which also sets isstart, so fast-forward starts ticking from num
			// even after a stop.
			if (count < 3) {
				count++;
				showMessage("速度×" + count);
				stopTimer();
				startTimer(count);
			} else {
				showMessage("速度已最大");
			}

			break;
		}
	}

	/**
	 * Maps speed to both the first delay and the period: 0 gives 1000 ms, 1 gives 500 ms, 2 gives
	 * 250 ms, 3 gives 125 ms, so at speed 2 about four rows are shown per second.
	 */
	private void startTimer(final int speed) {

		if (null == mTimer) {
			mTimer = new Timer();
		}

		// The task only checks isPause and posts message 0; all view updates happen later on the
		// main thread.
		if (null == mTimerTask) {
			mTimerTask = new TimerTask() {
				@Override
				public void run() {
					if (!isPause) {
						sendMessage(0);
					}

				}
			};
		}

		if (mTimer != null && mTimerTask != null) {

			if (speed == 0) {
				mTimer.schedule(mTimerTask, 1000, 1000);
			} else if (speed == 1) {
				mTimer.schedule(mTimerTask, 500, 500);
			} else if (speed == 2) {
				mTimer.schedule(mTimerTask, 250, 250);
			} else if (speed == 3) {
				mTimer.schedule(mTimerTask, 125, 125);
			}
			// Set whenever both objects exist, even if speed is outside 0 to 3 and nothing was
			// scheduled.
			isstart=true;
		}
	}

	/**
	 * Only speed 0 schedules anything here: a 1000 ms delay and 500 ms period, with the task
	 * sleeping 500 ms after each message.
	 */
	private void startTimerspeed1(final int speed) {

		if (null == mTimer) {
			mTimer = new Timer();
		}

		if (null == mTimerTask) {
			mTimerTask = new TimerTask() {
				@Override
				public void run() {
					try {
						if (!isPause) {
							sendMessage(0);
							Thread.sleep(500);
						}

					} catch (InterruptedException e) {

					}

				}
			};
		}

		if (mTimer != null && mTimerTask != null) {

			if (speed == 0) {
				mTimer.schedule(mTimerTask, 1000, 500);
			}
			isstart=true;
		}
	}

	/**
	 * Cancels and drops both the Timer and its task so startTimer can create new ones; calling it
	 * with nothing running is a no-op.
	 */
	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	/**
	 * Message.obtain attaches mHandler as the target, so the message is delivered to handleMessage
	 * on the handler's thread.
	 */
	public void sendMessage(int id) {
		if (mHandler != null) {
			Message message = Message.obtain(mHandler, id);
			mHandler.sendMessage(message);
		}
	}

	/**
	 * onPageStart here and onPageEnd in onPause use the same page name so the statistics service
	 * can pair them.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(JobMiningActivity.this, "作业工矿");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(JobMiningActivity.this, "作业工矿");
	}

	/**
	 * Stops the timer first so its thread stops posting to the handler once the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		stopTimer();
		super.onDestroy();
	}
}
