/*
 * Lets the user pick an app language from a searchable list, save its code, and continue to the
 * next screen. Typing in the search box filters the list shown by the adapter. Tapping an item, or
 * having a language already stored in prefs, records `currentSelected` and enables the next
 * button. Pressing next saves that code and calls `loadLocale`. It then opens `MainActivity`, or
 * `CitiesActivity` if city or country is still empty, on a cleared task.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selletia.gestograma.adapters.LanguagesAdapter;
import com.selletia.gestograma.datamodels.Language;
import com.selletia.gestograma.utils.LanguageUtils;
import com.selletia.gestograma.utils.Utils;

import java.util.List;
import java.util.stream.Collectors;

public class LanguageSelectionActivity extends Activity {
    private static final String TAG = "LanguageSelectionActivityTag";
    private PrefsHelper prefs;
    private LanguagesAdapter adapter;
    private LanguageUtils languageUtils;

    private RecyclerView recyclerView;
    private CardView nextBtn;
    private EditText searchEt;

    /**
     * `currentSelected` is the code the next button saves; it stays "" until an item is tapped or
     * a stored language is found, which is why the button starts disabled.
     */
    private String previousSelected = "",currentSelected  = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefsHelper(this);
        languageUtils = new LanguageUtils(this);

        // Called before `setContentView`, so whatever `loadLocale` sets is already in place when
        // the layout is inflated.
        if (!prefs.getLanguage().isEmpty()) {
            languageUtils.loadLocale();
        }

        setContentView(R.layout.activity_language_selection);

        recyclerView = findViewById(R.id.recyclerView);
        nextBtn = findViewById(R.id.nextBtn);
        searchEt = findViewById(R.id.searchEt);

        Utils.getSystemLanguage(this);

        previousSelected = prefs.getLanguage();

        // Dimmed and disabled until a language is chosen, either from prefs or by tapping an item.
        nextBtn.setAlpha(0.3f);
        nextBtn.setEnabled(false);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if(text != null){
                    // Matching ignores case and surrounding spaces: typing "  Es " becomes "es",
                    // which keeps a language whose English name is "Portuguese" as well as any
                    // whose code contains "es".
                    String searchTerm = text.toString().trim().toLowerCase();
                    if(!searchTerm.isEmpty()){
                        List<Language> filtered = languageUtils.getLanguages().stream()
                                .filter(lang ->
                                        lang.getEnglishName().toLowerCase().contains(searchTerm) ||
                                                lang.getNativeName().toLowerCase().contains(searchTerm) ||
                                                lang.getCode().toLowerCase().contains(searchTerm)
                                )
                                .collect(Collectors.toList());
                        adapter.setList(filtered);
                    }else{
                        // An empty or whitespace-only search term restores the full list instead
                        // of filtering to nothing.
                        adapter.setList(languageUtils.getLanguages());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with the stored code as its selection; each tap enables the button,
        // stores the tapped code and tells the adapter to mark it.
        adapter = new LanguagesAdapter(languageUtils.getLanguages(), prefs.getLanguage(), language -> {
            nextBtn.setAlpha(1f);
            nextBtn.setEnabled(true);
            currentSelected = language.getCode();
            adapter.setSelectedLanguage(language.getCode());

        });

        recyclerView.setAdapter(adapter);

        // A language already saved in prefs counts as a selection, so a returning user can press
        // next without tapping an item.
        if(!prefs.getLanguage().isEmpty()){
            nextBtn.setAlpha(1f);
            nextBtn.setEnabled(true);
            currentSelected = prefs.getLanguage();
            adapter.setSelectedLanguage(currentSelected);
        }else{
            nextBtn.setAlpha(.3f);
        }


        nextBtn.setOnClickListener(view ->{
            // The chosen code is written to prefs before `loadLocale` runs, and every screen shown
            // here reads that prefs value in its `onCreate`.
            prefs.setLanguage(currentSelected);
            languageUtils.loadLocale();


            Intent intent = new Intent(this, MainActivity.class);

            // If either city or country is empty, `CitiesActivity` is opened instead of
            // `MainActivity`.
            if(prefs.getCity().isEmpty() || prefs.getCountry().isEmpty()){
                intent = new Intent(this, CitiesActivity.class);

            }

            // `NEW_TASK` with `CLEAR_TASK` empties the current task, so the target starts fresh as
            // the only activity, and back does not return to this screen.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            startActivity(intent);

        });



    }
}
