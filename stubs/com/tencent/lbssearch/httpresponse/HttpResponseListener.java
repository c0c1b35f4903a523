// Stand-in for the Tencent map search service (lbssearch.httpresponse.HttpResponseListener), not
// available here: the answer to one search request.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {

    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
