/*
 * Shows the channels the user subscribes to in a paging list. onCreate wires up the back button,
 * the adapter and the load-more listener, then loads page 0. Each loadPage posts a W03 request
 * through HttpMapTask, and DingyuesDataCallback appends the answer and moves page forward.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.adapter.SubscribeListAdapter;
import com.jalmedex.model.SubscribeRow;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.net.task.HttpMapTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class MyDingyuesActivity extends BaseActivity {
    private ImageView backButton;
    LoadMoreListView listView;
    TextView noDataView;
    SubscribeListAdapter adapter;
    List<SubscribeRow> channels= new ArrayList<SubscribeRow>();
    /**
     * Index of the last full page received, or -1 before any. DingyuesDataCallback advances it,
     * and load-more asks for page + 1.
     */
    int page = -1;
    /**
     * Formats the SendTime value of each request.
     */
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This has to run before setContentView, because the platform requires window features to
        // be requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout._mine_my_dingyues_activity);

        backButton = (ImageView) findViewById(R.id.back_button);
        listView = (LoadMoreListView) findViewById(R.id.my_dingyues_list_view);
        noDataView = (TextView) findViewById(R.id.tv_no_data);

        backButton.setOnClickListener(new DingyuesBackListener(this));

        adapter = new SubscribeListAdapter(this);
        listView.setAdapter(adapter);
        listView.setNextPageDataListener(new DingyuesLoadMoreListener(this));

        loadPage(0);
    }

    void loadPage(int pageIndex) {
        JSONObject params = new JSONObject();
        try {
            params.put("RequestType", "W03");
            // Each request carries a fresh random UUID and the current time.
            params.put("UUID", UUID.randomUUID().toString());
            params.put("SendTime", DATE_FORMAT.format(new Date()));
            params.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
            // The pageIndex argument is sent as given; this method does not read or change page.
            params.put("Page", pageIndex);
        } catch (Exception e) {
            // ignore
        }

        // The array passes HttpMapTask the endpoint and the JSON body as text.
        String[] strArray = {"http://203.0.113.10:80/jalmedex/JalmeDexAction.do?openid='YingYongBao'", params.toString()};

        HttpMapTask task = new HttpMapTask();
        task.setCallback(new DingyuesDataCallback(this));
        task.execute(strArray);
    }
}
