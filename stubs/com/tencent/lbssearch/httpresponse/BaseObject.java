// Stand-in for the Tencent map search service (lbssearch.httpresponse.BaseObject), not available
// here: base of the service's answers.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
