/*
 * Starts the analytics server on a local port, points Config.APPMAN_SERVER_URL at it, and runs
 * AppMan inside a headless libGDX app. The four reports are sent only after the user token request
 * succeeds. Meanwhile main waits for the server to hold them and prints how many it kept.
 */
package talreTor.example;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;

import talreTor.AppMan;
import talreTor.Config;
import talreTor.ECurrency;
import talreTor.response.GetUserTokenResponse;
import talreTor.responseHandler.IErrorHandler;
import talreTor.responseHandler.ISuccessHandler;
import talreTor.server.AnalyticsServerStandIn;

/** The README's example: the analytics client against the loopback stand-in server. */
public class AppManExample {
    public static void main(String[] args) throws Exception {
        final AnalyticsServerStandIn server = new AnalyticsServerStandIn(0);
        // Set before any AppMan call, so every request goes to this server.
        Config.APPMAN_SERVER_URL = server.getUrl();

        new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                AppMan.initUserAnalytics("example-app-token", "player-1", new ISuccessHandler<GetUserTokenResponse>() {
                    @Override
                    public void handle(GetUserTokenResponse result) {
                        AppMan.reportEvent("LevelWon", 3);
                        AppMan.setProperty("Outfit", "DragonOutfit");
                        AppMan.setReferrer("store-page");
                        AppMan.reportPurchase(199, ECurrency.USD);
                    }
                }, new IErrorHandler() {
                    @Override
                    public void handle(Object result) {
                        Gdx.app.error("AppManExample", "token request failed: " + result);
                    }
                });
            }
        });

        // Polls up to 100 times at 50 ms, five seconds in all, for the four reports sent in the
        // success handler.
        for (int i = 0; i < 100 && server.getReports().size() < 4; i++)
            Thread.sleep(50);
        System.out.println("The server kept " + server.getReports().size() + " reports.");
        server.stop();
        Gdx.app.exit();
    }
}
