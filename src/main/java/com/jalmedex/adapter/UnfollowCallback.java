/*
 * Handles the unfollow request's result. On responseCode "0" it marks the user at the adapter's
 * selectedPosition as no longer followed and redraws the list so the follow image returns. On "1"
 * it shows the server's errorMessage, or a generic failure toast if there is none. Any other code,
 * a missing code or a failed request shows the generic failure toast.
 */
package com.jalmedex.adapter;

import java.util.Map;

import com.jalmedex.activity.BaseActivity;
import com.jalmedex.net.task.ResultCallback;

class UnfollowCallback implements ResultCallback<Map<String,Object>>{
	
	final FansListAdapter adapter; 
	
	UnfollowCallback(FansListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onSuccess(Map<String, Object> map) {
		String responseCode = (String)map.get("responseCode");
		BaseActivity ctx = (BaseActivity)adapter.activity;
		if(responseCode != null && responseCode.equals("0")){
			ctx.showToast("取消关注成功！");
			
			// selectedPosition is read now, at reply time, so it must still hold the row that was
			// tapped when the request was sent.
			adapter.items.get(adapter.selectedPosition).setConcerned(false);
			adapter.notifyDataSetChanged();
		}else if(responseCode != null && responseCode.equals("1")){
			String errorMessage = (String) map.get("errorMessage");
			if(errorMessage != null){
				ctx.showToast(errorMessage);
			}else{
				ctx.showToast("取消关注失败！");
			}
		}else{
			ctx.showToast("取消关注失败！");
		}
	}

	@Override
	public void onError(Exception e) {
		BaseActivity ctx = (BaseActivity)adapter.activity;
		ctx.showToast("取消关注失败！");
	}

}
