/*
 * Runs a battery-cell check screen: it draws a grid of cell views, animates them one at a time,
 * colours each by whether its index is in a low list or an inactive list, and then shows a result
 * dialog and an optional timed "fix" pass. On create it registers ad and tracking listeners with
 * GidStart and starts GidNew. If the file at Var.file exists, it restores the cell count stored
 * under "iosetting"; otherwise it shows the first-run panel. The Start button either writes that
 * file through WriteSdcard or starts mRunnable, which reposts itself through one Handler; after
 * the fix button, mRunFix and TimerCheck walk arrCheck. Both runnables share animIndex, and the
 * check time stored through SaveShare picks the 12-hour branch.
 */
package com.tool.batterychecker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.iview.gidbee.GidNew;
import com.iview.gidbee.GidStart;
import com.iview.gidbee.ads.SmartBanner;
import com.iview.gidbee.helper.BannerAdsListener;
import com.iview.gidbee.helper.CleanLoadListener;
import com.iview.gidbee.helper.GATracker;
import com.iview.gidbee.helper.Notif;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.YoYo.YoYoString;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.tool.asynctask.WriteSdcard;
import com.tool.asynctask.WriteSdcard.CheckFile;
import com.tool.fragment.FragInfo;
import com.tool.fragment.FragSystems;
import com.tool.ultils.CheckCell;
import com.tool.ultils.FileOperations;
import com.tool.ultils.SaveShare;
import com.tool.ultils.Var;
import com.tool.view.CreateView;
import com.tool.view.FlowLayout;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements OnClickListener{

	private RadioGroup rdoGroup;
	private RadioButton rdo1;
	private RadioButton rdo2;
	private RadioButton rdo3;
	private Fragment mFragment;
	private TextView tvTitle;
	private LinearLayout llLoading;
	private FlowLayout flCellMap;
	private Button btnStart;

	/**
	 * Cell views in index order, built by CreateView.initCellMap; the indices held in mCellLow,
	 * mCellInactive and arrCheck are positions in this list.
	 */
	private ArrayList<TextView> arrCellMap;
	private CreateView mCellMap;
	/**
	 * Cell count, read back from the stored setting or drawn by CheckCell.randomCell on first run;
	 * it is the denominator of every ratio in dialogChoose.
	 */
	private int mCell;
	private ArrayList<Integer> mCellLow;
	private ArrayList<Integer> mCellInactive;
	/**
	 * Indices flagged while the check animations end, in that order; an index found in both lists
	 * would be added twice. It is cleared at each Start and read by the fix pass.
	 */
	private ArrayList<Integer> arrCheck;
	private LinearLayout llFirst;

	/**
	 * The two listeners are registered with GidStart before GidNew.start(this) is called; only
	 * OnFinishedListener does anything: it loads a SmartBanner and tracks an app view.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		CleanLoadListener cleanLoadListener = new CleanLoadListener() {

			@Override
			public void OnErrorListener() {
				
			}

			@Override
			public void OnFinishedListener() {
				SmartBanner mSmart = new SmartBanner(MainActivity.this);
				mSmart.loadAds();
			
				GATracker.trackAppView(MainActivity.this);
			}
			
			@Override
			public void OnFinishedExcuteListener() {
				
			}

			@Override
			public void OnResume() {
				
			}
		};
		
		GidStart.setCleanLoadListener(cleanLoadListener);
		
	
		BannerAdsListener bAdsListener = new BannerAdsListener() {

			@Override
			public void OnOpendListener() {
				
			}

			@Override
			public void OnLoadedListener() {
				
			}

			@Override
			public void OnFailedListener(String error) {
				
			}

			@Override
			public void OnDismissListener() {
				
			}

		};
		
		GidStart.setBannerAdsListener(bAdsListener);
		GidNew.start(this);
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Screen width later sizes both dialogs to 85% of it.
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		mCellMap = new CreateView(MainActivity.this);
		arrCheck = new ArrayList<Integer>();
		findViews();
		Var.getFormattedDate(0);
		
		// The presence of this file under external storage decides between restoring the cell map
		// and showing the first-run panel.
		File mFile = new File(Environment.getExternalStorageDirectory().getPath() + Var.file);
		if (mFile.exists()) {
			FileOperations mFo = new FileOperations();
			String tmp = mFo.read("iosetting");
			// Every 'n' is removed from the stored text before parsing, so "12" gives 12;
			// Integer.valueOf throws NumberFormatException if anything non-numeric remains.
			mCell = Integer.valueOf(tmp.replace("n", ""));
			mCellLow = CheckCell.randomLow(mCell);
			// The inactive indices are drawn with the low list passed in, so their choice can
			// depend on which cells are already low.
			mCellInactive = CheckCell.randomInactive(mCell, mCellLow);
			arrCellMap = mCellMap.initCellMap(flCellMap, mCell);
			
		}else{
			// Nothing is built here, so arrCellMap, mCellLow and mCellInactive stay null until
			// Start has written the file.
			llFirst.setVisibility(View.VISIBLE);
		}
		
		rdoGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
				int checkedRadioButtonId = rdoGroup.getCheckedRadioButtonId();
				switch (checkedRadioButtonId) {
				// The first tab removes the current fragment, leaving the activity's own layout
				// visible; mFragment still holds the removed instance.
				case R.id.rdo1:
					if (mFragment != null) {
						FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
						transaction.remove(mFragment).commit();
					}
					break;
				// The second tab both places a FragInfo in frContain and opens InfoActivity on
				// top; the null check passes because the fragment was just created.
				case R.id.rdo2: {
					mFragment = new FragInfo();
					if (mFragment != null) {
						FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
						ft.replace(R.id.frContain, mFragment);
						ft.addToBackStack(null);
						ft.commit();
					}
					Intent mIntent = new Intent(MainActivity.this,InfoActivity.class);
					startActivity(mIntent);	
					break;
				}
				case R.id.rdo3: {
					mFragment = FragSystems.newInstance();
					if (mFragment != null) {
						FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
						ft.replace(R.id.frContain, mFragment);
						ft.addToBackStack(null);
						ft.commit();
					}
					break;
				}
				default:
					break;
				}
			}
		});
	}

	/**
	 * Binds every view the activity uses; it must run after setContentView and before anything
	 * reads llFirst or flCellMap, which is the order onCreate keeps.
	 */
	private void findViews() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		rdoGroup = (RadioGroup) findViewById(R.id.rdoGroup);
		rdo1 = (RadioButton) findViewById(R.id.rdo1);
		rdo2 = (RadioButton) findViewById(R.id.rdo2);
		rdo3 = (RadioButton) findViewById(R.id.rdo3);
	
		flCellMap = (FlowLayout) findViewById(R.id.flCellMap);
		llLoading = (LinearLayout)findViewById(R.id.llLoading);
		llFirst = (LinearLayout)findViewById(R.id.llFirst);
		
		btnStart = (Button)findViewById(R.id.btnStart);
		btnStart.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// Start has two roles: on first run it writes the setup file and builds the map; on later
		// runs it starts the check animation.
		if (v == btnStart) {
			File mFile = new File(Environment.getExternalStorageDirectory().getPath() + Var.file);
			if (!mFile.exists()) {		
				llFirst.setVisibility(View.GONE);
				// WriteSdcard gets the loading panel and calls back through CheckFile; the
				// callback ignores isCheck, draws a new cell count, stores it and builds the map.
				new WriteSdcard(MainActivity.this, llLoading, new CheckFile() {
					
					@Override
					public void isCheck(boolean isCheck) {
						FileOperations mFo = new FileOperations();
						mCell = CheckCell.randomCell();
						// Stored as plain decimal text, which onCreate parses back on the next
						// launch.
						mFo.write("iosetting",""+mCell);
						mCellLow = CheckCell.randomLow(mCell);
						mCellInactive = CheckCell.randomInactive(mCell, mCellLow);
						arrCellMap = mCellMap.initCellMap(flCellMap, mCell);
					}
				}).execute();
				
			}else{			
				// The button stays disabled and reads "Checking" until mRunnable reaches its last
				// step and restores it.
				btnStart.setEnabled(false);
				btnStart.setText("Checking");
				arrCheck.clear();
				// Any pending step is removed and the shared index reset, so the check starts
				// again from cell 0 instead of running two chains.
				if (mRunnable != null) {
					animIndex = 0;
					mHandler.removeCallbacks(mRunnable);
				}
				mHandler.postDelayed(mRunnable, 300);
				
				
			}
		}
		
	}

	/**
	 * Main-thread handler shared by both step runnables and by TimerCheck.
	 */
	Handler mHandler = new Handler();
	/**
	 * Step position shared by mRunnable and mRunFix; each sets it back to 0 when it is started and
	 * when it finishes.
	 */
	int animIndex = 0;
	/**
	 * Each run animates cell animIndex and posts itself 400 ms later; the inner loop only matches
	 * i equal to animIndex. After the last cell it restores the button and picks the dialog: no
	 * stored check time, or one older than 12 hours, gives dialogChoose, and a newer one gives
	 * dialogFix(1). With 5 cells the steps run 300, 700, 1100, 1500 and 1900 ms after the press,
	 * and the dialog follows at about 2300 ms.
	 */
	Runnable mRunnable = new Runnable() {
		
		@Override
		public void run() {
			if (animIndex<arrCellMap.size()) {
				for (int i = 0; i < arrCellMap.size(); i++) {
					if (i == animIndex) {
						setAnimTm(arrCellMap.get(i), Techniques.ZoomIn.ordinal(), 500,i);
						mHandler.postDelayed(this,400);
						break;
					}
					
				}
				animIndex++;
			}else{
				animIndex = 0;
				mHandler.removeCallbacks(this);	
				btnStart.setText("Start");
				btnStart.setEnabled(true);
				//check time
				if (SaveShare.getTimeCheck(MainActivity.this) == 0) {
					 dialogChoose();
				}else{
					// 1000 * 60 * 60 * 12 is 43,200,000 ms, which fits in an int before it is
					// widened for the comparison.
					long tm = System.currentTimeMillis()-SaveShare.getTimeCheck(MainActivity.this);
					if (tm <= 1000 * 60 * 60 * 12) {
						dialogFix(1);
					}else{
						dialogChoose();
					}
				}

			}		
		}
	};
	
	
	/**
	 * Walks arrCheck. Each run starts a 2-second TimerCheck for entry animIndex, and that timer's
	 * onFinish posts this runnable again 600 ms later, so entries are handled one after another.
	 * When all are done it records the fix through SaveShare and shows dialogFix(0); with an empty
	 * arrCheck the first run goes straight to this end.
	 */
	Runnable mRunFix = new Runnable() {
		
		@Override
		public void run() {
			if (animIndex<arrCheck.size()) {
				for (int i = 0; i < arrCheck.size(); i++) {
					if (i == animIndex) {
						// Ticks every 500 ms over 2000 ms, and each tick replays a 700 ms ZoomIn
						// on the flagged cell.
						mTimerCheck = new TimerCheck(2000, 500,i,Techniques.ZoomIn.ordinal(),700).start();
						
						break;
					}
					
				}
				animIndex++;
			}else{
				animIndex = 0;
				mHandler.removeCallbacks(this);	
				btnStart.setText("Start");
				btnStart.setEnabled(true);
				SaveShare.addFix(MainActivity.this, true);
				dialogFix(0);
			}		
		}
	};
	private int index;
	/**
	 * The most recent fix timer, kept so that onDestroy can cancel it.
	 */
	private CountDownTimer mTimerCheck;
	private YoYoString animation;
	/**
	 * Last view passed to either animation method; TimerCheck.onFinish paints it green, which is
	 * then the cell that setAnimCheck just animated.
	 */
	TextView tvAnim;
	
	/**
	 * Shows the cell yellow while it zooms. When the animation ends it sets the colour: green by
	 * default, orange if the index is in mCellLow, red if it is in mCellInactive. Red wins when
	 * the index is in both, because that loop runs second. Each flagged index is added to
	 * arrCheck. number is an ordinal of Techniques.
	 */
	public void setAnimTm(final TextView tvTm, int number, int dur, final int index){
		tvAnim = tvTm;
		tvAnim.setBackgroundColor(Color.parseColor("#fff1ad"));
		this.index = index;
		// Cell 0 is repainted green on every step; on the first step this replaces the yellow just
		// set, because tvTm is then cell 0.
		arrCellMap.get(0).setBackgroundColor(Color.parseColor("#00c257"));	
		animation = YoYo.with(Techniques.values()[number]).duration(dur)
				.interpolate(new AccelerateDecelerateInterpolator())
	    		.withListener(new AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animator) {
						
					}
					@Override
					public void onAnimationRepeat(Animator animator) {
						
					}
					@Override
					public void onAnimationEnd(Animator animator) {
						// The listener reads the arguments, not the fields tvAnim and index, which
						// the next step overwrites before this 500 ms animation ends.
						if (SaveShare.getTimeCheck(MainActivity.this) == 0) {
							arrCellMap.get(0).setBackgroundColor(Color.parseColor("#00c257"));
							tvTm.setBackgroundColor(Color.parseColor("#00c257"));
							for (int i = 0; i < mCellLow.size(); i++) {
								// The list's Integer is unboxed against the int argument, so this
								// compares values, not references.
								if (mCellLow.get(i) == index) {
									arrCheck.add(index);
									tvTm.setBackgroundColor(Color.parseColor("#ffa11b"));
									
								}
							}
							for (int i = 0; i < mCellInactive.size(); i++) {
								if (mCellInactive.get(i) == index) {
									arrCheck.add(index);
									tvTm.setBackgroundColor(Color.parseColor("#e83333"));
									
								}
							}
						}else{
							// Within 12 hours of a stored check time each cell only turns green,
							// so arrCheck stays empty and a later fix pass has nothing to walk.
							long tm = System.currentTimeMillis()-SaveShare.getTimeCheck(MainActivity.this);
							if (tm <= 1000 * 60 * 60 * 12) {
								tvTm.setBackgroundColor(Color.parseColor("#00c257"));
							}else{					
								tvTm.setBackgroundColor(Color.parseColor("#00c257"));
								for (int i = 0; i < mCellLow.size(); i++) {
									if (mCellLow.get(i) == index) {
										arrCheck.add(index);
										tvTm.setBackgroundColor(Color.parseColor("#ffa11b"));
										
									}
								}
								for (int i = 0; i < mCellInactive.size(); i++) {
									if (mCellInactive.get(i) == index) {
										arrCheck.add(index);
										tvTm.setBackgroundColor(Color.parseColor("#e83333"));
										
									}
								}
							}
						}
					}
					@Override
					public void onAnimationCancel(Animator animator) {
						
						if (tvTm.getDrawingCacheBackgroundColor() == Color.parseColor("#fff5c4")) {
							tvTm.setBackgroundColor(Color.parseColor("#00c257"));
						}
					}
				})
	    		.playOn(tvTm);
	}
	
	/**
	 * Plays the given technique on a cell without changing its colour; the listener is empty, so
	 * the caller does any repainting.
	 */
	public void setAnimCheck(TextView tvTm, int number, int dur){
		tvAnim = tvTm;
		
		animation = YoYo.with(Techniques.values()[number]).duration(dur)
				.interpolate(new AccelerateDecelerateInterpolator())
	    		.withListener(new AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animator) {
						
					}
					@Override
					public void onAnimationRepeat(Animator animator) {
						
					}
					@Override
					public void onAnimationEnd(Animator animator) {
						
					}
					@Override
					public void onAnimationCancel(Animator animator) {
						
					}
				})
	    		.playOn(tvTm);
	}
	
	/**
	 * Countdown for one fix entry: pos indexes arrCheck, and that entry names a cell in
	 * arrCellMap. The chain of fix steps only advances when a timer finishes, so cancelling a
	 * timer stops the chain.
	 */
	class TimerCheck extends CountDownTimer{

		private int index;
		private int anim;
		private int dur;
		
		TimerCheck(long millisInFuture, long countDownInterval, int pos, int anim, int dur) {
            super(millisInFuture, countDownInterval);
            index = pos;
            this.anim = anim;
            this.dur = dur;
        }
		
		@Override
		public void onFinish() {
			tvAnim.setBackgroundColor(Color.parseColor("#00c257"));
			mHandler.postDelayed(mRunFix,600);
		}
		
		@Override
		public void onTick(long milliseconds) {
			// arrCheck holds cell indices; for example, with arrCheck [3, 7] and index 1, cell 7
			// is animated.
			setAnimCheck(arrCellMap.get(arrCheck.get(index)), anim, dur);
		}
	}
	
	int height;
	int width;
	/**
	 * Shows counts and percentages of low, inactive and healthy cells. Percentages are truncated
	 * and healthy takes the remainder, so the three add up to 100. With 7 cells, 2 low and 1
	 * inactive, the dialog shows 28%, 14% and 58%. With mCell 0 both ratios are NaN, which casts
	 * to 0, so healthy shows 100%.
	 */
	public void dialogChoose(){
		final Dialog dialog = new Dialog(MainActivity.this);
		// Android requires requestFeature to be called before setContentView, otherwise it throws.
		dialog.getWindow().requestFeature(
				Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_result_layout);
		// Not cancelable, so the dialog closes only through its two buttons.
		dialog.setCancelable(false);
		dialog.getWindow().setLayout(
				(int) (width * 0.85),
				WindowManager.LayoutParams.WRAP_CONTENT);
		Button btnCancel = (Button)dialog.findViewById(R.id.btnCancel);
		Button btnFix = (Button)dialog.findViewById(R.id.btnFix);

		TextView tvDetectLow = (TextView)dialog.findViewById(R.id.tvDetectLow);
		TextView tvDetectInactive = (TextView)dialog.findViewById(R.id.tvDetectInactive);
		TextView tvDetectHealth = (TextView)dialog.findViewById(R.id.tvDetectHealth);
		
		TextView ptLow = (TextView)dialog.findViewById(R.id.ptLow);
		TextView ptInactive = (TextView)dialog.findViewById(R.id.ptInactive);
		TextView ptHealthy = (TextView)dialog.findViewById(R.id.ptHealthy);
		
		tvDetectLow.setText("Low charge ("+mCellLow.size()+"/"+mCell+")");
		tvDetectInactive.setText("Inactive ("+mCellInactive.size()+"/"+mCell+")");
		tvDetectHealth.setText("Healthy ("+(mCell-mCellLow.size()-mCellInactive.size())+"/"+mCell+")");
		
		int cLow = (int)(((float)mCellLow.size()/(float)mCell)*100);
		int cInactive = (int)(((float)mCellInactive.size()/(float)mCell)*100);
		int cHealthy = 100-cLow-cInactive;
		ptLow.setText(cLow+"%");
		ptInactive.setText(cInactive+"%");
		ptHealthy.setText(cHealthy+"%");
		
		btnCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				
			}
		});

		btnFix.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The fix time is stored before the pass starts; both the check result and the
				// next Start then take the 12-hour branch.
				SaveShare.addTimeCheck(MainActivity.this, System.currentTimeMillis());
				dialog.dismiss();
				btnStart.setEnabled(false);
				// Clears any pending fix step and resets the shared index so the pass starts from
				// entry 0.
				if (mRunFix != null) {
					animIndex = 0;
					mHandler.removeCallbacks(mRunFix);
				}
				mHandler.postDelayed(mRunFix, 300);
				
			}
		});
		
		
		// Replaces the default window background with a transparent one, so only the layout's own
		// drawing shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
	}
	
	/**
	 * key 0 reports a finished fix and key 1 a check inside the 12-hour window; any other key
	 * leaves the layout's default text. Unlike dialogChoose, this dialog stays cancelable.
	 */
	public void dialogFix(int key){
		final Dialog dialog = new Dialog(MainActivity.this);
		dialog.getWindow().requestFeature(
				Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_fix_finish);
		dialog.getWindow().setLayout(
				(int) (width * 0.85),
				WindowManager.LayoutParams.WRAP_CONTENT);
		Button btnOke = (Button)dialog.findViewById(R.id.btnOke);
		TextView tvTitleInfo = (TextView)dialog.findViewById(R.id.tvInInfo);
		if (key == 0) {
			tvTitleInfo.setText("Congratulations! All problems were fixed");
		}else if (key == 1) {
			tvTitleInfo.setText("No problems were found");
		}
		
		btnOke.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				
			}
		});
		
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
	}
	
	
	
	/**
	 * Time of the last Back press that showed the toast; a second press within 2000 ms ends
	 * through Notif.showEndNotif.
	 */
	private long backPress = 0;
	@Override
	public void onBackPressed() {
		
		// Until the user has chosen Rate, every Back press shows the rating prompt instead of the
		// double-press check.
		if (!SaveShare.getRateApp(this)) {
			creatDialog();
		}else{
			if (backPress + 2000 > System.currentTimeMillis()) {
				Notif.showEndNotif(MainActivity.this);
			} else {
				Toast.makeText(this, R.string.question_back, Toast.LENGTH_SHORT).show();
				backPress = System.currentTimeMillis();
			}
		}
		
	}
	
	/**
	 * Both buttons end with Notif.showEndNotif; only Rate stores the flag that stops this prompt
	 * and then opens the store listing.
	 */
	public void creatDialog(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
		dialog.setMessage("Rate 5* to support the developer. Thank for rating");
		dialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Notif.showEndNotif(MainActivity.this);
			}
		});
		dialog.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
				SaveShare.addRateApp(MainActivity.this, true);
				Notif.showEndNotif(MainActivity.this);
				
				rateApp();		
			}
		});
		dialog.show();
    }

	/**
	 * Tries the market: scheme first; if no app handles it, ActivityNotFoundException leads to the
	 * web listing for the same package name.
	 */
	public void rateApp() {

		Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ this.getPackageName())));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	// Pending posts and the running fix timer are dropped so that nothing updates views after the
	// activity is destroyed.
	if (mRunnable != null) {
			
			mHandler.removeCallbacks(mRunnable);
		}
		
		if (mRunFix != null) {
			
			mHandler.removeCallbacks(mRunFix);
		}
		if (mTimerCheck != null) {
			mTimerCheck.cancel();
		}
		
	}
	
	
}
