/*
 * Builds the settings screen: onCreatePreferences inflates the preferences XML resource into the
 * fragment's PreferenceManager and installs the resulting screen. It then sets a change listener
 * on the gong_type entry and shows the installed package's version name as the summary of the
 * version entry. onCreateView only paints the list's root view white. The inflation steps read and
 * write the manager's fields directly, so onCreatePreferences must run after the base class has
 * created that manager, as its opening guard enforces.
 */
package cz.galmetra.boxing.round.interval.timer2.fragments;

import app.holder.TypedHolder;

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
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;


import cz.galmetra.boxing.round.interval.timer2.R;

public class PreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class builds the whole list view; only its background colour is changed here.
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    public final void onCreatePreferences() {
        PreferenceManager preferenceManager = mPreferenceManager;
        // Every later step dereferences the manager, so a call made before super.onCreate fails
        // here with a clear message rather than deeper inside.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }

        Context context = requireContext();
        // The current screen is handed to the inflater as the root; it is null on a first call.
        PreferenceScreen oldScreen = mPreferenceManager.mPreferenceScreen;
        // While mNoCommit is set, values written during inflation collect in the manager's shared
        // editor instead of each being committed; they are applied together below.
        preferenceManager.mNoCommit = true;
        PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
        XmlResourceParser parser = context.getResources().getXml(R.xml.preferences);

        PreferenceScreen preferenceScreen;
        try {
            preferenceScreen = (PreferenceScreen)inflater.inflate(parser, oldScreen);
        } finally {
            // The parser is closed even if inflation throws.
            parser.close();
        }

        // Attaching the screen to the manager lets its preferences reach the manager's storage.
        preferenceScreen.onAttachedToHierarchy(preferenceManager);

        SharedPreferences.Editor editor = preferenceManager.mEditor;
        if (editor != null) {
            // One asynchronous apply writes everything gathered while mNoCommit was set; with no
            // editor there was nothing to write.
            editor.apply();
        }

        // Cleared so later changes made through the manager are committed normally again.
        preferenceManager.mNoCommit = false;
        PreferenceManager newPreferenceManager = mPreferenceManager;
        PreferenceScreen oldPreferenceScreen = newPreferenceManager.mPreferenceScreen;
        // When inflation returned the same screen object that is already installed, detaching and
        // re-installing are skipped.
        if (preferenceScreen != oldPreferenceScreen) {
            if (oldPreferenceScreen != null) {
                oldPreferenceScreen.onDetached();
            }

            newPreferenceManager.mPreferenceScreen = preferenceScreen;
            mHavePrefs = true;
            // Only once the view exists is a rebind needed; the hasMessages check keeps repeated
            // calls from queueing message 1 more than once.
            if (mInitDone) {
                Handler handler = mHandler;
                if (!handler.hasMessages(1))
                    handler.obtainMessage(1).sendToTarget();
            }
        }

        // Listener for the gong type preference
        Preference gongPreference = mPreferenceManager != null && mPreferenceManager.mPreferenceScreen != null ? mPreferenceManager.mPreferenceScreen.findPreference("gong_type") : null;
        // findPreference gives null when the XML has no such key, and then no listener is set.
        if(gongPreference != null)
            gongPreference.mOnChangeListener = new TypedHolder(this, 8);

        // Set app version on the version field
        Preference preference = mPreferenceManager != null && mPreferenceManager.mPreferenceScreen != null ? mPreferenceManager.mPreferenceScreen.findPreference("version") : null;

        // requireActivity throws when the fragment is not attached and getPackageInfo can throw
        // for an unknown package; both are caught and logged, leaving the summary unchanged.
        try {
            Context activity = requireActivity();
            if(preference != null) {
                String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                preference.setSummary(version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
