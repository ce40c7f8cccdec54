package com.zaltemex.netowrk.listen;

import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;

/**
 * Turns a successful reply into the result object; runs off the main thread.
 */
public interface HandleResponse {
    JRDataResult putResponse(JRDataResult result, HttpUtils client);
}
