/*
 * Edits the wallpaper's preferences, kept in the shared preferences file named by
 * exoticAquariumPro.
 */
package com.evdavik.exoticAquariumPro;

import android.os.Bundle;
import android.preference.PreferenceActivity;

//the LWP settings activity; the service applies each change at once
public class exoticAquariumProSettings extends PreferenceActivity {
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must come before addPreferencesFromResource, or the preferences would load from and save
		// to the activity's default file.
		getPreferenceManager().setSharedPreferencesName(exoticAquariumPro.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}
