/*
 * Runs the game's Facebook flows on a phone whose session opens and grants permissions at once:
 * sign-in, publish permission, sharing, invites, logout and retries after failure. It checks the
 * toasts and the Facebook log lines the phone showed. toasts() drains the phone's lines into
 * shown, which logged() then searches. So logged() sees only what the last toasts() call took.
 */
package com.TalneTec.AirStrikeNoFear.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.TalneTec.AirStrikeNoFear.AirStrikeNoFear;
import com.TalneTec.AirStrikeNoFear.GlobalVars;
import com.facebook.Session;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.PhoneDriver;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    PhoneDriver phone;
    List<String> shown;

    @Before
    public void start() {
        phone = PhoneDriver.start();
    }

    List<String> toasts() {
        shown = phone.shown();
        // substring(7) drops the seven-character "toast: " prefix.
        return shown.stream().filter(l -> l.startsWith("toast: ")).map(l -> l.substring(7)).collect(Collectors.toList());
    }

    boolean logged(String words) {
        return shown.stream().anyMatch(l -> l.startsWith("log Facebook: ") && l.contains(words));
    }

    /**
     * Shares once and drops its toasts, which leaves the game signed in with publish permission
     * for the steps that follow.
     */
    void share() {
        phone.tap(390, 730);
        toasts();
    }

    @Test
    public void shareSignsInAsksForPermissionAndPostsTheInvite() {
        phone.tap(390, 730);
        // assertEquals compares whole lists, so the order and the count of the toasts both matter.
        assertEquals(Arrays.asList("Please wait to log in", "Logged in as Player", "Please accept permissions needed",
                "Please wait to share game", "Done", "Logged in as Player"), toasts());
        assertTrue(logged("posted status update: caption=Get it on Google Play"));
        assertTrue(GlobalVars.isFBlogedin());
    }

    @Test
    public void aSignedInPlayerWithoutPublishPermissionIsAskedForItWhenSharing() {
        // Signs in without the game and without publish permission; going to Help and back to the
        // menu must make the game take this session as its login.
        Session.openActiveSession(phone.activity, true, null);
        phone.tap(240, 480);
        phone.tap(240, 665);
        assertTrue(GlobalVars.isFBlogedin());
        // Drains the earlier toasts so that only the share's are compared, and none of those may
        // be about logging in.
        toasts();
        phone.tap(390, 730);
        assertEquals(Arrays.asList("Please accept permissions needed", "Please wait to share game", "Done"), toasts());
    }

    @Test
    public void inviteSendsAnAppRequest() {
        phone.tap(90, 730);
        assertEquals(Arrays.asList("Please wait to log in", "Logged in as Player", "Please accept permissions needed",
                "Please wait to invite friends", "Invite sent", "Logged in as Player"), toasts());
        assertTrue(logged("sent app request"));
    }

    @Test
    public void logoutClosesTheSessionOnceAndHidesItsIcon() {
        // As the toasts show, showAds(2, 0, 0, 0) logs out; idle() runs what it queued on the main
        // looper.
        AirStrikeNoFear.AdHandler.showAds(2, 0, 0, 0);
        phone.idle();
        assertEquals(Arrays.asList("Already Logged out"), toasts());
        share();
        phone.tap(240, 730);
        assertEquals(Arrays.asList("Logged out Successfully"), toasts());
        assertFalse(GlobalVars.isFBlogedin());
        // A second logout, with the session already closed, must show no toast at all.
        phone.tap(240, 730);
        assertEquals(Arrays.asList(), toasts());
    }

    @Test
    public void aSilentLoginOnMenuMarksTheGameLoggedIn() {
        phone.tap(240, 480);
        phone.tap(240, 665);
        assertFalse(GlobalVars.isFBlogedin());
        share();
        // Only the game's flag is cleared while the session stays open, so the next menu visit
        // must pick the session up again.
        GlobalVars.isLoggedin = false;
        phone.tap(240, 480);
        phone.tap(240, 665);
        assertTrue(GlobalVars.isFBlogedin());
    }

    @Test
    public void aFailedPostWaitsForTheNextLoginEvenAfterRecreation() {
        share();
        AirStrikeNoFear.AdHandler.showAds(1, 2, 7, 0);
        AirStrikeNoFear.AdHandler.showAds(2, 0, 0, 0);
        phone.idle();
        // The win post is answered only during idle(), after the logout closed the session, so it
        // fails with Not logged in.
        assertEquals(Arrays.asList("Player, please wait to post win", "Logged out Successfully", "Not logged in"), toasts());
        // The login and permission screens answer while the activity is made anew.
        Session.openActiveSession(phone.activity, true, null);
        phone.recreate();
        // The grant reports a new session state to the recreated activity, whose game must then
        // retry the waiting post.
        Session.getActiveSession().requestNewPublishPermissions(new Session.NewPermissionsRequest(phone.activity, "publish_actions"));
        phone.idle();
        assertTrue(toasts().contains("Player, please wait to post win"));
        assertTrue(logged("posted status update"));
    }

    @Test
    public void aFailedInviteIsNotRetried() {
        share();
        AirStrikeNoFear.AdHandler.showAds(1, 5, 0, 0);
        AirStrikeNoFear.AdHandler.showAds(2, 0, 0, 0);
        phone.idle();
        // The invite fails the same way, and the next share must not send it again.
        assertEquals(Arrays.asList("Please wait to invite friends", "Logged out Successfully", "Not logged in"), toasts());
        phone.tap(390, 730);
        List<String> toasts = toasts();
        assertTrue(toasts.contains("Please wait to share game"));
        assertFalse(toasts.contains("Please wait to invite friends"));
    }
}
