package cz.galmetra.boxing.round.interval.timer2.fragments;

import app.holder.TypedHolder;

import V1.K0_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import m0.q_2;
import m0.u_2;

import cz.galmetra.boxing.round.interval.timer2.R;

/**
 * Settings screen fragment. It inflates the preference hierarchy from an XML resource, then wires
 * the "gong_type" entry and fills the "version" entry.
 */
public class PreferenceFragment extends q_2 {

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.D(inflater, container, savedInstanceState);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    public final void Y() {
        K0_2 preferenceManager = X;
        // Fails fast when called too early, because every step below reads and writes the manager.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }

        Context context = S();
        PreferenceScreen oldScreen = (PreferenceScreen)X.g;
        // This flag stays raised only while the XML is inflated and attached, and is lowered once
        // pending edits are applied.
        preferenceManager.c = true;
        u_2 inflater = new u_2(context, preferenceManager);
        XmlResourceParser parser = context.getResources().getXml(R.xml.preferences);

        PreferenceScreen preferenceScreen;
        try {
            preferenceScreen = (PreferenceScreen)inflater.c(parser, oldScreen);
        } finally {
            // The parser is closed even if inflation throws.
            parser.close();
        }

        preferenceScreen.k(preferenceManager);

        SharedPreferences.Editor editor = (SharedPreferences.Editor)preferenceManager.f;
        if (editor != null) {
            editor.apply();
        }

        preferenceManager.c = false;
        K0_2 newPreferenceManager = X;
        PreferenceScreen oldPreferenceScreen = (PreferenceScreen)newPreferenceManager.g;
        // The old screen is detached and a refresh requested only when the inflated screen really
        // differs from the current one.
        if (preferenceScreen != oldPreferenceScreen) {
            if (oldPreferenceScreen != null) {
                oldPreferenceScreen.n();
            }

            newPreferenceManager.g = preferenceScreen;
            Z = true;
            if (a0) {
                Handler handler = c0;
                // At most one message of type 1 is kept pending, so repeated calls never queue
                // duplicates.
                if (!handler.hasMessages(1))
                    handler.obtainMessage(1).sendToTarget();
            }
        }

        // Listener for the gong type preference
        Preference gongPreference = X != null && X.g != null ? ((PreferenceScreen)X.g).z("gong_type") : null;
        // Lookups go by key, and a missing entry is simply skipped.
        if(gongPreference != null)
            gongPreference.g_3 = new TypedHolder(this, 8);

        // Set app version on the version field
        Preference preference = X != null && X.g != null ? ((PreferenceScreen)X.g).z("version") : null;

        // A failure reading package info is only logged, and the version entry keeps what it had.
        try {
            Context context2 = R();
            if(preference != null) {
                String version = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionName;
                preference.v(version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
