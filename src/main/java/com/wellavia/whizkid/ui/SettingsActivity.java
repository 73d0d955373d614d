package com.wellavia.whizkid.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.wellavia.whizkid.R;
import com.wellavia.whizkid.core.WhizkidApp;
import com.wellavia.whizkid.core.analytics.AnalyticsHelper;
import com.wellavia.whizkid.core.audio_engine.SoundManager;

/**
 * Settings screen. Two radio groups switch the music and sound flags stored through WhizkidApp.
 */
public class SettingsActivity extends Activity {

	private RadioGroup music;
	private RadioGroup sounds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		//RadioGroup element
		music = findViewById(R.id.settings_music);
		sounds = findViewById(R.id.settings_sound);

		//form the final state of radio 'checking' in settings activity
		initMusicGroup();
		initSoundGroup();

		//music
		music.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup radioGroup, int id) {

				//find View element by Id (which come as parameter to that method)
				RadioButton checked = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
				//check by id
				if (id == R.id.settings_musicOn) {
					//save in preferences
					((WhizkidApp) getApplication()).setMusicEnabled(true);
					//start play new track
					SoundManager.getInstance(getApplicationContext()).playAudio("mfx/10.ogg", true);
				} else if (id == R.id.settings_musicOff) {
					//save in preferences
					((WhizkidApp) getApplication()).setMusicEnabled(false);
					//stop play current track
					SoundManager.getInstance(getApplicationContext()).clearStorage();
				}

				//toast
				String toastMsg = getString(R.string.music_is) + checked.getText();
				Toast.makeText(getApplicationContext(), toastMsg, Toast.LENGTH_SHORT).show();
			}

		});

		//sound
		sounds.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int id) {

				//find View element by Id (which come as parameter to that method)
				RadioButton checked = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
				//check by id
				if (id == R.id.settings_soundOn) {
					((WhizkidApp) getApplication()).setSoundEnabled(true);
				} else if (id == R.id.settings_soundOff) {
					((WhizkidApp) getApplication()).setSoundEnabled(false);
				}

				//toast
				String toastMsg = getString(R.string.sound_is) + checked.getText();
				Toast.makeText(getApplicationContext(), toastMsg, Toast.LENGTH_SHORT).show();
			}

		});


		AnalyticsHelper.trackActivity(this,  WhizkidApp.TrackerName.PHONE_TRACKER);
		ActionBar actionBar = getActionBar();
		if( actionBar!= null)
			actionBar.setBackgroundDrawable( getResources().getDrawable(R.drawable.drow) );


	}

	//form the final state group in this method
	private void initMusicGroup() {
		if (((WhizkidApp) getApplication()).isMusicEnabled()) {
			music.check(R.id.settings_musicOn);
		} else {
			music.check(R.id.settings_musicOff);
		}
	}

	private void initSoundGroup() {
		if (((WhizkidApp) getApplication()).isSoundEnabled()) {
			sounds.check(R.id.settings_soundOn);
		} else {
			sounds.check(R.id.settings_soundOff);
		}
	}

}
