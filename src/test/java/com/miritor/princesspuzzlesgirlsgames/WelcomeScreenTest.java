/*
 * Tests the launcher WelcomeScreen and its house-ad AdView on Robolectric. It covers Start opening
 * Main, the link images, the about dialog, the rating and exit dialogs on back, and the ad's
 * fetch, close, later and link handling. The @Before hook captures ad fetches submitted through
 * AsyncTask in pendingFetches. They run only when a test calls runFetches, so each test decides
 * whether and when a network answer arrives. Answers come from a loopback HttpServer on a free
 * port. Started activities are read with next(), which returns null when nothing was started.
 */
package com.miritor.princesspuzzlesgirlsgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    /** The ad fetches that the welcome screen starts, held until a test runs them. */
    private final List<Runnable> pendingFetches = new ArrayList<>();

    @Before
    public void holdAdFetches() {
        // The method reference queues each task instead of running it.
        ShadowPausedAsyncTask.overrideExecutor(pendingFetches::add);
    }

    /**
     * Resolving the launcher intent and asserting its class also checks that the manifest names
     * WelcomeScreen as the launcher.
     */
    private static ActivityController<WelcomeScreen> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(WelcomeScreen.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(WelcomeScreen.class, launcher).setup();
    }

    /**
     * A copy is iterated so that a running fetch that queues more work cannot change the list
     * mid-loop. After clearing, idling the main looper delivers whatever the fetches posted back.
     */
    private void runFetches() {
        for (Runnable fetch : new ArrayList<>(pendingFetches))
            fetch.run();
        pendingFetches.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Idling after the click lets posted work, such as dismissal or starting an activity, finish
     * before the asserts.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The private store where the ad keeps its Flag12Hour and Date12Hour values.
     */
    private static SharedPreferences adPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("12HourSharePref", Context.MODE_PRIVATE);
    }

    /**
     * Registers an activity for VIEW intents with this scheme. When checkActivities(true) is on,
     * only intents it matches can start.
     */
    private static void addBrowser(String scheme) {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void startLinkOfTheLauncherActivityOpensMainOnItsMainScreen() {
        WelcomeScreen welcome = launch().get();
        welcome.findViewById(R.id.imgStart).performClick();

        Intent started = next(welcome);
        assertEquals(Main.class.getName(), started.getComponent().getClassName());
        Main main = Robolectric.buildActivity(Main.class, started).setup().get();
        // Main opened from Start shows only its main screen; game, result and message are all
        // GONE.
        assertEquals(R.id.main, main.currentScreen);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.game).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.result).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mess).getVisibility());
    }

    @Test
    public void linksOpenTheirAddresses() {
        WelcomeScreen welcome = launch().get();
        welcome.findViewById(R.id.imgLink1).performClick();
        assertEquals(welcome.rateUrl, next(welcome).getDataString());
        welcome.findViewById(R.id.imgLink2).performClick();
        assertEquals(welcome.moreAppsUrl, next(welcome).getDataString());
        welcome.findViewById(R.id.imgLink3).performClick();
        Intent web = next(welcome);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(welcome.websiteUrl, web.getDataString());
    }

    @Test
    public void openLinkAddsTheSchemeAndIgnoresAnAddressNoAppOpens() {
        WelcomeScreen welcome = launch().get();
        welcome.openLink("www.example.com/games");
        assertEquals("http://www.example.com/games", next(welcome).getDataString());

        // checkActivities(true) makes startActivity throw for intents no activity resolves.
        // openLink must absorb that: nothing starts and the screen stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        welcome.openLink("market://details?id=nothing.opens.this");
        assertNull(next(welcome));
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void aboutDialogLinkOpensTheSearchAndCloseDismisses() {
        WelcomeScreen welcome = launch().get();
        welcome.findViewById(R.id.imgLinkAbout).performClick();
        assertTrue(welcome.aboutDialog.isShowing());
        welcome.aboutDialog.findViewById(R.id.btn_link).performClick();
        // Following the dialog's link also dismisses it; Close dismisses it without starting
        // anything.
        assertEquals(welcome.searchUrl, next(welcome).getDataString());
        assertFalse(welcome.aboutDialog.isShowing());

        welcome.findViewById(R.id.imgLinkAbout).performClick();
        assertTrue(welcome.aboutDialog.isShowing());
        welcome.aboutDialog.findViewById(R.id.btn_close).performClick();
        assertFalse(welcome.aboutDialog.isShowing());
        assertNull(next(welcome));
    }

    @Test
    public void backAsksForARatingThreeTimesThenAsksToExit() {
        // The back-press count outlives each activity, so three fresh launches each offer the
        // rating dialog and the fourth offers exit.
        for (int i = 0; i < 3; i++) {
            WelcomeScreen welcome = launch().get();
            welcome.onBackPressed();
            AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Please Rate Us...", shadowOf(rate).getTitle().toString());
            press(rate, AlertDialog.BUTTON_NEGATIVE);
            assertTrue(welcome.isFinishing());
            assertNull(next(welcome));
        }

        WelcomeScreen welcome = launch().get();
        welcome.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit..?", shadowOf(exit).getTitle().toString());
        // Negative on the exit dialog keeps the screen; positive finishes it.
        press(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(welcome.isFinishing());

        welcome.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(welcome.isFinishing());
    }

    /**
     * Accepts the rating dialog and returns the intent that was started, or null if none was.
     */
    private static Intent rateUs() {
        WelcomeScreen welcome = launch().get();
        welcome.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(welcome.isFinishing());
        return next(welcome);
    }

    @Test
    public void rateUsOpensTheMarketPageOrTheWebPageWithoutAMarketApp() {
        assertEquals("market://details?id=com.miritor.princesspuzzlesgirlsgames", rateUs().getDataString());

        // With activity checks on and only an http browser installed, the market address cannot
        // open, so the web page address is used instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        addBrowser("http");
        assertEquals("http://play.google.com/store/apps/details?id=com.miritor.princesspuzzlesgirlsgames",
                rateUs().getDataString());
    }

    /** A loopback ad server that answers every request with the same script. */
    private static HttpServer serveAd() throws IOException {
        // Port 0 lets the system pick a free port, which the tests read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "document.write('house ad');".getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent, so the response is not chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void answeredAdShowsItsScriptWithCloseAndLater() throws Exception {
        HttpServer server = serveAd();
        try {
            WelcomeScreen welcome = launch().get();
            AdView ad = welcome.findViewById(R.id.myAdView);
            // adUrl is set after launch but before runFetches, and the answer still arrives, so
            // the URL is read when the held fetch runs.
            ad.adUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/am";
            runFetches();

            assertEquals(View.VISIBLE, ad.getVisibility());
            assertEquals(View.VISIBLE, ad.closeButton.getVisibility());
            assertEquals(View.VISIBLE, ad.laterButton.getVisibility());
            String page = shadowOf(ad.webView).getLastLoadDataWithBaseURL().data;
            // The answer is wrapped as a script in the page head, with an empty body.
            assertTrue(page, page.startsWith("<html><head><script language=\"javascript\">document.write('house ad');"));
            assertTrue(page, page.endsWith("</script></head><body></body></html>"));

            // Close hides the ad without setting the later flag.
            ad.closeButton.performClick();
            assertEquals(View.GONE, ad.getVisibility());
            assertFalse(adPrefs().getBoolean("Flag12Hour", false));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unansweredAdHidesTheWebViewAndButtons() {
        WelcomeScreen welcome = launch().get();
        AdView ad = welcome.findViewById(R.id.myAdView);
        runFetches();
        assertEquals(View.GONE, ad.webView.getVisibility());
        assertEquals(View.INVISIBLE, ad.closeButton.getVisibility());
        assertEquals(View.INVISIBLE, ad.laterButton.getVisibility());
    }

    @Test
    public void laterHidesTheAdForAnHour() {
        ActivityController<WelcomeScreen> controller = launch();
        AdView ad = controller.get().findViewById(R.id.myAdView);
        // Later hides the ad and sets the flag, and the ad stays hidden through a resume and in a
        // freshly launched screen.
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.laterButton.performClick();
        assertEquals(View.GONE, ad.getVisibility());
        assertTrue(adPrefs().getBoolean("Flag12Hour", false));

        controller.pause().resume();
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(View.GONE, launch().get().findViewById(R.id.myAdView).getVisibility());

        // Backdating by 3601 seconds, one hour and one second, makes the next resume show the ad
        // again and reset the flag to false and the date to 0.
        adPrefs().edit().putLong("Date12Hour", System.currentTimeMillis() - 3601 * 1000L).commit();
        controller.pause().resume();
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertFalse(adPrefs().getBoolean("Flag12Hour", true));
        assertEquals(0, adPrefs().getLong("Date12Hour", -1));
    }

    @Test
    public void anAdShownAgainAfterAnHourIsFetchedAfresh() throws Exception {
        HttpServer server = serveAd();
        try {
            ActivityController<WelcomeScreen> controller = launch();
            AdView ad = controller.get().findViewById(R.id.myAdView);
            runFetches();
            assertEquals(View.GONE, ad.webView.getVisibility());

            ad.adUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/am";
            ad.laterButton.performClick();
            adPrefs().edit().putLong("Date12Hour", System.currentTimeMillis() - 3601 * 1000L).commit();
            controller.pause().resume();
            runFetches();
            assertEquals(View.VISIBLE, ad.getVisibility());
            assertEquals(View.VISIBLE, ad.webView.getVisibility());
            assertEquals(View.VISIBLE, ad.closeButton.getVisibility());
            assertTrue(shadowOf(ad.webView).getLastLoadDataWithBaseURL().data.contains("document.write('house ad');"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aLinkInTheAdOpensInTheBrowserAndHidesTheAd() {
        WelcomeScreen welcome = launch().get();
        AdView ad = welcome.findViewById(R.id.myAdView);
        // The client returns true, so the WebView does not load the link itself; the ad hides and
        // a VIEW intent starts.
        assertTrue(shadowOf(ad.webView).getWebViewClient().shouldOverrideUrlLoading(ad.webView, "http://ads.example/offer"));
        assertEquals(View.GONE, ad.getVisibility());
        Intent browser = next(welcome);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://ads.example/offer", browser.getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Showing the ad again makes the second hide observable: an unresolvable scheme still
        // hides it, starts nothing and keeps the screen open.
        ad.setVisibility(View.VISIBLE);
        assertTrue(shadowOf(ad.webView).getWebViewClient().shouldOverrideUrlLoading(ad.webView, "nothing-opens-this://offer"));
        assertEquals(View.GONE, ad.getVisibility());
        assertNull(next(welcome));
        assertFalse(welcome.isFinishing());
    }
}
