package com.huawei.videocloud.framework.center;

/**
 * Stand-in for the host's config centre handle, which the host hands to each service.
 */
public interface IConfigFetcher {
}
