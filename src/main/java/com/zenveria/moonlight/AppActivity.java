/*
 * Shows a ring of 18 moon-phase images for a chosen date and runs a highlight overlay around the
 * ring until it stops on that date's phase. When it stops, a dialog opens with the large phase
 * image and the moon age. One shared Calendar holds the date, and the previous/next buttons,
 * swipes on the dialog image and a date picker all change it. Each change refreshes
 * year/month/day, the date labels, the weekday highlight and the upcoming dates of ages 0, 7, 15
 * and 22, then restarts the overlay. Clouds and stars animate through Runnables that repost
 * themselves on a Handler; onPause stops them and onResume restarts the clouds and stars. A banner
 * ad sits at the bottom of the same layout.
 */
package com.zenveria.moonlight;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.zenveria.moonlight.utils.Images;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Random;

public class AppActivity extends Activity implements OnClickListener {

	/**
	 * Ring views; moon i shows Images.images_small[i + 1], because index 0 of that array is the
	 * overlay image.
	 */
	ImageView[] moons;
	ImageView transparentImageView;

	ImageView cloud_up, cloud_down;

	int starNumber, imageID;
	/**
	 * Counts overlay ticks since the last wheelTransparent call and keeps growing after the
	 * overlay stops, so the dialog check matches only once.
	 */
	private int transpLoc;
	/**
	 * Ring position 0..17 for the next overlay tick, wrapped back to 0 after 17.
	 */
	private int moonLoc;
	public Dialog alertDialog;
	
	TextView text1, text2, text3, text4, dateText1, dateText2, weeks[];
	/**
	 * count_stars is the number of stars currently on screen; it is 0 before the first star run,
	 * so that run's removal loop does nothing.
	 */
	int day, month, year, count_stars, starImage;
	String moonAge;
	Calendar calendar;
	Random rand;// Random number generator

	/**
	 * Duration in milliseconds of the date-label slide animations.
	 */
	final int animTime = 500;

	Handler handler;

	// Declare our Static properties
	private static final int SWIPE_MIN_DISTANCE = 10;
	
	/**
	 * Both swipe limits are in pixels: a horizontal move over 10 steps the date, and a vertical
	 * drift over 100 cancels the swipe.
	 */
	private static final int SWIPE_MAX_OFF_PATH = 100;
	
	private GestureDetector gestureDetector;

	OnTouchListener gestureListener;

	ImageView moonImage;

	TextView moonText;

	// this is a unique identifier!
    private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID"; 
    
     private AdView adView; // the banner
    public static RelativeLayout layout; // the container for the Ad banner

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mainRel = findViewById(R.id.main_rl);
		dm = new DisplayMetrics();
		handler = new Handler();
		rand = new Random();

		cloudListener();
		// dm must be filled here, before createParams and the cloud and star runnables read its
		// width and height.
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		dateText1 = findViewById(R.id.text_date_1);
		dateText2 = findViewById(R.id.text_date_2);
		calendar = Calendar.getInstance();
		// year, month and day must be set before setDateTexts, wheelTransparent and getMoonDates
		// read them.
		updateDate();
		setDateTexts(0);
		buttonListeners();

		// createParams must run first, because displayMoons assigns params_moon[i] to each moon.
		createParams();
		displayMoons();

		// One overlay view is reused; each date change removes it from mainRel before
		// wheelTransparent adds it again.
		transparentImageView = new ImageView(this);

		wheelTransparent();

		textViewListeners();

		getMoonDates();

		// This detector is reached only through gestureListener, which moonDialog attaches to the
		// large moon image.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		dateText2Listener();

		weekdayListener();
		// weekdayListener must fill weeks before setWeekDay uses it.
		setWeekDay();
		
		createAdLayout();

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// On the UI thread these run at once, and each then reposts itself; pairs with the
		// removeCallbacks calls in onPause.
		runOnUiThread(run_up);
		runOnUiThread(run_down);
		runOnUiThread(run_star);

