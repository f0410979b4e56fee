// Stand-in for Qiniu's UploadOptions (type only: the app passes null).
package com.qiniu.android.storage;

public class UploadOptions {
}
