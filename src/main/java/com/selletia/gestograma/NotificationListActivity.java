/*
 * Lists every notification stored in the app database. The query runs on a background thread, and
 * the adapter is built back on the UI thread. Tapping an entry opens `NotificationDetailsActivity`
 * with that entry's title, message, type and meeting URL as extras.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selletia.gestograma.adapters.NotificationAdapter;
import com.selletia.gestograma.datamodels.NotificationEntity;
import com.selletia.gestograma.roomdb.AppDatabase;
import com.selletia.gestograma.utils.LanguageUtils;

import java.util.List;

public class NotificationListActivity extends Activity {

    private RecyclerView recyclerView;
    private NotificationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PrefsHelper prefs = new PrefsHelper(this);
        if (!prefs.getLanguage().isEmpty()) {
            new LanguageUtils(this).loadLocale();
        }

        setContentView(R.layout.activity_notification_list);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Load notifications from the database off the UI thread
        AppDatabase db = AppDatabase.getInstance(this);

        // The DAO query runs on a new thread, and only adapter creation and `setAdapter` go back
        // to the UI thread, since views may be touched only there.
        new Thread(() -> {
            List<NotificationEntity> notifications = db.notificationDao().getAllNotifications();
            // Until this runs, the list has no adapter and shows nothing.
            runOnUiThread(() -> {
                adapter = new NotificationAdapter(notifications, new NotificationAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(NotificationEntity notification) {
                        Intent intent = new Intent(NotificationListActivity.this, NotificationDetailsActivity.class);

                        intent.putExtra("title",notification.getTitle());
                        intent.putExtra("message",notification.getMessage());
                        intent.putExtra("type",notification.getType());
                        // The meeting URL travels under the "invitationUrl" key, which the details
                        // screen reads when the type is "invitation".
                        intent.putExtra("invitationUrl",notification.getMeetingUrl());

                        startActivity(intent);
                    }
                });
                recyclerView.setAdapter(adapter);
            });
        }).start();
    }
}
