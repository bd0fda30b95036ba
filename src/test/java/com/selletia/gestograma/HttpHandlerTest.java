/*
 * Calls HttpHandler.makeServiceCall against the local server: a GET with a query string, then a
 * form POST whose values come back intact. After the server stops, the same call returns an empty
 * string.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpHandlerTest {

    @Test
    public void getAndFormPostReachTheServerAndAnUnreachableOneGivesEmpty() throws Exception {
        String url = "http://127.0.0.1:" + StandInServer.PORT + "/push";
        StandInServer server = new StandInServer();
        try {
            HttpHandler http = new HttpHandler();
            String got = http.makeServiceCall(url + "?action=update&fur=20260101", "GET", null);
            // The server replies with the method and the parameters it decoded, so the returned
            // body shows exactly what arrived.
            assertEquals("received {method=GET, action=update, fur=20260101}\n", got);

            HashMap<String, String> form = new HashMap<>();
            // A space and an ampersand would split or corrupt a form body unless encoded. Reading
            // the same value back from the server's second request shows that encoding and
            // decoding agree.
            form.put("token", "a b&c");
            String posted = http.makeServiceCall(url, "POST", form);
            assertEquals("received {method=POST, token=a b&c}\n", posted);
            assertEquals("a b&c", server.received().get(1).get("token"));
        } finally {
            server.stop();
        }
        // With the server stopped, the failed connection comes back as "" rather than an
        // exception.
        assertEquals("", new HttpHandler().makeServiceCall(url, "GET", null));
    }
}
