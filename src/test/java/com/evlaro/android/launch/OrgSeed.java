/*
 * Sets up departments, positions and members for the signed-in admin through the app's Retrofit
 * ApiService. Every reply goes through check, so a refusal throws at once. The create calls give
 * back no id, so each helper reads the new id from a listing by matching the name it just used. It
 * also seeds back-office rows through LoginSeed's stub routes, and stores permissions in SPUtils
 * as the main screen does.
 */
package com.evlaro.android.launch;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.utils.RetrofitUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Builds an organisation at the replacement server for the signed-in admin (after LoginSeed.signIn),
 * through the same calls the app's department, position and add-employee screens make. Ids are read
 * back from the department listing.
 */
public final class OrgSeed {

    private OrgSeed() {
    }

    public static String companyId() {
        // Needs a persona with a company, as LoginSeed.signIn stores it when the user has a team.
        return UserDataUtil.getPersonaInfoBean().getCompany().getId();
    }

    /** A sub-department; answers its id. */
    public static String department(String parentId, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId());
        map.put("parentId", parentId);
        map.put("name", name);
        map.put("officeLabelId", "");
        check(api().createDepartment(TokenManager.addTokens(map)).blockingFirst());
        // Returns the first listed child of parentId that has that name; a name used twice under
        // one parent gives the earlier entry.
        for (DepartmentMessageBean.OfficeListDTO o : listing(parentId).getOfficeList()) {
            if (name.equals(o.getName())) return o.getId();
        }
        throw new IllegalStateException("department not listed: " + name);
    }

    /** A position of the department; answers its id. */
    public static String position(String officeId, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId());
        map.put("officeId", officeId);
        // positionNames is a bracketed list holding the one name without quotes, e.g. [Engineer].
        map.put("positionNames", "[" + name + "]");
        check(api().createPositionInOffice(TokenManager.addTokens(map)).blockingFirst());
        HashMap<String, String> query = new HashMap<>();
        query.put("officeId", officeId);
        // Looks the position up by name among all positions of the office, so the first match is
        // taken.
        for (DepartmentMessageBean.PositionListDTO p : check(api().findPositionListByOffice(TokenManager.addTokens(query)).blockingFirst()).getBody().getPositionList()) {
            if (name.equals(p.getName())) return p.getId();
        }
        throw new IllegalStateException("position not listed: " + name);
    }

    /** An employee added to the department (null: no department); answers the member's user id. */
    public static String member(String officeId, String positionId, String mobile, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("sex", "1");
        map.put("toCompanyId", companyId());
        // Office and position are optional; a null leaves the key out of the request rather than
        // sending an empty value.
        if (officeId != null) map.put("toOfficeId", officeId);
        if (positionId != null) map.put("toPositionId", positionId);
        map.put("hide", "0");
        map.put("listVo", "[]");
        check(api().addDepartmentMember(TokenManager.addTokens(map), "1").blockingFirst());
        HashMap<String, String> query = new HashMap<>();
        query.put("companyId", companyId());
        query.put("searchType", "user");
        query.put("keyWords", mobile);
        // The member is found by searching the company for the mobile and taking the first user
        // listed; an empty list makes get(0) throw.
        return check(api().searchOfficeUser(TokenManager.addTokens(query)).blockingFirst()).getBody().getUserList().get(0).getId();
    }

    /**
     * Answers the department with that id, whose office list department() scans for the new child.
     */
    public static DepartmentMessageBean listing(String officeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", officeId);
        return check(api().getDepartmentMessage(TokenManager.addTokens(map)).blockingFirst()).getBody();
    }

    /**
     * The back office's grant of the organisation functions the app checks (menu 100, function 2:
     * 12 leave, 13 department, 14 position, 162 hide phone, 163 edit); the server gives them to admins.
     */
    public static void grantOrganisationRights() throws Exception {
        // One permission row, given as a JSON array string and posted to the seed stub in the same
        // way as the launch.seed tables.
        seed("permission", "[{\"id\":\"perm-100-2\",\"menuId\":\"100\",\"functionId\":\"2\","
                + "\"menuOpr\":[{\"id\":\"12\"},{\"id\":\"13\"},{\"id\":\"14\"},{\"id\":\"162\"},{\"id\":\"163\"}]}]");
    }

    /** Fetches the signed-in user's permissions and stores them as MainActivity does. */
    public static void storePermissions() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getUserId());
        // The reply body is serialized back to JSON with Gson and stored under permissionJson.
        SPUtils.getInstance().putString("permissionJson", new Gson().toJson(check(api().getUserPermission(TokenManager.addTokens(map)).blockingFirst()).getBody()));
    }

    /** Seeds rows other systems write (e.g. a friendship accepted on the other user's phone). */
    public static void seed(String table, String jsonRows) throws Exception {
        LoginSeed.stubJson("__stub/seed?table=" + table, jsonRows);
    }

    private static ApiService api() {
        return RetrofitUtil.getService(ApiService.class);
    }

    private static <T extends BaseBean<?>> T check(T reply) {
        if (!reply.isSuccess()) throw new IllegalStateException("server refused: " + reply.getMsg());
        return reply;
    }
}
