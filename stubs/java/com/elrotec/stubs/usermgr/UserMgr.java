package com.elrotec.stubs.usermgr;

import com.elrotec.plugable.api.usermgr.IServiceUserMgr;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the user manager plug-in, which signs in for real. Its sign-in answer holds
 * "configurations": the text of the file that the system property stub.configurations names,
 * stubs/data/configurations.json by default, read at each call. Without that file the answer has
 * no configurations.
 */
public class UserMgr implements IServiceUserMgr {
    @Override
    public Map<String, String> getParameters() {
        Map<String, String> parameters = new HashMap<String, String>();
        String path = System.getProperty("stub.configurations", "stubs/data/configurations.json");
        try {
            parameters.put("configurations", new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Signed in without configurations.
        }
        return parameters;
    }
}