		// Requests a new banner ad on every resume.
		AdMobAdsRequest();

	}

	// create date picker dialog
	public void dateText2Listener() {
		dateText2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
	}

	final int DATE_DIALOG_ID = 111;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DATE_DIALOG_ID:
			// The picker opens on the activity's current year, month and day; month is 0-based, as
			// DatePickerDialog expects.
			dialog = new DatePickerDialog(this, mDateSetListener, year, month,
					day);
			break;
		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int _year, int _monthOfYear,
				int _dayOfMonth) {
			// calendar.set changes only the date fields, so the time of day stays; updateDate then
			// copies the new date into the int fields.
			calendar.set(_year, _monthOfYear, _dayOfMonth);
			updateDate();
			setDateTexts(0);
			// The old overlay chain is stopped and the view removed first, because
			// wheelTransparent adds the view again and adding a view that already has a parent
			// throws IllegalStateException.
			myHandler.removeCallbacks(runnableWheel);
			mainRel.removeView(transparentImageView);
			wheelTransparent();
			getMoonDates();
			setWeekDay();
		}
	};

	RelativeLayout mainRel;
	DisplayMetrics dm;
	RelativeLayout.LayoutParams[] params_moon;
	RelativeLayout.LayoutParams params_down;
	RelativeLayout.LayoutParams params_up;

	// create 18 moons on user interface
	public void displayMoons() {
		moons = new ImageView[18];
		// Views are added in index order, so later moons draw above earlier ones where they
		// overlap.
		for (int i = 0; i < 18; i++) {
			moons[i] = new ImageView(getBaseContext());
			moons[i].setScaleType(ScaleType.CENTER);
			moons[i].setBackgroundResource(Images.images_small[i + 1]);
			mainRel.addView(moons[i]);
			moons[i].setLayoutParams(params_moon[i]);
		}
	}

	// create moon params to place moons in correct location
	public void createParams() {
		// Sizes scale a 480x800 reference layout to the screen; on 720x1280, each moon is
		// 720*50/480 = 75 by 1280*50/800 = 80 pixels.
		int mWidth = dm.widthPixels * 50 / 480;
		int mHeight = dm.heightPixels * 50 / 800;

		params_moon = new RelativeLayout.LayoutParams[18];
		for (int i = 0; i < 18; i++) {
			params_moon[i] = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params_moon[i].width = mWidth;
			params_moon[i].height = mHeight;
		}
		// 1
		params_moon[0].leftMargin = dm.widthPixels * 215 / 480;
		// The margins trace a ring: index 0 at bottom centre, up the left side to index 9 at top
		// centre, then down the right side to index 17. On 720x1280, moon 0 sits at left 322 and
		// top 1048.
		params_moon[0].topMargin = dm.heightPixels * 655 / 800;

		// 2
		params_moon[1].leftMargin = dm.widthPixels * 140 / 480;
		params_moon[1].topMargin = dm.heightPixels * 630 / 800;

		// 3
		params_moon[2].leftMargin = dm.widthPixels * 75 / 480;
		params_moon[2].topMargin = dm.heightPixels * 570 / 800;

		// 4
		params_moon[3].leftMargin = dm.widthPixels * 40 / 480;
		params_moon[3].topMargin = dm.heightPixels * 500 / 800;

		// 5
		params_moon[4].leftMargin = dm.widthPixels * 23 / 480;
		params_moon[4].topMargin = dm.heightPixels * 420 / 800;

		// 6
		params_moon[5].leftMargin = dm.widthPixels * 17 / 480;
		params_moon[5].topMargin = dm.heightPixels * 335 / 800;

		// 7
		params_moon[6].leftMargin = dm.widthPixels * 38 / 480;
		params_moon[6].topMargin = dm.heightPixels * 250 / 800;

		// 8
		params_moon[7].leftMargin = dm.widthPixels * 80 / 480;
		params_moon[7].topMargin = dm.heightPixels * 175 / 800;

		// 9
		params_moon[8].leftMargin = dm.widthPixels * 140 / 480;
		params_moon[8].topMargin = dm.heightPixels * 120 / 800;

		// 10
		params_moon[9].leftMargin = dm.widthPixels * 215 / 480;
		params_moon[9].topMargin = dm.heightPixels * 100 / 800;

		// 11
		params_moon[10].leftMargin = dm.widthPixels * 290 / 480;
		params_moon[10].topMargin = dm.heightPixels * 120 / 800;

		// 12
		params_moon[11].leftMargin = dm.widthPixels * 350 / 480;
		params_moon[11].topMargin = dm.heightPixels * 175 / 800;

		// 13
		params_moon[12].leftMargin = dm.widthPixels * 395 / 480;
		params_moon[12].topMargin = dm.heightPixels * 250 / 800;

		// 14
		params_moon[13].leftMargin = dm.widthPixels * 413 / 480;
		params_moon[13].topMargin = dm.heightPixels * 335 / 800;

		// 15
		params_moon[14].leftMargin = dm.widthPixels * 413 / 480;
		params_moon[14].topMargin = dm.heightPixels * 420 / 800;

		// 16
		params_moon[15].leftMargin = dm.widthPixels * 392 / 480;
		params_moon[15].topMargin = dm.heightPixels * 500 / 800;

		// 17
		params_moon[16].leftMargin = dm.widthPixels * 355 / 480;
		params_moon[16].topMargin = dm.heightPixels * 570 / 800;

		// 18
		params_moon[17].leftMargin = dm.widthPixels * 295 / 480;
		params_moon[17].topMargin = dm.heightPixels * 630 / 800;
	}

	private Handler myHandler;
	private Runnable runnableWheel;

	// create the wheel transparent
	public void wheelTransparent() {
		// initialise initial moonLoc and transpLoc variables
		moonLoc = 0;
		transpLoc = 0;
		// initialise transparent imageView
		transparentImageView.setBackgroundResource(Images.images_small[0]);
		// Callers other than the first must remove the view beforehand, as dateAj, dateDzax and
		// onDateSet do.
		mainRel.addView(transparentImageView);

		// calculate moon phase
		final int r = calculateMoonPhase(year, month, day);

		// A fresh Handler per call; callers cancel through myHandler, so they reach the most
		// recently started chain.
		myHandler = new Handler();
		// handle wheel animation
		runnableWheel = new Runnable() {
			public void run() {
				// With P = getPhaseNumber(r), ticks 0..P+18 place the overlay, and the last
				// placement is ring index (P+18) % 18 = P. After one full lap it rests on the moon
				// for that phase; for age 21, P is 12, so it stops on moon 12.
				if (transpLoc < getPhaseNumber(r) + 19) {
					transparentImageView.setLayoutParams(params_moon[moonLoc]);
				}
				moonLoc++;
				transpLoc++;
				// The dialog opens on tick P+19, about (P+19)*100 ms after the start, which is 3.1
				// s for P = 12.
				if (transpLoc == getPhaseNumber(r) + 19) {
					moonDialog();
				}
				if (moonLoc == 18) {
					moonLoc = 0;
				}
				// This reposts itself every 100 ms even after the overlay has stopped. Only
				// removeCallbacks in dateAj, dateDzax, onDateSet and onPause ends the chain.
				myHandler.postDelayed(runnableWheel, 100);
			}

		};
		// Runs the first tick at once; later ticks come from postDelayed.
		runOnUiThread(runnableWheel);
	}

	// button listeners
	public void buttonListeners() {
		Button slaq_aj = findViewById(R.id.slaq_aj);
		Button slaq_dzax = findViewById(R.id.slaq_dzax);

		slaq_aj.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dateAj();
			}
		});

		slaq_dzax.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dateDzax();
			}
		});
	}

	// handle slaq_aj click, animation, and update variables
	public void dateAj() {
		// The running overlay chain must be stopped before wheelTransparent starts a new one, or
		// two chains would move the same view.
		myHandler.removeCallbacks(runnableWheel);
		mainRel.removeView(transparentImageView);
		setDateTexts(1);
		// The old date slides two thirds of the screen width to the left while the new one slides
		// in from the right; on a 480-pixel screen that is 320 pixels.
		TranslateAnimation anim_date_aj_out = new TranslateAnimation(0f,
				-dm.widthPixels * 2 / 3, 0f, 0f);
		anim_date_aj_out.setDuration(animTime);
		anim_date_aj_out.setFillAfter(true);
		dateText1.startAnimation(anim_date_aj_out);
		TranslateAnimation anim_date_aj_in = new TranslateAnimation(
				dm.widthPixels * 2 / 3, 0f, 0f, 0f);
		anim_date_aj_in.setDuration(animTime);
		anim_date_aj_in.setFillAfter(true);
		dateText2.startAnimation(anim_date_aj_in);
		wheelTransparent();
		// The calendar has already moved one day in setDateTexts, so the overlay, upcoming dates
		// and weekday all follow the new date.
		getMoonDates();
		setWeekDay();
	}

	// handle slaq_dzax click, animation, and updating variables
	public void dateDzax() {
		myHandler.removeCallbacks(runnableWheel);
		mainRel.removeView(transparentImageView);
		setDateTexts(-1);
		TranslateAnimation anim_date_dzax_out = new TranslateAnimation(0f,
				dm.widthPixels * 2 / 3, 0f, 0f);
		anim_date_dzax_out.setDuration(animTime);
		anim_date_dzax_out.setFillAfter(true);
		dateText1.startAnimation(anim_date_dzax_out);
		TranslateAnimation anim_date_dzax_in = new TranslateAnimation(
				-dm.widthPixels * 2 / 3, 0f, 0f, 0f);
		anim_date_dzax_in.setDuration(animTime);
		anim_date_dzax_in.setFillAfter(true);
		dateText2.startAnimation(anim_date_dzax_in);
		wheelTransparent();
		getMoonDates();
		setWeekDay();
	}

	// update date fields from the calendar
	public void updateDate() {
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
	}

	// set date texts to correct date
	public void setDateTexts(int id) {
		// For -1 and 1, dateText1 gets the old date and dateText2 the new one, which the slide
		// animations then swap visually.
		if (id == -1) {
			// if user clicks slaq (dzax)
			dateText1.setText(getTextFromDate(day, month, year));
			// Calendar.add rolls over month and year ends, so January 1 minus a day gives December
			// 31 of the previous year.
			calendar.add(Calendar.DATE, -1);
			updateDate();
			// imageID is refreshed here so a swipe can show the new day's large image without
			// reopening the dialog.
			imageID = calculateMoonPhase(year, month, day);
			dateText2.setText(getTextFromDate(day, month, year));
		}
		if (id == 1) {
			// if user clicks slaq (aj)
			dateText1.setText(getTextFromDate(day, month, year));
			calendar.add(Calendar.DATE, 1);
			updateDate();
			imageID = calculateMoonPhase(year, month, day);
			dateText2.setText(getTextFromDate(day, month, year));
		}
		if (id == 0) {
			// initial setup
			dateText1.setText("");
			dateText2.setText(getTextFromDate(day, month, year));
		}
	}

	// form the string needed for setText in dateText2
	public String getTextFromDate(int _day, int _month, int _year) {
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] months = dfs.getMonths();
		// Month is the 0-based Calendar.MONTH index into the locale's month names; with English
		// names, (5, 0, 2024) gives "January 5, 2024".
		return months[_month] + " " + _day + ", " + _year;
	}

	/**
	 * Produces the same text as getTextFromDate.
	 */
	public String getTextFromDate1(int _day, int _month, int _year) {
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] months = dfs.getMonths();
		return months[_month] + " " + _day + ", " + _year;
	}

	// initialise week textviews
	public void weekdayListener() {
		weeks = new TextView[7];
		DateFormatSymbols dfs = new DateFormatSymbols();
		final String[] weekdays = dfs.getWeekdays();
		for (int i = 0; i < 7; i++) {
			weeks[i] = findViewById(Images.images_week[i]);
			// getWeekdays is indexed by Calendar day constants 1..7 with an empty entry at 0, so
			// weeks[i] gets the first two letters of day i+1, starting at Sunday.
			weeks[i].setText(weekdays[i + 1].substring(0, 2));
		}
	}

	// set the weekday selected
	public void setWeekDay() {
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so k-1 picks the label that weekdayListener gave
		// that day; all labels are reset first, so only one stays selected.
		int k = calendar.get(Calendar.DAY_OF_WEEK);
		for (int i = 0; i < 7; i++) {
			weeks[i].setBackgroundResource(R.drawable.week_days);
			if (i == k - 1) {
				weeks[i].setBackgroundResource(R.drawable.week_days_selected);
			}
		}
	}

	// populate cloud imageviews
	public void cloudListener() {
		cloud_up = findViewById(R.id.cloud_up);
		cloud_down = findViewById(R.id.cloud_down);
	}

	int interval_up, interval_down;
	TranslateAnimation anim_up, anim_down;

	Runnable run_up = new Runnable() {
		public void run() {
			// cloud_up animation
			interval_up = (rand.nextInt(29) + 14) * 1000;
			params_up = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params_up.topMargin = dm.heightPixels / 9;
			cloud_up.setLayoutParams(params_up);
			// Moves the cloud from one screen width right of its place to one width left, so it
			// crosses the whole screen.
			anim_up = new TranslateAnimation(dm.widthPixels, -dm.widthPixels,
					0f, 0f);
			anim_up.setDuration(interval_up);
			cloud_up.startAnimation(anim_up);
			// The reposting delay equals the animation length, so the next pass starts as the
			// previous one ends.
			handler.postDelayed(this, interval_up);
		}
	};

	Runnable run_down = new Runnable() {
		public void run() {
			// cloud_down animation
			interval_down = (rand.nextInt(29) + 14) * 1000;
			params_down = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The lower cloud runs at 5/9 of the screen height, against 1/9 for the upper one.
			params_down.topMargin = dm.heightPixels * 5 / 9;
			cloud_down.setLayoutParams(params_down);
			anim_down = new TranslateAnimation(dm.widthPixels,
					-dm.widthPixels, 0f, 0f);
			anim_down.setDuration(interval_down);
			cloud_down.startAnimation(anim_down);
			handler.postDelayed(this, interval_down);
		}
	};

	ImageView[] starImages;
	RelativeLayout.LayoutParams[] starParams;
	Runnable[] run_stars;
	Runnable run_star = new Runnable() {
		public void run() {
			// Removes the previous batch first, so only one batch of stars is on screen at a time.
			for (starNumber = 0; starNumber < count_stars; starNumber++) {
				mainRel.removeView(starImages[starNumber]);
			}
			// Each batch has 1 to 5 stars, and each star uses one of the first two star images.
			count_stars = rand.nextInt(5) + 1;
			starImages = new ImageView[count_stars];
			starParams = new RelativeLayout.LayoutParams[count_stars];
			for (starNumber = 0; starNumber < count_stars; starNumber++) {
				starImage = rand.nextInt(2);
				starImages[starNumber] = new ImageView(getBaseContext());
				starImages[starNumber]
						.setBackgroundResource(Images.images_star[starImage]);
				starParams[starNumber] = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Margins are drawn from 0 to 20 pixels short of the screen size, keeping each
				// star's corner at least 20 pixels from the right and bottom edges.
				starParams[starNumber].topMargin = rand
						.nextInt(dm.heightPixels - 20);
				starParams[starNumber].leftMargin = rand
						.nextInt(dm.widthPixels - 20);
				starImages[starNumber].setLayoutParams(starParams[starNumber]);
				mainRel.addView(starImages[starNumber]);
			}
			// Replaces the stars every 1.5 seconds.
			handler.postDelayed(this, 1500);
		}
	};

	// calculate the moon phase
	public int calculateMoonPhase(int _year, int _month, int _day) {
		// Returns a moon age of 0 to 29 days. The month comes 0-based as from Calendar.MONTH and the
		// rule counts it from 1. Example: 2024, month 0 (January), day 1: 24 % 19 = 5;
		// 5 * 11 % 30 = 25; 25 + 1 + 1 = 27; +2 for an early month gives 29; -8 for year 2000 or
		// later gives 21.
		_month++;
		// Reduces the year to its last two digits and then modulo 19.
		int r = _year % 100;
		r %= 19;
		// Shifts 10..18 to -9..-1, so r lies in -9..9 before it is multiplied by 11.
		if (r > 9) {
			r -= 19;
		}
		// Java's % keeps the sign of its left operand, so r * 11 % 30 can be negative here.
		r = ((r * 11) % 30) + _month + _day;
		// With months counted from 1, this adds 2 for January and February.
		if (_month < 3) {
			r += 2;
		}
		if (_year < 2000) {
			r -= 4;
		} else {
			r -= 8;
		}
		r %= 30;
		if (r < 0) {
			// A negative remainder from r %= 30 is lifted into 0..29, which keeps the index into
			// images_big in range.
			r += 30;
		}
		return r;
	}

	// show the moon dialog for the selected date
	public void moonDialog() {
		// A new dialog is built only when none is showing; after a swipe the overlay restarts, but
		// its later call here does nothing while the dialog is open.
		if (alertDialog == null || alertDialog.isShowing() == false) {
			alertDialog = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.setContentView(R.layout.dialog);
			alertDialog.setCancelable(true);

			// Recomputes the age from the current date fields; this same value indexes images_big
			// and is shown as the age.
			imageID = calculateMoonPhase(year, month, day);
			moonImage = alertDialog.findViewById(R.id.moon_image);
			moonImage.setBackgroundResource(Images.images_big[imageID]);
			moonImage.setOnClickListener(this);
			// Touches on the image go to the gesture detector, so swiping the image steps the date
			// while the dialog stays open.
			moonImage.setOnTouchListener(gestureListener);

			moonText = alertDialog.findViewById(R.id.moon_text);
			moonAge = Integer.toString(imageID);
			moonText.setText("Moon age: " + moonAge + " days");

			Button close_button = alertDialog
					.findViewById(R.id.close_button);
			close_button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					alertDialog.cancel();
				}
			});
			alertDialog.show();
		}
	}



	// get phase number
	public int getPhaseNumber(int r) {
		// Folds the 30 ages into the 18 ring positions, mostly two ages per position; for example,
		// age 21 gives 12. Inputs outside 0..29 fall through to 0.
		int k = 0;
		if (r == 0) {
			k = 0;
		}
		if (r == 1 || r == 2) {
			k = 1;
		}
		if (r == 3 || r == 4) {
			k = 2;
		}
		if (r == 5) {
			k = 3;
		}
		if (r == 6 || r == 7) {
			k = 4;
		}
		if (r == 8 || r == 9) {
			k = 5;
		}
		if (r == 10) {
			k = 6;
		}
		if (r == 11 || r == 12) {
			k = 7;
		}
		if (r == 13 || r == 14) {
			k = 8;
		}
		if (r == 15) {
			k = 9;
		}
		if (r == 16 || r == 17) {
			k = 10;
		}
		if (r == 18 || r == 19) {
			k = 11;
		}
		if (r == 20 || r == 21) {
			k = 12;
		}
		if (r == 22) {
			k = 13;
		}
		if (r == 23 || r == 24) {
			k = 14;
		}
		if (r == 25 || r == 26) {
			k = 15;
		}
		if (r == 27 || r == 28) {
			k = 16;
		}
		if (r == 29) {
			k = 17;
		}
		return k;
	}

	// initialise moon date textviews
	public void textViewListeners() {
		text1 = findViewById(R.id.text1);
		text2 = findViewById(R.id.text2);
		text3 = findViewById(R.id.text3);
		text4 = findViewById(R.id.text4);
	}

	// get moon date for each position
	public void getMoonDates() {
		// getInstance starts from now, and set changes only the date, so the time of day stays.
		Calendar newCalendar = Calendar.getInstance();
		newCalendar.set(year, month, day);
		// This scans 30 days from the selected date and labels the dates with ages 0, 7, 15 and
		// 22. Ages can skip a value where a month ends, because month and day are summed. An age
		// missing from the window leaves its label's old text, and an age found twice shows the
		// later date.
		for (int i = 0; i < 30; i++) {
			int newYear = newCalendar.get(Calendar.YEAR);
			int newMonth = newCalendar.get(Calendar.MONTH);
			int newDay = newCalendar.get(Calendar.DAY_OF_MONTH);
			// The same date's age is computed once per label check; each check uses the same
			// inputs.
			if (calculateMoonPhase(newYear, newMonth, newDay) == 0) {
				text1.setText(getTextFromDate(newDay, newMonth, newYear));
			}
			if (calculateMoonPhase(newYear, newMonth, newDay) == 7) {
				text2.setText(getTextFromDate(newDay, newMonth, newYear));
			}
			if (calculateMoonPhase(newYear, newMonth, newDay) == 15) {
				text3.setText(getTextFromDate(newDay, newMonth, newYear));
			}
			if (calculateMoonPhase(newYear, newMonth, newDay) == 22) {
				text4.setText(getTextFromDate(newDay, newMonth, newYear));
			}
			// Calendar.add carries the scan across month and year ends.
			newCalendar.add(Calendar.DATE, 1);
		}
	}

	/**
	 * Click on the moon image; nothing to do.
	 * 
	 * @param v
	 *            the clicked view
	 */
	public void onClick(View v) {

	}

	/**
	 * Simple Gesture Detection.
	 */
	class MyGestureDetector extends SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			try {
				// do nothing if to much vertical off path
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// A drag to the left moves one day forward and a drag to the right one day back;
				// dateAj and dateDzax set imageID, which then updates the image and age text.
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) {
					dateAj();
					moonImage
							.setBackgroundResource(Images.images_big[imageID]);
					moonAge = Integer.toString(imageID);
					moonText.setText("Moon age: " + moonAge + " days");
					// Moving the start point's x to the current x means each further 10 pixels of
					// the same drag steps one more day.
					e1.setLocation(e2.getX(), e1.getY());

				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) {
					dateDzax();
					moonImage
							.setBackgroundResource(Images.images_big[imageID]);

					moonAge = Integer.toString(imageID);
					moonText.setText("Moon age: " + moonAge + " days");
					e1.setLocation(e2.getX(), e1.getY());
				}
			} catch (Exception e) {
				// nothing
			}
			// Returns true for every scroll that is not too far off path, so the detector treats
			// it as handled.
			return true;
		}
	}// End class MyGestureDetector

	@Override
	protected void onPause() {
		// Stops all four repost chains; myHandler and runnableWheel exist because onCreate always
		// calls wheelTransparent.
		myHandler.removeCallbacks(runnableWheel);
		handler.removeCallbacks(run_down);
		handler.removeCallbacks(run_up);
		handler.removeCallbacks(run_star);

		super.onPause();
	}

	public void onDestroy() {
		// Releases the moon dialog's window and the banner with the activity.
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
		// adView is created in onCreate by createAdLayout, so it exists here.
		adView.destroy();
		super.onDestroy();
	}

	public void createAdLayout() {
		// The banner is built with the fixed ad unit id held in MY_AD_UNIT_ID.
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		layout = findViewById(R.id.main_rl);

		// Define the layout parameters
		RelativeLayout.LayoutParams adMobLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The rules centre the banner and pin it to the bottom of main_rl, the same layout mainRel
		// refers to.
		adMobLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adMobLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		// Add the AdView to a RelativeLayout
		adView.setLayoutParams(adMobLayoutParams);

		// The banner is added after the moons, so it draws above them, while stars added later
		// draw above it.
		layout.addView(adView);
	}

	public void AdMobAdsRequest() {

		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());

	}

}
