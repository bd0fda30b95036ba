/*
 * Shows one notification's title and message, taken from intent extras. When the `type` extra is
 * "invitation", it also reveals a layout with the invitation URL and a join button. That button
 * opens the URL in whatever app handles a VIEW intent.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selletia.gestograma.utils.LanguageUtils;

public class NotificationDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PrefsHelper prefs = new PrefsHelper(this);
        if (!prefs.getLanguage().isEmpty()) {
            new LanguageUtils(this).loadLocale();
        }
        setContentView(R.layout.activity_notification_details);

        // These extra keys must match the ones `NotificationListActivity` puts: "title",
        // "message", "type" and "invitationUrl".
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        String type = getIntent().getStringExtra("type");

        // Declared `final` because the join button's click listener captures it.
        final String invitationUrl = getIntent().getStringExtra("invitationUrl");

        TextView titleTv = findViewById(R.id.title);
        TextView messageTv = findViewById(R.id.message);
        TextView invitationUrlTv = findViewById(R.id.invitationUrl);

        Button joinBtn = findViewById(R.id.joinBtn);
        LinearLayout invitationLayout = findViewById(R.id.invitationLayout);


        titleTv.setText(title);
        messageTv.setText(message);


        // Any type other than "invitation" hides the invitation layout, so the URL and join button
        // appear only for invitations.
        if(type.equals("invitation")){
            invitationLayout.setVisibility(View.VISIBLE);
            invitationUrlTv.setText(invitationUrl);

            joinBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When no installed app can handle the VIEW intent, `startActivity` throws;
                    // the catch turns that, or any other exception, into a short toast instead of
                    // a crash.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(invitationUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(NotificationDetailsActivity.this, R.string.no_app_found_which_can_open_this_link, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }else{
            invitationLayout.setVisibility(View.GONE);
        }
    }

}
