package com.sw.basiclib.advertisement.callback;

/**
 * Events of an info-flow (native) ad placed into a container.
 */
public interface InfoFlowAdCallBack extends BaseAdCallBack {
}
