package com.elvolor.vttmmatimony;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows activity_details for the requested row that RequestProfileAdapter opens it from: its
 * pager holds the photos stored in R_Photos and R_Form, as VttmApp.showDialogBox's does.
 */
public class DetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // The layout must contain R.id.viewpage. The stored photos become the pages of that pager.
        VttmApp.showPhotos(findViewById(R.id.viewpage), this);
    }
}
