/*
 * Hosts one settings screen. The screen is chosen by a fragment class name passed in the intent
 * extra and created by reflection. With no extra it shows the notification settings. Framework
 * fragments are placed through the framework fragment manager and AndroidX ones through the
 * support manager.
 */
package com.talvenix.weightloss.activities;

import android.app.Fragment;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenix.weightloss.fragments.settings.SettingsNotificationFragment;

public class SettingsActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the earlier fragment itself, so adding a
        // fresh one here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
        Object fragment;
        try {
            fragment = Class.forName(name != null ? name : SettingsNotificationFragment.class.getName()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        if (fragment instanceof Fragment) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, (Fragment) fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, (androidx.fragment.app.Fragment) fragment).commit();
        }
    }
}
