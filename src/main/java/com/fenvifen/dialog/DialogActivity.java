/*
 * Hosts one fragment built from the class name in the launching intent's "fragment" extra, with
 * every intent extra passed as its arguments. A DialogFragment is shown as a dialog, and the
 * activity finishes once that fragment detaches; any other fragment fills the content view. If
 * building or adding it throws, the activity prints the trace and finishes.
 */
package com.fenvifen.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class DialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"), getIntent().getExtras());
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).show(getSupportFragmentManager(), null);
                // Runs the show transaction now, so the fragment is already attached when the
                // detach callback below is registered.
                getSupportFragmentManager().executePendingTransactions();
                // A dismissed dialog fragment is removed, and so detached.
                getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentDetached(FragmentManager fm, Fragment f) {
                        if (f == fragment) {
                            DialogActivity.this.finish();
                        }
                    }
                }, false);
            } else {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
