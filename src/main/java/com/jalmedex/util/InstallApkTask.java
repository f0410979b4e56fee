/*
 * Runs on the main looper after a download to close the update progress dialog and then start the
 * install.
 */
package com.jalmedex.util;

class InstallApkTask implements Runnable
{
  final AppUpdater updater;

  InstallApkTask(AppUpdater updater)
  {
    super();
    this.updater = updater;
  }

  @Override
  public void run()
  {
    // The progress dialog is closed before installApk() runs.
    updater.progressDialog.cancel();
    updater.installApk();
  }
}
