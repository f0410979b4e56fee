package com.jalmedex.util;

class CancelTask implements Runnable
{
  final AppUpdater updater;

  CancelTask(AppUpdater appupdater)
  {
    super();
    updater = appupdater;
  }

  @Override
  public void run()
  {
    // The progress dialog is closed before installApk() runs.
    updater.progressDialog.cancel();
    updater.installApk();
  }
}
