/*
 * Shows the fixed acerca_de layout, first applying the stored language when one is set so its text
 * follows that language.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.os.Bundle;

import com.selletia.gestograma.utils.LanguageUtils;

public class AcercaActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!new PrefsHelper(this).getLanguage().isEmpty()){
			new LanguageUtils(this).loadLocale();
		}
		

		setContentView(R.layout.acerca_de);
	}
}
