/*
 * Maps an enroll or compare response onto a Result with a numeric status, an optional message and
 * a limit flag. Checks run in a fixed order: limit flags in the body first, then an errorCode of
 * "-1", then a fallback of status 2 carrying the server message. A null response yields status 2
 * with no message, and empty messages become null.
 */
package com.evlaro.android.ui.activity.face;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.FaceRecognitionResultBean;

final class FaceRecognitionResultStatusResolver {

    private FaceRecognitionResultStatusResolver() {
    }

    static Result resolveEnrollResult(BaseBean<FaceRecognitionResultBean> response) {
        if (response == null) return new Result(2, null, false);

        FaceRecognitionResultBean body = response.getBody();
        // The total limit is tested before the daily limit, so a body with both set to 1 yields
        // status 4.
        if (body != null && body.getFaceEnrollTotalLimit() != null && body.getFaceEnrollTotalLimit() == 1) {
            return new Result(4, emptyToNull(response.getMsg()), true);
        }
        if (body != null && body.getFaceEnrollDailyLimit() != null && body.getFaceEnrollDailyLimit() == 1) {
            return new Result(5, emptyToNull(response.getMsg()), true);
        }
        // Limit flags are checked first, so a limited response whose errorCode is "-1" still
        // reports the limit. This path drops the message.
        if ("-1".equals(response.getErrorCode())) {
            return new Result(1, null, false);
        }
        return new Result(2, emptyToNull(response.getMsg()), false);
    }

    static Result resolveCompareResult(BaseBean<FaceRecognitionResultBean> response) {
        if (response == null) return new Result(2, null, false);

        FaceRecognitionResultBean body = response.getBody();
        // Compare has no total-limit check; only the daily flag gives status 5.
        if (body != null && body.getFaceCompareDailyLimit() != null && body.getFaceCompareDailyLimit() == 1) {
            return new Result(5, emptyToNull(response.getMsg()), true);
        }
        if ("-1".equals(response.getErrorCode())) {
            return new Result(1, null, false);
        }
        return new Result(2, emptyToNull(response.getMsg()), false);
    }

    private static String emptyToNull(String value) {
        return value == null || value.length() == 0 ? null : value;
    }

    static final class Result {
        final int status;
        final String subtitle;
        final boolean limitReached;

        Result(int status, String subtitle, boolean limitReached) {
            this.status = status;
            this.subtitle = subtitle;
            this.limitReached = limitReached;
        }
    }
}
