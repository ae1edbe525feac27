package com.elrotec.plugable.api.usermgr;

import com.elrotec.framework.foundation.ExposedService;

import java.util.Map;

/**
 * Stand-in for the user manager plug-in's API: the parameters of the sign-in answer, among them
 * "configurations". Its implementation here is the sign-in stand-in.
 */
@ExposedService(impl = "com.elrotec.stubs.usermgr.UserMgr")
public interface IServiceUserMgr {
    Map<String, String> getParameters();
}
