/*
 * Holds a serializable list of integer levels. Lombok's @Data adds equals and hashCode; the
 * accessors and toString are written out.
 */
package com.evlaro.android.bean.share;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QuestionRankBean implements Serializable {

    private List<Integer> levelList;

    public List<Integer> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<Integer> levelList) {
        this.levelList = levelList;
    }

    @Override
    public String toString() {
        // Reads the list through the getter, so an unset list prints as null.
        return "QuestionRankBean(levelList=" + getLevelList() + ")";
    }
}
