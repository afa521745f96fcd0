/*
 * Checks the links the game opens from its static entry points: the five featured-game buttons,
 * the developer page, the share chooser, and the direct Twitter and Facebook shares. Links are
 * read from the intents the activity started, and each read consumes one intent. For the direct
 * shares, the test first installs both packages and registers a Facebook activity for plain-text
 * sends, then expects intents aimed at them.
 */
package ixvibex.wedding.salon.makeupsalongamesforgirls;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Featured games, the developer's page and sharing.
 */
public class LinksTest extends AppTestBase {

    /**
     * The game's own store link, expected in the text of the shares.
     */
    private static final String GAME_LINK =
            "http://play.google.com/store/apps/details?id=ixvibex.wedding.salon.makeupsalongamesforgirls";

    @Test
    public void featuredGamesOpenTheirLinks() throws Exception {
        launch();
        // Slot 0 is unused, so links[n] lines up with game n.
        String[] links = new String[6];
        for (int n = 1; n <= 5; n++) {
            // The method names are built from n, as Game_1_clicked and game1_link, and both are
            // called for each game.
            AppActivity.class.getMethod("Game_" + n + "_clicked").invoke(null);
            AppActivity.class.getMethod("game" + n + "_link").invoke(null);
            idle();
            links[n] = nextStartedLink();
            // Both calls must start an activity with the same link; each read consumes one started
            // intent.
            assertEquals(links[n], nextStartedLink());
        }
        assertEquals("https://play.google.com/store/apps/details?id=ixvibex.wedding.salon.makeupsalongamesforgirls"
                + ".DressUp.Makeup.Games.ForGirls", links[1]);
        assertEquals("https://play.google.com/store/apps/details?id=fashion.princess.makeover", links[2]);
        // The fifth game's link is expected to be an empty string, not null.
        assertEquals("", links[5]);
    }

    @Test
    public void developerPageOpens() {
        launch();
        AppActivity.MORE_GAME_BUTTON();
        idle();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Games+Studio", nextStartedLink());
    }

    @Test
    public void shareAppOffersTheGameLink() {
        launch();
        AppActivity.shareApp();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(GAME_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareTwitterAndFacebookOnlyWhenInstalled() {
        launch();
        AppActivity.shareTwitter();
        AppActivity.shareFb();
        // With neither app installed, neither share starts anything.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.installPackage(packageInfo("com.twitter.android"));
        packageManager.installPackage(packageInfo("com.facebook.katana"));
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.name = "com.facebook.katana.ShareActivity";
        facebook.activityInfo.applicationInfo = packageInfo("com.facebook.katana").applicationInfo;
        // Registers the Facebook activity for plain-text ACTION_SEND, so a query for that kind of
        // send finds it.
        packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);

        AppActivity.shareTwitter();
        Intent tweet = shadowOf(activity).getNextStartedActivity();
        // The tweet goes straight to the composer activity and carries the fixed message followed
        // by the game link.
        assertEquals("com.twitter.android.composer.ComposerActivity", tweet.getComponent().getClassName());
        assertEquals("Hey, Buddy I'm Play Makeup SalonGame Its Awesome You Can Download It From \n" + GAME_LINK,
                tweet.getStringExtra(Intent.EXTRA_TEXT));

        AppActivity.shareFb();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.katana.ShareActivity", post.getComponent().getClassName());
    }

    private static PackageInfo packageInfo(String packageName) {
        // Fills both package name fields, since installPackage reads the PackageInfo and the
        // resolve info reads the ApplicationInfo.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        return info;
    }
}
