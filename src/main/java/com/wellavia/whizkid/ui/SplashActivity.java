/*
 * Shows the start screen with three difficulty buttons, starts the looping menu track when music
 * is enabled, and records the screen with analytics. A click stores the chosen complexity, logs it
 * and opens the level list. isExitApp decides whether onDestroy stops the music: opening the level
 * list clears it, and each resume sets it again. So the track is stopped only when this screen is
 * destroyed without having moved on since it was last resumed.
 */
package com.wellavia.whizkid.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellavia.whizkid.R;
import com.wellavia.whizkid.core.WhizkidApp;
import com.wellavia.whizkid.core.analytics.AnalyticsHelper;
import com.wellavia.whizkid.core.audio_engine.SoundManager;
import com.wellavia.whizkid.core.utils.Prefs;

public class SplashActivity extends Activity implements View.OnClickListener {
    private Prefs prefs;

    //prevent stops music
    private boolean isExitApp = true;

    public void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        setContentView(R.layout.activity_splash);

        this.prefs = Prefs.getInstance(this);

        findViewById(R.id.btnEasy).setOnClickListener(this);
        findViewById(R.id.btnMedium).setOnClickListener(this);
        findViewById(R.id.btnHard).setOnClickListener(this);

        //music
        SoundManager soundManager = SoundManager.getInstance(getApplicationContext());
        if (((WhizkidApp) getApplication()).isMusicEnabled()) {
            soundManager.playAudio("mfx/10.ogg", true);
        }

        AnalyticsHelper.trackActivity(this,  WhizkidApp.TrackerName.PHONE_TRACKER);

    }

    @Override
    protected void onResume() {
        super.onResume();
        isExitApp = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isExitApp) SoundManager.getInstance(getApplicationContext()).clearStorage();
    }

    private void startLevels(int levelComplexity) {
        this.prefs.setLevelComplexity(levelComplexity);
        isExitApp = false;
        startActivity(new Intent(this, SceneListActivity.class));
    }

    public void onClick(final View pView) {
        // Any view other than the medium and hard buttons, the easy button included, maps to
        // complexity 0; medium is 1 and hard is 2.
        int levelComplexity = 0;
        if (pView.getId() == R.id.btnMedium) {
            levelComplexity = 1;
        }
        if (pView.getId() == R.id.btnHard) {
            levelComplexity = 2;
        }

        AnalyticsHelper.trackLevelComplicity(this, WhizkidApp.TrackerName.PHONE_TRACKER, levelComplexity);

        startLevels(levelComplexity);

    }
}
