/*
 * Builds MainActivity against ListServer, waits for a fetched count, prints five fields of the
 * main screen, then shuts the server down; it asserts nothing, so it fails only on an exception.
 */
package com.jaldalio.a360vpn;

import android.widget.TextView;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on the stand-in list server and prints what its main screen shows: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        MockWebServer server = ListServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.serverName);
        TextView online = activity.findViewById(R.id.tvFreeLabel);
        // The pattern needs a leading nonzero digit, so a zero or not yet fetched label keeps it
        // waiting, for at most the five seconds of await.
        ListServer.await(() -> online.getText().toString().matches("[1-9].*"));
        // If the wait times out, whatever the label holds is printed.
        System.out.println("Server:    " + name.getText() + " (" + online.getText() + ")");
        System.out.println("Network:   " + ((TextView) activity.findViewById(R.id.carrierName)).getText());
        System.out.println("Status:    " + activity.binding.tvStatus.getText());
        System.out.println("Countdown: " + activity.binding.tvCountdown.getText());
        System.out.println("Version:   " + activity.binding.tvVersion.getText());
        server.shutdown();
    }
}
