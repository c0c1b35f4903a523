/*
 * Builds signed request parameters from the logged-in user's stored data. addTokens and
 * addObjectTokens fill the caller's map with company, user, client token, timestamp and nonce
 * entries. They then copy the map, join every non-null simple value as key=value pairs in
 * ascending key order, and store an MD5 "sign" in the copy they return. webAddTokens returns an
 * unsigned query fragment instead. Every call reads SPUtils and UserDataUtil afresh, so user ids
 * appear only after login data has been saved.
 */
package com.evlaro.android.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TokenFactory {

    /**
     * Returns a new instance on every call; the class has no fields, so instances are
     * interchangeable.
     */
    public static TokenFactory getInstance() {
        return new TokenFactory();
    }

    /**
     * 添加token
     *
     * @param params 源数据
     * @return 已添加token的数据
     */
    public HashMap<String, String> addTokens(HashMap<String, String> params) {
        // get returns null both for a missing key and for a null value, so either case is filled:
        // from the persona info's company first, else from the login data's company. If neither
        // exists, the key stays absent.
        if (params.get("companyId") == null) {
            if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                params.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            } else if (UserDataUtil.getPXLoginData() != null && UserDataUtil.getPXLoginData().getUser() != null && UserDataUtil.getPXLoginData().getUser().getCompany() != null) {
                params.put("companyId", UserDataUtil.getPXLoginData().getUser().getCompany().getId());
            }
        }

        // Both values default to the empty string, so a sign is still produced, over an empty
        // client token and a key hashed from the salt literals alone.
        String clientToken = SPUtils.getInstance().getString("key_client_token", "");
        String privateKey = SPUtils.getInstance().getString("key_private_key", "");
        params.put("clientToken", clientToken);
        if (UserDataUtil.getPXLoginData() != null && UserDataUtil.getPXLoginData().getUser() != null) {
            params.put("fkUserId", UserDataUtil.getPXLoginData().getUser().getId());
            if (!params.containsKey("fkCompanyId")) {
                if (UserDataUtil.getPXLoginData().getUser().getCompany() != null) {
                    params.put("fkCompanyId", UserDataUtil.getPXLoginData().getUser().getCompany().getId());
                }
            }
        }
        // This runs after the login-data block, so persona info wins. It overwrites fkUserId, and
        // it overwrites fkCompanyId even when the caller supplied one, while the login data only
        // fills an absent fkCompanyId.
        if (UserDataUtil.getPersonaInfoBean() != null) {
            params.put("fkUserId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                params.put("fkCompanyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }
        // Only a missing key triggers this, unlike companyId, where a null value is enough.
        if (!params.containsKey("userId") && UserDataUtil.getPersonaInfoBean() != null) {
            params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        }
        // The timestamp is in milliseconds and the nonce is a 32-character hex string, so two
        // calls with the same input give different signs.
        params.put("fkTimestamp", String.valueOf(System.currentTimeMillis()));
        params.put("fkNonce", UUID.randomUUID().toString().replace("-", ""));

        // The caller's map already holds the added fields, but only this copy receives "sign".
        HashMap<String, String> recordMap = new HashMap<>(params);
        List<Map.Entry<String, String>> list = new ArrayList<>(recordMap.entrySet());
        // String.compareTo orders by UTF-16 code unit, so uppercase sorts before lowercase; for
        // example "clientToken" comes before "companyId", which comes before "fkNonce".
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> k : list) {
            Object value = k.getValue();
            // Null values are left out of the signed string but remain in the returned map.
            if (value == null) {
                continue;
            }
            if (CommonUtil.isWrapClass(value.getClass()) || CommonUtil.isBaseClass(value.getClass()) || value instanceof String) {
                stringBuilder.append(k.getKey()).append("=").append(value).append("&");
            }
        }
        // Removes the trailing "&". The builder is never empty here because clientToken is always
        // put non-null. For example {b=2, a=1} gives "a=1&b=2&clientToken=…&fkNonce=…".
        String preSign = stringBuilder.substring(0, stringBuilder.length() - 1);
        // The salted key's hash is split into halves. Its second half goes in front of the sorted
        // string and its first half after it, and the whole is hashed again: sign = MD5(h[16..32)
        // + preSign + h[0..16)).
        String md5PrivateKey = MD5.encrypt("SIGN_SALT_PREFIX" + privateKey + "SIGN_SALT_SUFFIX", true);
        String token = md5PrivateKey.substring(16, 32);
        recordMap.put("sign", MD5.encrypt(token + preSign + md5PrivateKey.substring(0, 16), true));
        return recordMap;
    }

    /**
     * 添加token，参数是object
     *
     * @param params 源数据
     * @return 已添加token的数据
     */
    public HashMap<String, Object> addObjectTokens(HashMap<String, Object> params) {
        // Unlike addTokens, companyId here falls back only to the persona info's company.
        if (params.get("companyId") == null) {
            if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                params.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }

        String clientToken = SPUtils.getInstance().getString("key_client_token", "");
        String privateKey = SPUtils.getInstance().getString("key_private_key", "");
        params.put("clientToken", clientToken);
        if (UserDataUtil.getPXLoginData() != null && UserDataUtil.getPXLoginData().getUser() != null) {
            params.put("fkUserId", UserDataUtil.getPXLoginData().getUser().getId());
            if (!params.containsKey("fkCompanyId")) {
                if (UserDataUtil.getPXLoginData().getUser().getCompany() != null) {
                    params.put("fkCompanyId", UserDataUtil.getPXLoginData().getUser().getCompany().getId());
                }
            }
        }
        if (UserDataUtil.getPersonaInfoBean() != null) {
            params.put("fkUserId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                params.put("fkCompanyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }
        if (!params.containsKey("userId") && UserDataUtil.getPersonaInfoBean() != null) {
            params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        }
        params.put("fkTimestamp", String.valueOf(System.currentTimeMillis()));
        params.put("fkNonce", UUID.randomUUID().toString().replace("-", ""));

        HashMap<String, Object> recordMap = new HashMap<>(params);
        List<Map.Entry<String, Object>> list = new ArrayList<>(recordMap.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, Object> k : list) {
            Object value = k.getValue();
            if (value == null) {
                continue;
            }
            // Values of other types, such as nested lists or maps, are left out of the signature
            // but stay in the returned map.
            if (CommonUtil.isWrapClass(value.getClass()) || CommonUtil.isBaseClass(value.getClass()) || value instanceof String) {
                stringBuilder.append(k.getKey()).append("=").append(value).append("&");
            }
        }
        String preSign = stringBuilder.substring(0, stringBuilder.length() - 1);
        String md5PrivateKey = MD5.encrypt("SIGN_SALT_PREFIX" + privateKey + "SIGN_SALT_SUFFIX", true);
        String token = md5PrivateKey.substring(16, 32);
        recordMap.put("sign", MD5.encrypt(token + preSign + md5PrivateKey.substring(0, 16), true));
        return recordMap;
    }

    /**
     * The result starts with "&" so it can follow existing query parameters. The ids come only
     * from persona info and stay empty without it. Values are appended unencoded.
     */
    public String webAddTokens() {
        StringBuilder stringBuilder = new StringBuilder();
        String clientToken = SPUtils.getInstance().getString("key_client_token", "");
        String privateKey = SPUtils.getInstance().getString("key_private_key", "");
        stringBuilder.append("&clientToken=").append(clientToken);
        stringBuilder.append("&privateKey=").append(privateKey);
        if (UserDataUtil.getPersonaInfoBean() != null) {
            stringBuilder.append("&fkUserId=").append(UserDataUtil.getPersonaInfoBean().getId());
        } else {
            stringBuilder.append("&fkUserId=");
        }
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            stringBuilder.append("&fkCompanyId=").append(UserDataUtil.getPersonaInfoBean().getCompany().getId());
        } else {
            stringBuilder.append("&fkCompanyId=");
        }
        stringBuilder.append("&fkTimestamp=").append(System.currentTimeMillis());
        stringBuilder.append("&fkNonce=").append(UUID.randomUUID().toString().replace("-", ""));
        return stringBuilder.toString();
    }
}
