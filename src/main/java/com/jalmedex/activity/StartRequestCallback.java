package com.jalmedex.activity;

import android.util.Log;

// xUtils request callback
class StartRequestCallback extends com.a.a.e.a.d<String> {

	final StartActivity activity;
	
	StartRequestCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override  
    public void a() {  
		
    }  

	@Override  
    public void a(long total, long current, boolean isUploading) {  
		
    }  
	
    @Override  
    public void a(com.a.a.e.e<String> responseInfo) {  
        Log.d("xUtils请求数据：", responseInfo.a+"");
    }  

    @Override  
    public void a(com.a.a.d.c_2 error, String msg) {  

    }  		
}
