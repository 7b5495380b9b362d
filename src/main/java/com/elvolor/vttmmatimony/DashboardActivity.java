/*
 * Wires three dashboard buttons to their screens through one helper; each tap, like Back, starts
 * the next screen and finishes this one.
 */
package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the screens that the home menu has no tile for: recent profiles, voice and success
 * stories.
 */
public class DashboardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        open(R.id.btn_recent, RecentActivity.class);
        open(R.id.btn_voice, VoiceActivity.class);
        open(R.id.btn_success_story, SucessStoryActivity.class);
    }

    /**
     * screen is final so the click listener can still use it after open returns.
     */
    private void open(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DashboardActivity.this, screen));
                // Finishing removes the dashboard from the back stack.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back opens the home screen explicitly rather than returning to whatever started this
        // one.
        startActivity(new Intent(DashboardActivity.this, NewHomeActivity.class));
        finish();
    }
}
