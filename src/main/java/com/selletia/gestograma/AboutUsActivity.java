/*
 * Shows the about screen and turns each of four tappable rows into a link opened by whichever app
 * handles that web address. onCreate applies any stored language before inflating the layout. It
 * then finds the rows and gives each a click listener that passes a fixed address to openLink.
 * openLink hands the address to the system as a view intent.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.selletia.gestograma.utils.LanguageUtils;

public class AboutUsActivity extends Activity {
    RelativeLayout instaLayout;
    RelativeLayout youtubeLayout;
    RelativeLayout fbLayout;
    RelativeLayout webLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty stored language means none was chosen, so the device locale is kept; the locale
        // is loaded before setContentView so the inflated layout's strings follow it.
        if(!new PrefsHelper(this).getLanguage().isEmpty()){
            new LanguageUtils(this).loadLocale();
        }
        

        setContentView(R.layout.activity_about_us);

        instaLayout = findViewById(R.id.instaLayout);
        youtubeLayout = findViewById(R.id.youtubeLayout);
        fbLayout = findViewById(R.id.fbLayout);
        webLayout = findViewById(R.id.webLayout);

        instaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink("https://www.instagram.com/sampleaccount");
            }
        });
        youtubeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink("https://www.youtube.com/sampleaccount");
            }
        });
        fbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink("https://www.facebook.com/sampleaccount/");
            }
        });
        webLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink("https://www.sample-site.example/");
            }
        });
    }

    /**
     * Builds an implicit ACTION_VIEW intent from the parsed address, so the system chooses the app
     * that opens it rather than this activity naming one.
     */
    private void openLink(String link){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }
}
