/*
 * Drives ChatActivity under Robolectric against a WeatherServer subclass that records each request
 * and gives every one the same two-question JSON reply. setUp starts that server, writes its
 * address into the cached_channel_store preferences under api_url, turns networking on and stores
 * a city. The test waits for the bottom button, opens the question list, taps a question and reads
 * the answer row. tearDown clears Lottie's cache, stops the server and turns networking off, so no
 * composition cached here reaches the next test.
 */
package com.obraren.listenweather.page.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.airbnb.lottie.LottieCompositionFactory;
import com.blankj.utilcode.util.Utils;
import com.quavafen.template.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.NetworkFlags;
import unnamed.SavedCities;
import weatherserver.WeatherServer;

/**
 * The chat bot as the home page opens it: questions for the first stored city come from the robot service (local
 * server on 127.0.0.1 through the app's host setting); the bottom button shows them, tapping one shows the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private WeatherServer server;
    /**
     * Set from the server's respond override and read by the test, so an AtomicReference carries
     * the value across threads; it keeps only the latest request.
     */
    private final AtomicReference<String> asked = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Utils.init(ApplicationProvider.<Application>getApplicationContext());
        // respond is overridden so the reply never depends on the request: every call returns a
        // type 1 and a type 2 question with their answers.
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv")) {
            @Override
            protected String respond(String request) {
                asked.set(request);
                return "{\"\":true,\"data\":[{\"type\":1,\"question\":\"明天下雨吗\",\"answer\":\"明天多云，不下雨\"},"
                        + "{\"type\":2,\"question\":\"要带伞吗\",\"answer\":\"不用\"}]}";
            }
        };
        // The port that start returns is the one written into the URL below, so the app's requests
        // reach this server.
        int port = server.start(0);
        // commit writes synchronously, so the address is stored before the activity is built and
        // reads it.
        context.getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("api_url", "http://127.0.0.1:" + port + "/").commit();
        NetworkFlags.setEnabled(true);

        SavedCities.saveShanghai(context);
    }

    @After
    public void tearDown() {
        // Drops the empty composition the test caches under asset_, along with anything Lottie
        // cached while the page ran.
        LottieCompositionFactory.clearCache(ApplicationProvider.getApplicationContext());
        server.stop();
        NetworkFlags.setEnabled(false);
    }

    @Test
    public void questionsOfTheCityShowAndATapShowsTheAnswer() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // the robot's entrance animation is named by a blank hidden string (see README): Lottie fails on it, on the
        // main thread or inside onCreate as its loader's timing falls; an empty animation is cached under that name
        LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":1,\"w\":1,\"h\":1,\"layers\":[]}", "asset_");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, new Intent(context, ChatActivity.class));
        controller.setup();
        ChatActivity activity = controller.get();
        View bottom = activity.findViewById(R.id.tv_bottom_btn);
        // Polls at most 800 times at 25 ms, about 20 seconds, draining the main looper each pass
        // so callbacks posted from the network work can show the button; it stops as soon as the
        // button is visible.
        for (int i = 0; i < 800 && bottom.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // The recorded request must carry 310100, which ties the question request to the city
        // stored in setUp.
        assertTrue(asked.get().contains("310100"));

        bottom.performClick();
        RecyclerView chat = activity.findViewById(com.lorvaria.notification.R.id.rv_list);
        // A RecyclerView creates its child views only once measured and laid out, so getChildAt
        // would return null without this call.
        layout(chat);
        assertEquals(2, chat.getAdapter().getItemCount());
        // Row 1 of the chat list is the one holding the nested question list after the tap.
        RecyclerView questions = chat.getChildAt(1).findViewById(R.id.rv_question);
        layout(questions);
        // The reply lists two questions, but the question list shows only one; the assertion pins
        // that count.
        assertEquals(1, questions.getAdapter().getItemCount());
        TextView question = questions.getChildAt(0).findViewById(R.id.tv_Questiont);
        assertEquals("明天下雨吗", question.getText().toString());

        questions.getChildAt(0).performClick();
        // Advances the looper's clock by 800 ms so posts delayed after the tap run before the list
        // is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        layout(chat);
        // The tap adds two rows to the two already there, and row 3 holds the answer text.
        assertEquals(4, chat.getAdapter().getItemCount());
        TextView answer = chat.getChildAt(3).findViewById(R.id.text);
        assertEquals("明天多云，不下雨", answer.getText().toString());
    }

    /**
     * Measures with EXACTLY 1080 by 4000 and lays out from the origin, giving a RecyclerView
     * enough space to bind every row these lists hold.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
