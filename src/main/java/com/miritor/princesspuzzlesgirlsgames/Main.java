/*
 * Runs a rotation puzzle. The picture chosen in an asset-backed pager is cut into a grid of tiles,
 * and each tile starts turned by a random multiple of 90 degrees. The round is solved when
 * checkSolved finds every stored rotation at a multiple of 360 degrees. Three screens share one
 * container, and showScreen keeps exactly one of them visible, while currentScreen drives back
 * navigation and resume logic. buildBoard resets the shared round state (tiles, rotations,
 * playing, seconds), which checkSolved and the runnables posted on the shared Handler then use.
 * Preferences hold mute, difficulty mode and per-picture best times.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Main extends Activity {
	final Handler handler = new Handler();
	boolean visible = true;
	boolean playing;

	int currentScreen = R.id.main;
	int seconds;

	/**
	 * Scales a size defined for a 500 px long side to this screen's longer side in pixels, e.g. on
	 * 1280x720, scale(30) = 1280 * 30 / 500 = 76.8 px.
	 */
	float scale(float size) {
		return Math.max(getResources().getDisplayMetrics().widthPixels,
				getResources().getDisplayMetrics().heightPixels)
				* size / 500;
	}

	/**
	 * Unit 0 is TypedValue.COMPLEX_UNIT_PX, so each size is the raw pixel value from scale and
	 * text grows with the screen rather than with density.
	 */
	void applyTextSizes() {
		((TextView) findViewById(R.id.mess)).setTextSize(0, scale(30));

		((TextView) findViewById(R.id.txt_description)).setTextSize(0,
				scale(18));
		((TextView) findViewById(R.id.btn_sound)).setTextSize(0, scale(14));
		((TextView) findViewById(R.id.btn_start)).setTextSize(0, scale(18));
		((TextView) findViewById(R.id.btn_exit)).setTextSize(0, scale(14));
		((TextView) findViewById(R.id.btn_mode)).setTextSize(0, scale(14));

		((TextView) findViewById(R.id.btn_home)).setTextSize(0, scale(30));
		((TextView) findViewById(R.id.btn_start2)).setTextSize(0, scale(30));

		((TextView) findViewById(R.id.txt_result)).setTextSize(0, scale(40));
		((TextView) findViewById(R.id.txt_high_result)).setTextSize(0,
				scale(16));
	}

	/**
	 * All three screens are hidden first so exactly one is visible afterwards; the message view
	 * shows the help text only on the game screen.
	 */
	void showScreen(int screen) {
		currentScreen = screen;
		findViewById(R.id.main).setVisibility(View.GONE);
		findViewById(R.id.game).setVisibility(View.GONE);
		findViewById(R.id.result).setVisibility(View.GONE);
		findViewById(currentScreen).setVisibility(View.VISIBLE);

		if (currentScreen == R.id.game) {
			((TextView) findViewById(R.id.mess)).setText(R.string.faq);
			findViewById(R.id.mess).setVisibility(View.VISIBLE);
		} else
			findViewById(R.id.mess).setVisibility(View.GONE);
	}

	/**
	 * Formats seconds as d:hh:mm:ss. Leading units that are zero are omitted, and a unit is
	 * zero-padded only when something precedes it. For example, 3725 gives h 1, m 2, s 5 and
	 * returns "1:02:05", 65 returns "1:05" and 7 returns "7".
	 */
	String formatTime(int s) {
		String res = "";

		int d = s / 86400;
		if (d >= 1)
			res += d + ":";
		s -= d * 86400;

		int h = s / 3600;
		if (h >= 1 || d >= 1) {
			if (h < 10 && d > 0)
				res += "0";
			res += h + ":";
		}
		s -= h * 3600;

		int m = s / 60;
		if (m >= 1 || !res.isEmpty()) {
			if (m < 10 && !res.isEmpty())
				res += "0";
			res += m + ":";
		}
		s -= m * 60;

		if (s < 10 && !res.isEmpty())
			res += "0";
		res += s;

		return res;
	}

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	MediaPlayer music;
	SoundPool soundPool;
	int moveSoundId, endSound1Id, endSound2Id;

	/**
	 * Set from the difficulty mode: 4 columns by 5 rows in mode 0, 8 by 10 in mode 1.
	 */
	int columns, rows;
	int gap;
	float boardLeft, boardTop;
	List<ImageView> tiles;
	List<Integer> rotations;
	int tileSize, boardMin, boardMax;

	/**
	 * Starts a new round: clears the game container, sizes and places a fresh tile grid from the
	 * current pager picture, posts the first timer tick after one second and switches to the game
	 * screen. It reads the measured size of R.id.all, so it needs that view laid out first.
	 */
	void buildBoard() {

		playing = true;
		seconds = 0;
		tiles = new ArrayList<>();
		rotations = new ArrayList<>();
		((ViewGroup) findViewById(R.id.game)).removeAllViews();

		boardMin = Math.min(findViewById(R.id.all).getWidth(), findViewById(
				R.id.all).getHeight());
		boardMax = Math.max(findViewById(R.id.all).getWidth(), findViewById(
				R.id.all).getHeight());
		// Columns span the shorter side and rows the longer one, e.g. 720x1280 with 4x5 and gap 2
		// gives min((720-6)/4, (1280-8)/5) = min(178, 254) = 178 by integer division.
		tileSize = (int) Math.floor(Math.min(
				(boardMin - (columns - 1) * gap) / columns,
				(boardMax - (rows - 1) * gap) / rows));

		// Centres the grid horizontally; with the numbers above, (720 - 712 - 6) / 2 = 1. The grid
		// is always top-aligned.
		boardLeft = (boardMin - tileSize * columns - (columns - 1) * gap) / 2;
		boardTop=0;

		Bitmap fullPicture = null;
		try {
			// The asset name follows the pager's current page, so page 3 loads image3.jpg.
			InputStream picture = getAssets().open(
					"image" + photoPager.getCurrentItem() + ".jpg");
			fullPicture = BitmapFactory.decodeStream(picture);
			picture.close();
		} catch (IOException e) {
			// This shouldn't happen at all.
		}
		int pos = 0;
		float r = 0, c = 0;
		while (pos < rows * columns) {
			ImageView tile = new ImageView(this);
			tile.setClickable(true);

			tile.setLayoutParams(new ViewGroup.LayoutParams(tileSize,
					tileSize));

			// Each tile shows the matching cell of the source picture, cut in source pixels by row
			// and column, and is drawn at tileSize on screen.
			int pieceWidth = fullPicture.getWidth() / columns;
			int pieceHeight = fullPicture.getHeight() / rows;
			tile.setImageBitmap(Bitmap.createBitmap(fullPicture, (int) c
					* fullPicture.getWidth() / columns, (int) r
					* fullPicture.getHeight() / rows, pieceWidth, pieceHeight));

			tile.setX(boardLeft + tileSize * c + gap * c);
			tile.setY(boardTop + tileSize * r + gap * r);

			// Rounding random()*3 yields 0 to 3, with 0 and 3 half as likely as 1 and 2, so a tile
			// starts at 0, 90, 180 or 270 degrees and may already be solved. rotations stores each
			// angle at the tile's index so checkSolved can test it without reading views.
			rotations.add(pos, (int) (Math.round(Math.random() * 3) * 90));
			tile.setRotation(rotations.get(pos));

			((ViewGroup) findViewById(R.id.game)).addView(tile);
			tiles.add(pos, tile);

			// c and r walk the grid row by row; e.g. with 4 columns, pos 5 lands at row 1, column
			// 1.
			++c;
			if (c == columns) {
				++r;
				c = 0;
			}

			tile.setOnClickListener(new TileClickListener(this));

			++pos;
		}

		handler.postDelayed(timerTask, 1000);
		showScreen(R.id.game);
	}

	final int maxMoves = 40;

	/**
	 * Returns at the first tile whose angle is not a multiple of 360, because the float quotient
	 * matches the integer quotient only then (e.g. 450 gives 1.25 against 1). When every tile
	 * matches, it stops the timer, saves the time, shows the completion message and posts
	 * resultTask after 3 seconds.
	 */
	void checkSolved() {
		for (int i = 0; i < tiles.size(); ++i)
			if (rotations.get(i) / 360.0f != Math.round(rotations.get(i) / 360))
				return;
		playing = false;
		handler.removeCallbacks(timerTask);
		// Best times are keyed by mode, the word time and the picture index, e.g. "1time3";
		// seconds is written when no record exists or when it beats the stored one.
		if (!prefs.contains(prefs.getInt("mode", 0) + "time"
				+ photoPager.getCurrentItem())
				|| seconds < prefs.getInt(
						prefs.getInt("mode", 0) + "time"
								+ photoPager.getCurrentItem(), 0)) {
			prefsEditor.putInt(
					prefs.getInt("mode", 0) + "time"
							+ photoPager.getCurrentItem(), seconds);
			prefsEditor.commit();
		}

		((TextView) findViewById(R.id.mess)).setText(R.string.completed);
		findViewById(R.id.mess).setVisibility(View.VISIBLE);

		// The finish sound plays only when sound is not muted and the activity is in the
		// foreground.
		if (!prefs.getBoolean("mute", false) && visible)
			soundPool.play(endSound2Id, 1, 1, 0, 0, 1);

		handler.postDelayed(resultTask, 3000);
	}

	AnimatorSet animator;

	@Override
	public void onBackPressed() {
		switch (currentScreen) {
		case R.id.main:
			super.onBackPressed();
			break;
		case R.id.result:
			showScreen(R.id.main);
			hideAds();
			break;
		// Leaving the game removes both pending runnables and cancels any running animation, so no
		// tick or result switch fires after the round is abandoned.
		case R.id.game:
			showScreen(R.id.main);
			handler.removeCallbacks(timerTask);
			handler.removeCallbacks(resultTask);
			if (animator != null)
				animator.cancel();

			hideAds();
			break;
		}
	}

	ViewPager photoPager;

	// AdMob banner
	com.google.android.gms.ads.AdView adView;

	/**
	 * The banner is created only when a network is active; otherwise adView stays null, which
	 * onDestroy checks.
	 */
	void setupAds() {

		if (((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo() != null) {

			adView = new com.google.android.gms.ads.AdView(this);
			adView.setAdUnitId(getString(R.string.adMob_smart));
			adView.setAdSize(AdSize.SMART_BANNER);

			((ViewGroup) findViewById(R.id.admob)).addView(adView);

			adView.loadAd(new AdRequest.Builder().build());
		}
	}

	void hideAds() {
		admobContainer.setVisibility(View.GONE);
	}

	void showAds() {
		admobContainer.setVisibility(View.VISIBLE);
	}

	FrameLayout admobContainer;

  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.btn_sound:
      // Mute updates both the stored flag and the music volume immediately.
      if (prefs.getBoolean("mute", false))
      {
        prefsEditor.putBoolean("mute", false);
        music.setVolume(0.5f, 0.5f);
        ((Button)findViewById(R.id.btn_sound)).setText(getString(R.string.btn_mute));
      }
      else
      {
        prefsEditor.putBoolean("mute", true);
        music.setVolume(0, 0);
        ((Button)findViewById(R.id.btn_sound)).setText(getString(R.string.btn_sound));
      }
      prefsEditor.commit();
      break;
    // Changing the mode sets columns and rows right away, and the next buildBoard uses them.
    case R.id.btn_mode:
      if (prefs.getInt("mode", 0) == 0)
      {
        prefsEditor.putInt("mode", 1);
        columns=8;
        rows=10;
        ((Button)findViewById(R.id.btn_mode)).setText(getString(R.string.btn_easy));
      }
      else
      {
        prefsEditor.putInt("mode", 0);
        columns=4;
        rows=5;
        ((Button)findViewById(R.id.btn_mode)).setText(getString(R.string.btn_hard));
      }
      prefsEditor.commit();
      break;
    case R.id.btn_start:
    case R.id.btn_start2:
		// The banner container is shown for the round and is hidden again by the home button or
		// back navigation.
		showAds();
		buildBoard();
      break;
    case R.id.btn_exit:
      finish();
      break;
    case R.id.btn_home:
      showScreen(R.id.main);
      hideAds();
      break;
      
    case R.id.mess:
      // The message is dismissed by a tap only during play, so the completion message stays until
      // resultTask runs.
      if (playing)
		findViewById(R.id.mess).setVisibility(View.GONE);  
      break;
    }
  }

	final boolean adsEnabled = true;
	final boolean musicEnabled = true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		// Ads stuff
		admobContainer = (FrameLayout) findViewById(R.id.admob);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		
		hideAds();
		if (adsEnabled)
			setupAds();

		music = new MediaPlayer();
		if (prefs.getBoolean("mute", false))
			((Button)findViewById(R.id.btn_sound)).setText(getString(R.string.btn_sound));
		else
			music.setVolume(0.5f, 0.5f);

		if (prefs.getInt("mode", 0) == 1) {
			((Button)findViewById(R.id.btn_mode)).setText(getString(R.string.btn_easy));
			columns = 8;
			rows = 10;
		} else {
			((Button)findViewById(R.id.btn_mode)).setText(getString(R.string.btn_hard));
			columns = 4;
			rows = 5;
		}

		// The gap is scale(1) truncated and then rounded up to an even number, e.g. 3 becomes
		// ceil(1.5) * 2 = 4 while 2 stays 2.
		gap = (int) scale(1f);
		gap = (int) (Math.ceil(0.5 *gap)*2);
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

		// If a sound asset fails to open, the exception is ignored and the ids not yet loaded stay
		// 0.
		try {
			moveSoundId = soundPool.load(getAssets().openFd("sound_moves.mp3"),
					1);
			endSound1Id = soundPool
					.load(getAssets().openFd("sound_end1.mp3"), 1);
			endSound2Id = soundPool
					.load(getAssets().openFd("sound_end2.mp3"), 1);
		} catch (IOException e) {
		}

		findViewById(R.id.all)
				.setOnSystemUiVisibilityChangeListener(
						new View.OnSystemUiVisibilityChangeListener() {
							// While low profile and fullscreen are both still set, the full flag
							// set is asserted again. Once the low-profile flag is cleared, the
							// root is made visible and low profile is reapplied.
							public void onSystemUiVisibilityChange(int visibility) {
								if (Build.VERSION.SDK_INT >= 14) {
									if ((visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
										if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0)
											findViewById(R.id.all)
													.setSystemUiVisibility(
															View.SYSTEM_UI_FLAG_LOW_PROFILE
																	| View.SYSTEM_UI_FLAG_FULLSCREEN
																	| (Build.VERSION.SDK_INT >= 16 ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
																			: 0));
									} else {
										findViewById(R.id.all).setVisibility(
												View.VISIBLE);
										findViewById(R.id.all)
												.setSystemUiVisibility(
														(Build.VERSION.SDK_INT >= 11 ? View.SYSTEM_UI_FLAG_LOW_PROFILE
																: View.SYSTEM_UI_FLAG_LOW_PROFILE
																		| View.SYSTEM_UI_FLAG_FULLSCREEN
																		| (Build.VERSION.SDK_INT >= 16 ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
																				: 0)));
									}
								}
							}
						});
		Typeface font = Typeface.createFromAsset(getAssets(),
				"LondrinaSolidRegular.otf");

		((TextView) findViewById(R.id.txt_result)).setTypeface(font);
		((TextView) findViewById(R.id.txt_high_result)).setTypeface(font);
		((TextView) findViewById(R.id.mess)).setTypeface(font);
		((TextView) findViewById(R.id.txt_description)).setTypeface(font);
		
		
		// The pager is built in code and keeps one neighbouring page in memory on each side. Its
		// current item selects the picture for buildBoard and the best-time key.
		photoPager = new ViewPager(this);
		photoPager.setOffscreenPageLimit(1);
		photoPager.setAdapter(new ImagePagerAdapter(this));
		((ViewGroup) findViewById(R.id.photos)).addView(photoPager);

		applyTextSizes();
	}

	@Override
	protected void onDestroy() {
		// Pending callbacks are removed first so nothing posted by this activity runs after it is
		// destroyed.
		handler.removeCallbacks(timerTask);
		handler.removeCallbacks(resultTask);
		music.release();
		soundPool.release();
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// visible is cleared so checkSolved skips the finish sound, and the timer callback is
		// removed while paused.
		visible = false;
		music.setVolume(0, 0);
		handler.removeCallbacks(timerTask);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		visible = true;
		if (!prefs.getBoolean("mute", false) && visible)
			music.setVolume(0.5f, 0.5f);
		// The timer is reposted only mid-round; removing it first keeps a single pending tick.
		if (currentScreen == R.id.game && playing) {
			handler.removeCallbacks(timerTask);
			handler.postDelayed(timerTask, 1000);
		}
	}

	/**
	 * Each runnable is created once per activity, so removeCallbacks cancels the same instance
	 * that postDelayed scheduled.
	 */
	Runnable timerTask = new TimerTickRunnable(this);

	Runnable resultTask = new ResultsUpdater(this);
}
