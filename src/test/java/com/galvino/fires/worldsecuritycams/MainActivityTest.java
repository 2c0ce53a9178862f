/*
 * Drives MainActivity under Robolectric through each visible job: the full-screen start, the list
 * rows, row taps, the List, Back, Next and Exit buttons, and the interstitial shown every so
 * often. launch() runs before every test on a fresh activity and keeps the views the tests assert
 * on. It also keeps the private links array, so expected URLs come from the activity's own data.
 * Network state is switched by replacing the active NetworkInfo on the ConnectivityManager shadow,
 * and buttons are found by their label text, not by id.
 */
package com.galvino.fires.worldsecuritycams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** One test a job of the app, each through MainActivity as the app is launched and used. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private View lista;
    private ListView list;
    private TextView caption;
    private WebView webView;
    private String[] links;

    @Before
    public void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        lista = activity.findViewById(R.id.lista);
        list = activity.findViewById(R.id.list);
        caption = activity.findViewById(R.id.textView);
        webView = activity.findViewById(R.id.wv1);
        // links is private, so it is read by reflection; renaming the field makes every test fail
        // here with NoSuchFieldException.
        Field field = MainActivity.class.getDeclaredField("links");
        field.setAccessible(true);
        links = (String[]) field.get(activity);
    }

    @Test
    public void startShowsFullScreenLayoutWithTheListAndTheBanner() {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(activity.getSupportActionBar());
        assertEquals(View.VISIBLE, lista.getVisibility());
        // AdView.loadAd is what sets the text "Ad", so this proves the banner was asked to load
        // during setup.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void listHasOneRowPerPlaceWithItsNameAndTheIcon() {
        // 84 rows, so position 83 is the last one.
        assertEquals(84, list.getAdapter().getCount());
        View row = list.getAdapter().getView(83, null, list);
        assertEquals(MainActivity.descripciones[83], ((TextView) row.findViewById(R.id.textView)).getText().toString());
        ImageView icon = row.findViewById(R.id.imageView);
        // getCreatedFromResId shows which drawable resource the icon was built from.
        assertEquals(R.drawable.ic_action_name, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rowTapLoadsItsCameraOnlineAndShowsTheToastOffline() {
        // Taps position 7 with no row view and id 0; only the position matters to the assertions.
        list.performItemClick(null, 7, 0);
        assertEquals(links[7], shadowOf(webView).getLastLoadedUrl());
        assertEquals("CAM INFO: " + MainActivity.descripciones[7], caption.getText().toString());
        assertEquals(View.INVISIBLE, lista.getVisibility());

        // The list is reopened first so the offline tap is made on a visible list.
        goOffline();
        button("List").performClick();
        list.performItemClick(null, 9, 0);
        assertEquals("No Internet!", ShadowToast.getTextOfLatestToast());
        // Offline, the tap still hides the list but loads nothing, so the last URL is still that
        // of row 7.
        assertEquals(links[7], shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, lista.getVisibility());
    }

    @Test
    public void listButtonsCloseAndOpenTheList() {
        button("Back").performClick();
        assertEquals(View.INVISIBLE, lista.getVisibility());
        button("List").performClick();
        assertEquals(View.VISIBLE, lista.getVisibility());
    }

    @Test
    public void nextCameraStepsFromOneWrapsAfterTheLastAndWaitsOffline() {
        Button next = button("Next");
        next.performClick();
        // The first press lands on index 1.
        assertEquals(links[1], shadowOf(webView).getLastLoadedUrl());
        assertEquals("CAM INFO: " + MainActivity.descripciones[1], caption.getText().toString());
        // Presses 2 to 83 step one index each, ending on 83; the next press wraps back to 1, so
        // Next never reaches index 0.
        for (int press = 2; press <= 83; press++) {
            next.performClick();
        }
        assertEquals(links[83], shadowOf(webView).getLastLoadedUrl());
        next.performClick();
        assertEquals(links[1], shadowOf(webView).getLastLoadedUrl());

        NetworkInfo online = goOffline();
        next.performClick();
        assertEquals("No Internet!", ShadowToast.getTextOfLatestToast());
        assertEquals(links[1], shadowOf(webView).getLastLoadedUrl());
        // The saved NetworkInfo is put back; the press then goes to index 2, which shows the
        // offline press did not advance the index.
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        next.performClick();
        assertEquals(links[2], shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void nextCameraShowsTheInterstitialOnTheFifthAndFortiethPress() {
        Button next = button("Next");
        // InterstitialAd.show logs one line under the tag "InterstitialAd", so the count of those
        // lines equals the number of shows.
        for (int press = 1; press <= 4; press++) {
            next.performClick();
        }
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        next.performClick();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // Presses 6 to 39 add no show; the second one comes on press 40.
        for (int press = 6; press <= 39; press++) {
            next.performClick();
        }
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        next.performClick();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    @SuppressWarnings("removal") // a SecurityManager is how Java 17 catches System.exit
    public void leaveFinishesAndExitsWithStatusZero() {
        // checkExit throws instead of letting System.exit end the test JVM, and the empty
        // checkPermission lets every other check pass so the run can go on.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitAsked(status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        Throwable thrown = null;
        try {
            button("Exit").performClick();
        } catch (RuntimeException e) {
            thrown = e; // android:onClick wraps what the handler throws
        } finally {
            // Restored even on failure, so later tests run without this manager.
            System.setSecurityManager(previous);
        }
        // ExitAsked may sit several causes deep; the loop stops on it or on null.
        while (thrown != null && !(thrown instanceof ExitAsked)) {
            thrown = thrown.getCause();
        }
        if (thrown == null) {
            fail("no exit was asked");
        }
        assertEquals(0, ((ExitAsked) thrown).status);
        // The activity must also be finishing, not just exiting.
        assertTrue(activity.isFinishing());
    }

    /**
     * Carries the status given to System.exit out through the thrown chain.
     */
    private static class ExitAsked extends SecurityException {
        final int status;

        ExitAsked(int status) {
            this.status = status;
        }
    }

    /**
     * Returns the NetworkInfo that was active so a test can restore it.
     */
    private NetworkInfo goOffline() {
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        return online;
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Fails the test when no button has this label instead of returning null.
     */
    private Button button(String word) {
        Button found = find(activity.findViewById(android.R.id.content), word);
        if (found == null) {
            fail("no button " + word);
        }
        return found;
    }

    /**
     * Depth-first in child order, so the first matching button wins; contentEquals compares the
     * whole label text.
     */
    private static Button find(View view, String word) {
        if (view instanceof Button && word.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
