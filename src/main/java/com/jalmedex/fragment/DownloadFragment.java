/*
 * Shows the albums stored in the local database as a list and rereads them each time the fragment
 * resumes. onCreateView only builds the list and attaches an empty adapter. onResume runs after
 * it, loads every DownloadAlbum row, replaces the adapter's items and redraws the list.
 */
package com.jalmedex.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalmedex.R;
import com.jalmedex.adapter.DownloadAlbumListAdapter;
import com.jalmedex.model.download.DownloadAlbum;
import com.orm.db.LocalDatabase;
import com.orm.db.exception.DatabaseException;
import com.orm.db.sql.builder.QueryBuilder;

import java.util.List;

/**
 * "下载" tab of My WeiListen: the albums saved by downloads, from the local database. A row opens
 * its album detail (DownloadAlbumListAdapter's own click listener).
 */
public class DownloadFragment extends Fragment {
	ListView listView;
	DownloadAlbumListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mine_my_wei_listen_download_fragment, container, false);
		listView = (ListView) view.findViewById(R.id.my_downloads_list_view);

		adapter = new DownloadAlbumListAdapter(getActivity());
		listView.setAdapter(adapter);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloaded on every return, so albums deleted in the detail screen disappear.
		List<DownloadAlbum> albums = null;
		try {
			// Raw List cast: findAll's result is taken as DownloadAlbum rows without any element
			// check.
			albums = (List) LocalDatabase.getInstance(getActivity()).findAll(QueryBuilder.from(DownloadAlbum.class));
		} catch (DatabaseException e) {
			e.printStackTrace();
		}
		adapter.setItems(albums);
		adapter.notifyDataSetChanged();
	}
}
