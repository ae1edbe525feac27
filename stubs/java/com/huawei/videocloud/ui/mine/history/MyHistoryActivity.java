package com.huawei.videocloud.ui.mine.history;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the host app's MyHistoryActivity screen: it shows its name.
 */
public class MyHistoryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText("MyHistoryActivity");
        setContentView(name);
    }
}
