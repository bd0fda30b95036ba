/*
 * Lets the user filter a city list parsed by Utils.parseJSON, pick one, and save it. Each edit of
 * the search box sends the full list and current text to search. search filters on one background
 * thread and posts the result to the adapter on the UI thread. Tapping a row marks it selected in
 * the adapter and brightens the next button. The button saves the city and country through
 * PrefsHelper and starts MainActivity as a fresh task.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selletia.gestograma.adapters.CityAdapter;
import com.selletia.gestograma.datamodels.City;
import com.selletia.gestograma.utils.LanguageUtils;
import com.selletia.gestograma.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CitiesActivity extends Activity {
    CityAdapter adapter;
    /**
     * A single worker runs filter tasks in the order they were submitted, so their results are
     * posted to the UI thread in keystroke order and the last list shown matches the latest text.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!new PrefsHelper(this).getLanguage().isEmpty()){
            new LanguageUtils(this).loadLocale();
        }
        

        setContentView(R.layout.activity_cities);
        // This stays the unfiltered source: search always filters this full list, never the
        // adapter's current one, so deleting characters widens the results again.
        final List<City> cities = Utils.parseJSON(this);

        EditText search = findViewById(R.id.searchEt);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        CardView nextBtn = findViewById(R.id.nextBtn);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, deletions included, so each keystroke queues one filter
                // task.
                search(cities, s.toString());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CityAdapter(cities, new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(City city) {
                adapter.setSelectedCity(city);
                // The alpha only signals that a row is chosen; the click handler below checks the
                // selection itself.
                nextBtn.setAlpha(1f);
            }
        });
        recyclerView.setAdapter(adapter);

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before any row has been chosen do nothing.
                if(adapter.getSelectedCity() != null){
                    PrefsHelper prefsHelper = new PrefsHelper(CitiesActivity.this);
                    prefsHelper.setCity( adapter.getSelectedCity().getCity());
                    prefsHelper.setCountry(adapter.getSelectedCity().getCountry());

                    Intent i = new Intent(CitiesActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the whole task before MainActivity starts,
                    // so pressing back does not return to this picker.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * A city matches when its name, ASCII name or country contains the search text, ignoring case;
     * an empty string is contained in every string, so clearing the box restores the full list.
     */
    private void search(final List<City> cities, final String search){
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                final List<City> flist = new ArrayList<>();
                for(int i = 0; i < cities.size(); i++){
                    City c = cities.get(i);
                    if(c.getCity().toLowerCase().contains(search.toLowerCase()) ||
                        c.getCity_ascii().toLowerCase().contains(search.toLowerCase()) ||
                        c.getCountry().toLowerCase().contains(search.toLowerCase())){
                        flist.add(c);
                    }
                }


                // The adapter may only be changed on the UI thread, so the filtered list is posted
                // there instead of being set from the worker.
                CitiesActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(flist);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets a queued filter finish but accepts no new tasks once the activity is gone.
        if(executorService != null && !executorService.isShutdown()){
            executorService.shutdown();
        }
    }
}
