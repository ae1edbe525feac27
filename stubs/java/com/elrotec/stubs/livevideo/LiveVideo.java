package com.elrotec.stubs.livevideo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elrotec.plugable.api.livevideo.IServiceLiveVideo;
import com.huawei.videocloud.framework.pluginbase.view.IViewProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the live video plug-in, which plays live channels. Its view is a text that names
 * the category given under "property_key_live_video_category_id" and whether it is playing,
 * paused or switched out.
 */
public class LiveVideo implements IServiceLiveVideo {
    private final Map<String, Object> properties = new HashMap<String, Object>();

    @Override
    public IViewProxy createLiveVideoView(Activity activity) {
        return new LiveVideoView(activity);
    }

    @Override
    public void addProperty(String key, Object value) {
        properties.put(key, value);
    }

    private class LiveVideoView implements IViewProxy {
        private final TextView view;

        LiveVideoView(Activity activity) {
            view = new TextView(activity);
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void fetchData() {
            show("ready");
        }

        @Override
        public void resume() {
            show("playing");
        }

        @Override
        public void pause() {
            show("paused");
        }

        @Override
        public void switchView(boolean isVisible) {
            if (!isVisible) {
                show("switched out");
            }
        }

        private void show(String state) {
            view.setText("Live " + properties.get("property_key_live_video_category_id") + ": " + state);
        }
    }
}
