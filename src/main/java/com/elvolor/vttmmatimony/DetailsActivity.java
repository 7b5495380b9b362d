package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows activity_details; RequestProfileAdapter names it as the screen a requested row opens.
 */
public class DetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
    }
}
