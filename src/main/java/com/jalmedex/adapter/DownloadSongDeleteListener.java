/*
 * Asks for confirmation before a downloaded song is deleted. The dialog names the programName from
 * the tapped view's tag map. Its confirm button gets a DeleteConfirmListener holding the same
 * view, and its cancel button gets a DeleteCancelListener.
 */
package com.jalmedex.adapter;

import android.app.AlertDialog;
import android.view.View;

import java.util.Map;

class DownloadSongDeleteListener implements View.OnClickListener {

	final DownloadSongListAdapter adapter;

	DownloadSongDeleteListener(DownloadSongListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		new AlertDialog.Builder(adapter.activity)
				.setTitle("删除下载")
				.setMessage(
						"确认删除本地音频："
								+ ((Map<String, Object>) v.getTag())
										.get("programName"))
				.setPositiveButton("确认", new DeleteConfirmListener(DownloadSongDeleteListener.this, v))
				.setNegativeButton("取消",
						new DeleteCancelListener(DownloadSongDeleteListener.this)).show();

	}

}
