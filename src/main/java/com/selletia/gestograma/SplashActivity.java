package com.selletia.gestograma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher screen. Opens the language choice on a first run, when no language is saved, else the
 * main screen.
 */
public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		Class<?> next = new PrefsHelper(this).getLanguage().isEmpty() ? LanguageSelectionActivity.class : MainActivity.class;
		startActivity(new Intent(this, next));
		finish();
	}
}
