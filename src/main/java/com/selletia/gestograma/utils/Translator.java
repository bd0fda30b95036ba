/*
 * Translates a title and a message through a remote HTTP service, one GET request each, sent in
 * sequence on a shared Volley queue. The message request is sent only after the title's response
 * arrives. The callback then gets both results together. If either request fails, the callback
 * gets onError with the stage named in the text, and if the title fails the message is never
 * requested.
 */
package com.selletia.gestograma.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selletia.gestograma.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Translator {

    public static void translateText(Context context, String title, String message, String targetLang, TranslationCallback callback) {
        // The app's one queue serves every call.
        RequestQueue requestQueue = Utils.getRequestQueue(context);
        // The service address comes from a string resource, so changing the endpoint needs no code
        // change.
        String serviceUrl = context.getString(R.string.translatorUrl);
        getTranslatedText(requestQueue, serviceUrl, title, targetLang, translatedTitle -> {
            // After translating the title, start translating the message
            getTranslatedText(requestQueue, serviceUrl, message, targetLang, translatedMessage -> {
                // Call the callback with both translated title and message
                callback.onTranslationComplete(translatedTitle, translatedMessage);
            }, error -> {
                // onComplete and onError are exclusive: each translateText call ends in exactly
                // one of them.
                callback.onError("Error translating message: " + error.getMessage());
            });
        }, error -> {
            callback.onError("Error translating title: " + error.getMessage());
        });
    }


    private static void getTranslatedText(RequestQueue requestQueue, String serviceUrl, String text, String targetLang, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Holds the encoded text; the early return below means it is used only after a successful
        // encode.
        String encodedText="";
        try {
            // URLEncoder turns spaces into "+", e.g. "Hi there" becomes "Hi+there".
            encodedText = URLEncoder.encode(text, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            // Encoding errors are passed to the same error listener as network errors,
            // synchronously and before any request is queued.
            errorListener.onErrorResponse(new VolleyError("Error encoding text: " + e.getMessage()));
            return;
        }

        // Only the text is encoded; targetLang goes in as given. For "Hi there" and "es" the query
        // becomes ?text=Hi+there&target=es.
        String url = serviceUrl + "?text=" + encodedText + "&target=" + targetLang;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, listener, errorListener);
        // The response body is passed whole to the listener as the translated text.
        requestQueue.add(stringRequest);
    }

    public interface TranslationCallback {
        void onTranslationComplete(String translatedTitle, String translatedMessage);
        void onError(String errorMessage);
    }
}
