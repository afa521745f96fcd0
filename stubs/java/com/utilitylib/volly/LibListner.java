// Stand-in for the maker's HTTP helper library: the listener that receives a request's answer.
package com.utilitylib.volly;

public interface LibListner {

    void onResponseComplete(Object response, int reqId);

    void onResponseError(String errString, int reqId);
}
