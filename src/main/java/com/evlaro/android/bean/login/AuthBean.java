package com.evlaro.android.bean.login;

import lombok.Data;

/**
 * @Description: 用户的基本信息
 */
@Data
public class AuthBean {
    /**
     * uuid : <UUID>
     * username : user
     * nickname : Sample User
     * avatar : https://avatar.example/avatar.png
     * location : null
     * gender : UNKNOWN
     * source : WE_CHAT
     * token : {"access_token":"<ACCESS_TOKEN>","expireIn":2592000000,"refresh_token":"<REFRESH_TOKEN>","open_id":"<OPEN_ID>","union_id":"<UNION_ID>"}
     */

    private String uuid;
    private String username;
    private String nickname;
    private String avatar;
    private String location;
    private String gender;
    private String source;
    private TokenDTO token;

    /**
     * Fields are camelCase but the sample keys are snake_case, so binding relies on the parser's
     * name mapping.
     */
    @Data
    public static class TokenDTO {
        /**
         * access_token : <ACCESS_TOKEN>
         * expireIn : 2592000000
         * refresh_token : <REFRESH_TOKEN>
         * open_id : <OPEN_ID>
         * union_id : <UNION_ID>
         */

        private String accessToken;
        /**
         * Long rather than long, so an absent expireIn stays null.
         */
        private Long expireIn;
        private String refreshToken;
        private String openId;
        private String unionId;
    }
}
