/*
 * Builds a settings screen where a tap anywhere opens a fixed translation web address, showing an
 * English appeal when the app language is not English.
 */
package com.talvenix.sportsprofile.fragments.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvenix.weightloss.Language;
import com.talvenix.weightloss.R;

public class SettingsTranslateFragment extends Fragment {
    private void openSite() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://translate.example")));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, which adds it to the
        // container itself.
        View view = inflater.inflate(R.layout.settings_translate, container, false);
        // The listener sits on the root view, so taps not consumed by a child view open the site.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSite();
            }
        });
        // The layout must contain this id whenever the language is not English.
        TextView tv = view.findViewById(R.id.translate);
        // When Language.isEnglish() is false, the layout's text is replaced by this fixed English message.
        if (!Language.isEnglish()) {
            tv.setText("Help us improve\n\nthe translation of the app\n\non");
        }
        return view;
    }
}
