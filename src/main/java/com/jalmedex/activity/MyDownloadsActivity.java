/*
 * Shows the downloaded-albums screen. onCreate sets a title-less window and the layout, and wires
 * the back button to DownloadsBackListener and item taps to MineDownloadAlbumItemListener. It then
 * attaches a new DownloadAlbumListAdapter to the list.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalmedex.R;
import com.jalmedex.adapter.DownloadAlbumListAdapter;
import com.jalmedex.model.Album;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadsActivity extends BaseActivity {
    private ImageView backButton;
    private ListView listView;
    DownloadAlbumListAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout._mine_my_downloads_activity);

        backButton = (ImageView) findViewById(R.id.back_button);
        listView = (ListView) findViewById(R.id.my_downloads_list_view);

        backButton.setOnClickListener(new DownloadsBackListener(this));
        listView.setOnItemClickListener(new MineDownloadAlbumItemListener(this));

        List<Album> albums = new ArrayList<Album>();
        for (int i = 0; i < 10; i++) {
            Album album = new Album();
            album.setPicUrl(null);
            album.setName("蔬菜妈妈讲故事");
            album.setRating(4.5f);
            album.setCount(18l);
            albums.add(album);
        }

        adapter = new DownloadAlbumListAdapter(this);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
