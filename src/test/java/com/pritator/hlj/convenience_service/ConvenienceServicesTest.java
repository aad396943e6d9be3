/*
 * Drives the convenience entries on the service tab through AppHost, with the backend and the app
 * started before each test and the service tab selected. One test checks the weather screen
 * against the backend's forecast. Another starts a second backend process whose data has no
 * weather and points the app at it for that test only. The last opens each web page, compares the
 * address its web view loaded, and follows a backend link into the web log-in screen to check that
 * back steps through the web history before it closes the screen.
 */
package com.pritator.hlj.convenience_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritator.hlj.convenience_service.ui.WeatherActivity;
import com.pritator.hlj.convenience_service.ui.WebLoginActivity;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.people.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The convenience floor of the service tab: the weather and the web pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConvenienceServicesTest {
    private final AppHost host = new AppHost();

    @Before
    public void start() {
        AppHost.startBackend();
        host.launch();
        host.click("rb_service");
    }

    /**
     * Web view is the first child of the flContent container; page() reads the address
     * Robolectric's shadow recorded as last loaded.
     */
    private WebView web() {
        return (WebView) ((ViewGroup) host.view("flContent")).getChildAt(0);
    }

    private String page() {
        return shadowOf(web()).getLastLoadedUrl();
    }

    @Test
    public void weatherShowsTheForecastForTheCityItAsksFor() {
        host.tap("天气预报");
        assertTrue(host.current() instanceof WeatherActivity);
        // Province shows only once the forecast arrives, so waiting on it waits for the whole
        // reply.
        assertTrue(host.await(() -> "吉林".equals(host.text("tvProvince"))));
        assertEquals("晴转多云", host.text("tvWeatherReport"));
        assertEquals("-12", host.text("tvTemperature"));
        assertTrue(host.view("tvDegree").isShown());
        assertEquals("-20~-8℃", host.text("tvWeatherDescribe1"));
        assertEquals("西北风3-4级", host.text("tvWeatherDescribe2"));
        assertEquals("西北风3-4级", host.text("tvWeatherDescribe3"));
        Date today = new Date();
        // The date line starts with today's month and day in the device locale followed by the
        // weekday.
        assertTrue(host.text("tvDate").startsWith(new SimpleDateFormat("M月d日", Locale.getDefault()).format(today) + " 星期"));
    }

    @Test
    public void aFailedWeatherRequestShowsTheServersMessageAndConfirmingCloses() throws Exception {
        // A stand-in whose data file has no weather for any city.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // An empty weather array leaves the backend with nothing to return for any city.
        data.add("weather", new JsonArray());
        File file = new File("target/data-no-weather.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Binding port 0 picks a free port; the socket is closed again so the new server can bind
        // it.
        int port;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process backend = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", String.valueOf(port), "--data", file.getPath()).start();
        // Keeps the current server address so the finally block can put it back.
        String server = System.getProperty("app.server");
        try {
            // Blocks until the server prints its first line, so the tap below does not run before
            // it is listening.
            new java.io.BufferedReader(new java.io.InputStreamReader(backend.getInputStream())).readLine();
            // Points the app at the second server for this test only.
            System.setProperty("app.server", "http://127.0.0.1:" + port);
            host.tap("天气预报");
            assertTrue(host.await(() -> host.shows("暂无该城市天气")));
            // Province stays empty because no forecast was shown, and confirming the dialog
            // returns home.
            assertEquals("", host.text("tvProvince"));
            host.click("button1");
            assertTrue(host.current() instanceof MainActivity);
        } finally {
            // Restoring the address and stopping the process in finally keeps later tests on the
            // usual backend even when an assertion fails.
            System.setProperty("app.server", server);
            backend.destroy();
        }
    }

    @Test
    public void eachWebPageLoadsItsOwnAddressAndBackWalksTheWebHistoryFirst() throws InterruptedException {
        String server = System.getProperty("app.server");
        // Each entry's text paired with the address its page must load.
        String[][] pages = {{"公交线路", "http://bus.mapbar.com/jilin/"}, {"旅游指南", "https://jilin.cncn.com/jingdian/"},
                {"美食推荐", "https://jilin.cncn.com/meishi/"}, {"农家乐", "https://www.e-smnh.com/"}};
        for (String[] entry : pages) {
            Thread.sleep(800); // the grid drops a tap within 800 ms (wall clock) of the last
            host.tap(entry[0]);
            // Title bar repeats the entry's text, and the web view loads that entry's fixed
            // address.
            assertEquals(entry[0], host.text("tv_title_bar_title"));
            assertEquals(entry[1], page());
            host.back();
            assertTrue(host.current() instanceof MainActivity);
        }

        Thread.sleep(800);
        host.tap("电子政务导航");
        // This entry's title differs from its grid text, and its page is served from the backend's
        // address.
        assertEquals("政务导航", host.text("tv_title_bar_title"));
        assertEquals(server + "/sisp/governnavi/governnavi.html", page());
        // Robolectric's web view keeps no history: each page loaded goes into it as a device's engine puts it.
        shadowOf(web()).pushEntryToHistory(page());

        // A link to the backend's pages comes to the web log-in, which hands it to the page on top.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10:86/sisp/electrcarduse/electrcarduse.html"));
        // Resolving the link through the package manager shows which activity claims it; the
        // assertion checks that it is the web log-in.
        link.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
        assertEquals(WebLoginActivity.class.getName(), link.getComponent().getClassName());
        host.current().startActivity(link);
        host.settle();
        // The page that loads keeps the link's path but takes the backend's address in place of
        // the link's host.
        assertEquals(server + "/sisp/electrcarduse/electrcarduse.html", page());
        shadowOf(web()).pushEntryToHistory(page());

        // The first back returns to the earlier page in the web history instead of closing the
        // screen; only the second back reaches home.
        host.back();
        assertEquals(server + "/sisp/governnavi/governnavi.html", web().getOriginalUrl());
        assertFalse(host.current() instanceof MainActivity);
        host.back();
        assertTrue(host.current() instanceof MainActivity);
    }
}
