package info.vagon;

import org.junit.Test;

/**
 * The app's start for trying it here: Robolectric hosts UIMain against the stand-in rail service
 * on this machine, the splash times out, and the screen shown is printed. Not one of the tests:
 * run it with mvn -q test -Dtest=AppLauncher.
 */
public class AppLauncher extends AppHarness {

    @Test
    public void launch() {
        System.out.println("Rail service stand-in at " + server.getAddress());
        // 2100 ms is past the splash's two seconds, so the login screen is the one printed.
        idle(2100);
        System.out.println("Screen: " + current().getClass().getName());
        System.out.print(texts(current().getViewProvider().getView()));
    }
}
