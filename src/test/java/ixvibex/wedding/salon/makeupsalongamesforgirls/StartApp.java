package ixvibex.wedding.salon.makeupsalongamesforgirls;

import org.junit.Test;

/**
 * The start: launches AppActivity as Android does, with JsonConstant.BASE_URL on the more-apps
 * server stand-in, and waits for the list to arrive. Run it with
 * mvn -q test -Dtest=StartApp -Drobolectric.logging=stdout
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        launch();
        // The list counts as arrived once AppActivity logs Response Success.
        waitForLog("AppActivity", "Response Success", 1);
    }
}
