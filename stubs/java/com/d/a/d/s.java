// Stand-in for Qiniu's UploadOptions (type only: the app passes null).
package com.d.a.d;

public class s {
}
