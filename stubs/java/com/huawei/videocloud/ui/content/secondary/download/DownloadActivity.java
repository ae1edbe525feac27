package com.huawei.videocloud.ui.content.secondary.download;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the host app's DownloadActivity screen: it shows its name.
 */
public class DownloadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText("DownloadActivity");
        setContentView(name);
    }
}
