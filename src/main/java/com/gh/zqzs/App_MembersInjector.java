/*
 * Static setters that Dagger's members injection uses to put the download DAO, activity injector
 * and executor into an App instance's fields. Each one writes the given object directly, with no
 * null check.
 */
package com.gh.zqzs;

import android.app.Activity;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.download.DownloadDao;

import dagger.android.DispatchingAndroidInjector;

public final class App_MembersInjector {
  public static void injectDownloadDao(App instance, DownloadDao downloadDao) {
    instance.downloadDao = downloadDao;
  }

  public static void injectActivityInjector(App instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.dispatchingAndroidInjector = activityInjector;
  }

  public static void injectAppExecutor(App instance, AppExecutor appExecutor) {
    instance.appExecutor = appExecutor;
  }

}
