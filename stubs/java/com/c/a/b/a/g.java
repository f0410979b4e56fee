// Stand-in for Universal Image Loader's QueueProcessingType (mapped by name to com.nostra13.universalimageloader.core.assist.QueueProcessingType).
package com.c.a.b.a;

public enum g {
	LIFO
}
