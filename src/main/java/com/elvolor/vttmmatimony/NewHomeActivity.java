package com.elvolor.vttmmatimony;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.elvolor.vttmmatimony.databinding.AppBarMainBinding;

/**
 * The home screen: a toolbar over HomeFragment, which app_bar_main's content_main hosts.
 */
public class NewHomeActivity extends AppCompatActivity {

    /**
     * Static so HomeFragment can colour it by the member's category once the profile has loaded.
     */
    static Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBarMainBinding binding = AppBarMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set on every onCreate, so the static field holds the toolbar of the latest home screen.
        toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
    }

    /**
     * colorResId must be a colour resource. Calling this before any NewHomeActivity has been
     * created throws NullPointerException.
     */
    public static void updateToolbarColor(int colorResId) {
        toolbar.setBackgroundColor(ContextCompat.getColor(toolbar.getContext(), colorResId));
    }
}
