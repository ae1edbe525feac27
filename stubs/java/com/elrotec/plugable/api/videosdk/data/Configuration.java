package com.elrotec.plugable.api.videosdk.data;

import java.util.List;

/**
 * Stand-in for the video SDK's configuration, handed over at sign-in: JSON of the form
 * {"extensionInfo": [{"key": ..., "value": ...}, ...]}.
 */
public class Configuration {
    private List<NamedParameter> extensionInfo;

    public List<NamedParameter> getExtensionInfo() {
        return extensionInfo;
    }
}
