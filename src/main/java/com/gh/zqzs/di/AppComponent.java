/*
 * Injection entry point for App, built by a Builder that takes the Application before build.
 */
package com.gh.zqzs.di;

import android.app.Application;

import com.gh.zqzs.App;

public interface AppComponent {
    void inject(App app);

    interface Builder {
        Builder setApplication(Application application);

        AppComponent build();
    }
}
