/*
 * Drives the Main puzzle activity on Robolectric as a player would: it reaches Main through the
 * welcome screen's Start image, then clicks buttons, taps tiles and advances the main looper's
 * clock. Each test calls open() first. open() stores the controller and the activity in fields
 * that click, tile, tap, solve, text, shown and played all read, so none of these helpers works
 * before it. Timed behaviour is checked by idling the paused main looper for exact durations: the
 * one-second timer, tile turns and the wait before the result screen. Sounds are counted per asset
 * path on the shadowed SoundPool, and settings are read from the default shared preferences.
 */
package com.miritor.princesspuzzlesgirlsgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Replaced by every open(). Lifecycle tests pause, resume or destroy Main through it, so after
     * a second open() only the newer Main is driven.
     */
    private ActivityController<Main> controller;
    private Main main;

    /**
     * The executor lambda drops each task it is given, so no AsyncTask work submitted in these
     * tests ever runs or posts back to the main looper.
     */
    @Before
    public void holdAdFetches() {
        // the welcome screen's house ad fetch is not part of these jobs
        ShadowPausedAsyncTask.overrideExecutor(fetch -> { });
    }

    /** Opens Main the way a player does: through the welcome screen's Start. */
    private Main open() {
        // Clicking the real Start image makes Main receive the same intent a player's launch gives
        // it, not a bare one.
        WelcomeScreen welcome = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        welcome.findViewById(R.id.imgStart).performClick();
        // setup() runs create, start and resume, so Main's views are attached and laid out before
        // any test looks at them.
        controller = Robolectric.buildActivity(Main.class, shadowOf(welcome).getNextStartedActivity()).setup();
        main = controller.get();
        // The host decodes no sound, so each sound gets an id that the host's SoundPool tracks by name.
        main.moveSoundId = main.soundPool.load("sound_moves.mp3", 1);
        main.endSound1Id = main.soundPool.load("sound_end1.mp3", 1);
        main.endSound2Id = main.soundPool.load("sound_end2.mp3", 1);
        return main;
    }

    /**
     * Moves the main looper's clock forward and runs everything due by then, such as timer ticks
     * and delayed screen changes; with a paused looper, delayed work runs only through calls like
     * this.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * isShown() needs the view and every ancestor to be visible, so a button on a hidden screen
     * fails here; performClick returns true only when a click listener handled it.
     */
    private void click(int id) {
        View view = main.findViewById(id);
        assertTrue("a player can reach " + view, view.isShown());
        assertTrue(view.performClick());
    }

    /**
     * Indexes Main's tile views in the same order as main.rotations, so tile(i) and
     * rotations.get(i) describe one piece.
     */
    private View tile(int i) {
        return main.tiles.get(i);
    }

    /**
     * The 200 ms idle is the time the tests give a quarter turn to finish before the next tap or
     * check.
     */
    private void tap(int i) {
        tile(i).performClick();
        idle(200);
    }

    /**
     * Each tap adds 90, so a tile at 270 takes one tap, one at 90 takes three, and one at 0 takes
     * none; the modulo also counts 360, 720 and so on as solved.
     */
    private void solve() {
        for (int i = 0; i < main.tiles.size(); i++)
            while (main.rotations.get(i) % 360 != 0)
                tap(i);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Counts playbacks recorded for that asset path; it is 0 for a path that was never played.
     */
    private int played(String sound) {
        return shadowOf(main.soundPool).getPathPlaybacks(sound).size();
    }

    /**
     * The store where the tests find "mode", "mute" and the best-time keys such as "0time0".
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mainScreenShowsThePicturesAndButtonsWithTheBannerHidden() {
        open();
        // The pager must be the first child of the photos container, and its adapter must offer 40
        // pictures.
        assertSame(main.photoPager, ((ViewGroup) main.findViewById(R.id.photos)).getChildAt(0));
        assertEquals(40, main.photoPager.getAdapter().getCount());
        ImageView page = (ImageView) main.photoPager.getChildAt(0);
        assertNotNull(((BitmapDrawable) page.getDrawable()).getBitmap());
        assertTrue(shown(R.id.txt_description) && shown(R.id.btn_start) && shown(R.id.btn_exit));
        // With empty preferences the buttons start as "Hard" and "Mute".
        assertEquals("Hard", text(R.id.btn_mode));
        assertEquals("Mute", text(R.id.btn_sound));
        // A delta of 0.01 allows for float rounding of the scaled pixel size.
        assertEquals(main.scale(18), ((TextView) main.findViewById(R.id.btn_start)).getTextSize(), 0.01);
        assertEquals(main.scale(40), ((TextView) main.findViewById(R.id.txt_result)).getTextSize(), 0.01);
        Typeface font = ((TextView) main.findViewById(R.id.txt_result)).getTypeface();
        // The result and message labels share one custom typeface object, and the description uses
        // a non-default typeface as well.
        assertNotSame(Typeface.DEFAULT, font);
        assertSame(font, ((TextView) main.findViewById(R.id.mess)).getTypeface());
        assertNotSame(Typeface.DEFAULT, ((TextView) main.findViewById(R.id.txt_description)).getTypeface());
        // On the main screen the banner container stays hidden; the game screen shows it.
        assertFalse(shown(R.id.admob));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void swipingThePagerChoosesThePictureThatTheGameCuts() throws Exception {
        open();
        View pager = main.photoPager;
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // A drag from x=280 to x=40 in 24-pixel steps over 110 ms is enough to page forward once;
        // the 1000 ms idle lets the page settle before the check.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 280, y, 0));
        for (int i = 1; i <= 10; i++)
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 280 - i * 24, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 40, y, 0));
        idle(1000);
        assertEquals(1, main.photoPager.getCurrentItem());

        click(R.id.btn_start);
        // In Hard mode tile 19 is column 3, row 4, so it should hold the 80-pixel square at (240,
        // 320) of image1.jpg. The mismatch with image0.jpg shows that page 1 picked the picture.
        Bitmap picture = BitmapFactory.decodeStream(main.getAssets().open("image1.jpg"));
        Bitmap lastTile = ((BitmapDrawable) ((ImageView) tile(19)).getDrawable()).getBitmap();
        assertTrue(Bitmap.createBitmap(picture, 3 * 80, 4 * 80, 80, 80).sameAs(lastTile));
        Bitmap firstPicture = BitmapFactory.decodeStream(main.getAssets().open("image0.jpg"));
        assertFalse(Bitmap.createBitmap(firstPicture, 3 * 80, 4 * 80, 80, 80).sameAs(lastTile));
    }

    @Test
    public void modeButtonSwitchesEasyAndHardAndIsRemembered() {
        open();
        click(R.id.btn_mode);
        assertEquals("Easy", text(R.id.btn_mode));
        // The stored "mode" is 1 for Easy and 0 for Hard.
        assertEquals(1, prefs().getInt("mode", 0));
        click(R.id.btn_start);
        // Easy cuts 8 columns by 10 rows, which gives 80 tiles.
        assertEquals(80, ((ViewGroup) main.findViewById(R.id.game)).getChildCount());

        // The second open() builds a fresh Main, which must read the stored Easy mode back.
        open();
        assertEquals("Easy", text(R.id.btn_mode));
        assertEquals(8, main.columns);
        assertEquals(10, main.rows);
        click(R.id.btn_mode);
        assertEquals("Hard", text(R.id.btn_mode));
        assertEquals(0, prefs().getInt("mode", 1));
        click(R.id.btn_start);
        // Hard is 4 columns by 5 rows, which gives 20 tiles.
        assertEquals(20, ((ViewGroup) main.findViewById(R.id.game)).getChildCount());
    }

    @Test
    public void soundsPlayOnlyUnmutedAndWhileVisible() {
        open();
        click(R.id.btn_sound);
        // When muted the button reads "Sound", the action it now offers.
        assertTrue(prefs().getBoolean("mute", false));
        assertEquals("Sound", text(R.id.btn_sound));
        click(R.id.btn_start);
        // Tapping tile 0 before solve() makes sure at least one move happens, even if the shuffle
        // left the board solved.
        tap(0);
        solve();
        // The 3000 ms covers the completion wait, so both end sounds would have had their chance
        // to play.
        idle(3000);
        assertEquals(0, played("sound_moves.mp3") + played("sound_end1.mp3") + played("sound_end2.mp3"));

        click(R.id.btn_home);
        click(R.id.btn_sound);
        assertFalse(prefs().getBoolean("mute", true));
        assertEquals("Mute", text(R.id.btn_sound));
        click(R.id.btn_start);
        tap(0);
        assertEquals(1, played("sound_moves.mp3"));

        // While paused, a tap must not play; after resume the count goes up again.
        controller.pause();
        tap(0);
        assertEquals(1, played("sound_moves.mp3"));
        controller.resume();
        tap(0);
        assertEquals(2, played("sound_moves.mp3"));
    }

    @Test
    public void startCutsTheBoardIntoTurnedTilesUnderTheHint() {
        open();
        click(R.id.btn_start);
        assertEquals(R.id.game, main.currentScreen);
        assertTrue(shown(R.id.game) && !shown(R.id.main));
        ViewGroup game = main.findViewById(R.id.game);
        assertEquals(20, game.getChildCount());
        for (int i = 0; i < 20; i++) {
            int rotation = main.rotations.get(i);
            // Each tile starts at one of the four quarter turns, and its view shows exactly that
            // stored angle.
            assertTrue(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270);
            assertEquals(rotation, game.getChildAt(i).getRotation(), 0);
        }
        // Tiles are placed by column and row times tileSize, so tile 19 sits at column 3, row 4.
        assertEquals(main.tileSize * 3, tile(19).getX(), 0);
        assertEquals(main.tileSize * 4, tile(19).getY(), 0);
        assertTrue(shown(R.id.admob));
        assertTrue(shown(R.id.mess));
        assertEquals(main.getString(R.string.faq), text(R.id.mess));

        // Clicking the hint hides it; the timer then counts 1 second after 1000 ms.
        click(R.id.mess);
        assertFalse(shown(R.id.mess));
        idle(1000);
        assertEquals(1, main.seconds);
    }

    @Test
    public void aTapTurnsThatTileAQuarterUntilTheBoardIsSolved() {
        open();
        click(R.id.btn_start);
        int before = main.rotations.get(3);
        tap(3);
        // A tap adds 90 to both the stored and the shown rotation, and leaves the tile at scale 1
        // once it settles.
        assertEquals(before + 90, (int) main.rotations.get(3));
        assertEquals(before + 90, tile(3).getRotation(), 0);
        assertEquals(1f, tile(3).getScaleX(), 0);

        solve();
        assertFalse(main.playing);
        // After solving, playing is false; a further tap leaves the tile on a multiple of 360 that
        // matches its view.
        tap(3);
        assertEquals(0, main.rotations.get(3) % 360);
        assertEquals(main.rotations.get(3), tile(3).getRotation(), 0);
    }

    @Test
    public void solvingStopsTheTimerStoresTheBestTimeAndShowsTheResult() {
        open();
        click(R.id.btn_start);
        idle(2000);
        solve();
        int seconds = main.seconds;
        // At least the 2000 ms idle has passed, plus 200 ms for each tap.
        assertTrue(seconds >= 2);
        assertEquals("Completed!", text(R.id.mess));
        assertTrue(shown(R.id.mess));
        assertEquals(1, played("sound_end2.mp3"));
        // This board (Hard mode, first picture) keeps its best time under "0time0".
        assertEquals(seconds, prefs().getInt("0time0", -1));

        // The result screen appears after 3000 ms, not at 2900. The unchanged seconds show the
        // timer stopped at completion: end2 plays at completion and end1 plays with the result.
        idle(2900);
        assertEquals(R.id.game, main.currentScreen);
        idle(100);
        assertEquals(seconds, main.seconds);
        assertEquals(R.id.result, main.currentScreen);
        assertTrue(shown(R.id.result) && !shown(R.id.mess));
        assertEquals("Time " + main.formatTime(seconds), text(R.id.txt_result));
        assertEquals("Best time " + main.formatTime(seconds), text(R.id.txt_high_result));
        assertEquals(1, played("sound_end1.mp3"));
    }

    @Test
    public void onlyAFirstOrBetterTimeReplacesTheBestTime() {
        // A stored best of 1 second beats any run here, because each run idles at least 2 seconds.
        prefs().edit().putInt("0time0", 1).commit();
        open();
        click(R.id.btn_start);
        idle(2000);
        solve();
        idle(3000);
        assertEquals(1, prefs().getInt("0time0", -1));
        assertEquals("Best time 1", text(R.id.txt_high_result));

        // A stored best of 100000 is beaten, so the new time replaces it. The neighbouring key
        // "1time0" stays absent, so only this board's entry is written.
        prefs().edit().putInt("0time0", 100000).commit();
        click(R.id.btn_start2);
        idle(2000);
        solve();
        assertEquals(main.seconds, prefs().getInt("0time0", -1));
        assertFalse(prefs().contains("1time0"));
    }

    @Test
    public void resultScreenGoesHomeOrPlaysAgain() {
        open();
        click(R.id.btn_start);
        solve();
        idle(3000);
        // Play again resets the timer to 0, cuts a new 20-tile board and shows the banner.
        click(R.id.btn_start2);
        assertEquals(R.id.game, main.currentScreen);
        assertTrue(main.playing);
        assertEquals(0, main.seconds);
        assertEquals(20, ((ViewGroup) main.findViewById(R.id.game)).getChildCount());
        assertTrue(shown(R.id.admob));

        solve();
        idle(3000);
        // Going home from the result screen hides the banner again.
        click(R.id.btn_home);
        assertEquals(R.id.main, main.currentScreen);
        assertTrue(shown(R.id.main) && !shown(R.id.result));
        assertFalse(shown(R.id.admob));
    }

    @Test
    public void backLeavesTheGameOrResultForTheMainScreenAndMainForTheWelcomeScreen() {
        open();
        click(R.id.btn_start);
        idle(1000);
        // The tile turn starts Main's animator; back must cancel it and return to the main screen.
        tile(0).performClick();
        assertTrue(main.animator.isRunning());
        main.onBackPressed();
        assertFalse(main.animator.isRunning());
        assertEquals(R.id.main, main.currentScreen);
        assertFalse(shown(R.id.admob));
        // seconds stays at 1 after two more seconds, so leaving the game stopped the timer.
        idle(2000);
        assertEquals(1, main.seconds);

        click(R.id.btn_start);
        solve();
        // Back during the completion wait cancels the pending switch, so after 3000 ms Main is
        // still on the main screen.
        main.onBackPressed();
        idle(3000);
        assertEquals(R.id.main, main.currentScreen);
        assertTrue(shown(R.id.main) && !shown(R.id.result));

        click(R.id.btn_start);
        solve();
        idle(3000);
        main.onBackPressed();
        assertEquals(R.id.main, main.currentScreen);
        assertFalse(shown(R.id.admob));

        // Back from the main screen finishes Main.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitFinishesMain() {
        open();
        click(R.id.btn_exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theTimerStopsWhilePausedAndGoesOnAfter() {
        open();
        click(R.id.btn_start);
        idle(1000);
        assertEquals(1, main.seconds);
        // Paused time is not counted: 1 second before the pause plus 2 after resume gives 3.
        controller.pause();
        idle(3000);
        assertEquals(1, main.seconds);
        controller.resume();
        idle(2000);
        assertEquals(3, main.seconds);
    }

    @Test
    public void formatTimeShowsEachFieldAfterTheFirstWithTwoDigits() {
        Main main = open();
        assertEquals("0", main.formatTime(0));
        assertEquals("59", main.formatTime(59));
        // 65 is 1 minute 5 seconds, so "1:05". 3605 is "1:00:05", and 86401 is 1 day and 1 second,
        // "1:00:00:01". Only the first field goes unpadded.
        assertEquals("1:05", main.formatTime(65));
        assertEquals("1:00:05", main.formatTime(3605));
        assertEquals("10:10:00", main.formatTime(36600));
        assertEquals("1:00:00:01", main.formatTime(86401));
    }

    @Test
    public void theBannerComesWithAnActiveNetworkAndGoesWithMain() {
        open();
        View banner = main.adView;
        // With Robolectric's default active network, Main adds the banner as the container's first
        // child, and it has height once the game screen shows it.
        assertSame(banner, ((ViewGroup) main.findViewById(R.id.admob)).getChildAt(0));
        click(R.id.btn_start);
        idle(100);
        assertTrue(banner.isShown());
        assertTrue(banner.getHeight() > 0);
        controller.pause().stop().destroy();
        // Measuring at an exact width of 320 with an unspecified height lets the banner report its
        // own height; after destroy that height is 0.
        banner.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(0, banner.getMeasuredHeight());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network Main creates no banner, leaves the container empty, and the game
        // still starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        assertNull(main.adView);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.admob)).getChildCount());
        click(R.id.btn_start);
        assertEquals(R.id.game, main.currentScreen);
        controller.pause().stop().destroy();
    }
}
