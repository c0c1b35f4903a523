/*
 * Carries four int counters and the boolean delBoo, which start at 0 and false until they are set.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class LikeCountBean {

    private int count;
    private int dianCount;
    private int commentCount;
    private int likeCount;
    private boolean delBoo;

    public int getCount() {
        return count;
    }

    public int getDianCount() {
        return dianCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * This boolean getter uses the is prefix, so the bean property is named delBoo.
     */
    public boolean isDelBoo() {
        return delBoo;
    }
}
