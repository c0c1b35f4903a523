/*
 * Shared values for the face flow: intent extra keys, face type codes, capture mode and entry
 * source strings, and two small checks on them. Whatever writes an extra and whatever reads it
 * must use the same key, as the guide activity's start helpers and initData do.
 */
package com.evlaro.android.ui.activity.face;

public final class FaceFlowConstants {

    public static final String FACE_MANAGE_MENU_ID = "112";
    public static final String FACE_MANAGE_FUNCTION_ID = "202606020001";

    /**
     * isClockIn treats only FACE_TYPE_CLOCK_IN as clock-in; any other int, including unknown
     * values, counts as not clock-in.
     */
    public static final int FACE_TYPE_ENROLL = 0;
    public static final int FACE_TYPE_CLOCK_IN = 1;

    public static final String EXTRA_FACE_TYPE = "extra_face_type";
    public static final String EXTRA_ENTRY_SOURCE = "extra_entry_source";
    public static final String EXTRA_WEB_CALLBACK = "extra_web_callback";
    public static final String EXTRA_SHOULD_ID = "extra_should_id";
    public static final String EXTRA_FLOW_TRACE_ID = "extra_flow_trace_id";
    public static final String EXTRA_IMAGE_PATH = "extra_image_path";
    public static final String EXTRA_FAILURE_COUNT = "extra_failure_count";
    public static final String EXTRA_CAPTURE_MODE = "extra_capture_mode";

    public static final String CAPTURE_MODE_MANUAL = "manual";
    public static final String CAPTURE_MODE_AUTO = "auto";

    public static final String ENTRY_SOURCE_WEB = "web";
    public static final String ENTRY_SOURCE_ME = "me";

    /**
     * The private constructor blocks instances, since the class only holds constants and static
     * checks.
     */
    private FaceFlowConstants() {
    }

    /**
     * Calls equals on the constant, so a null mode returns false; only the exact string auto
     * counts as automatic.
     */
    public static boolean isAutoCaptureMode(String captureMode) {
        return CAPTURE_MODE_AUTO.equals(captureMode);
    }

    public static boolean isClockIn(int faceType) {
        return faceType == FACE_TYPE_CLOCK_IN;
    }
}
