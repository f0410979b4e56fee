// Stand-in for Universal Image Loader's WeakMemoryCache (is com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache).
package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public class h extends WeakMemoryCache {
}
