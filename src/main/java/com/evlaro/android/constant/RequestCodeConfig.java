/*
 * Int codes for activity launches, split into request codes that tag a launch and result codes
 * that report its outcome.
 */
package com.evlaro.android.constant;

public interface RequestCodeConfig {


    /**
     * All request codes are distinct and below 65536, which the platform requires for a request
     * made from a fragment.
     */
    interface RequestCode {
        int REQUEST_SCAN_QR_CODE = 101;

        int REQUEST_SEND_CUSTOM_APPROVE_MESSAGE = 100;

        int REQUEST_ADD_GROUP_MEMBER = 1000;
        int REQUEST_DELETE_GROUP_MEMBER = 1001;
        int REQUEST_GROUP_CHAT_SETTING = 1002;
        int REQUEST_SINGLE_CHAT_SETTING = 1003;
        int REQUEST_GROUP_MANAGE_ADD = 1004;
        int REQUEST_SELECT_DEPARTMENT_LEADER = 1005;
        int REQUEST_DEPARTMENT_INVISIBLE_SCOPE = 1006;
        int REQUEST_NUMBER_INVISIBLE_SCOPE = 1007;
        int REQUEST_LABEL_SELECT = 1008;
        int REQUEST_CODE_LOCATION = 1009;
        int REQUEST_VIDEO_LONG_CLICK = 1010;
        int REQUEST_VIDEO_OR_IMAGE = 1011;
        int REQUEST_ATTENDANCE_FACE = 1012;
        int REQUEST_FACE_CAPTURE = 4101;
        int REQUEST_FACE_RECOGNITION_RESULT = 4102;

        int REQUEST_GET_MAP_POSITION = 908;
        int POI_SEARCH = 702;
        int ORGANIZATION_MEMBER = 706;
        int OPEN_ALBUM = 709;
        int OPEN_CAMERA = 710;
        int SWITCH_PUNCH_CLOCK_POSITION = 708;
        int TAKE_VIDEO = 712;
        int OPEN_ALBUM_LINK = 713;
        int RECEIVE_MEMBER = 714;

        int OPEN_FILE_SELECTOR = 803;
        int OPEN_PHOTO_SELECTOR = 804;
    }

    /**
     * These differ from the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so a result must be
     * compared with these values, not the built-in ones.
     */
    interface ResultCode {
        int RESULT_SUCCESS = 2000;
        int RESULT_CANCEL = 2001;
    }
}
