/*
 * Carries the data for one share action as a serializable bean: title, text, links, extras, an
 * integer share type and several string identifiers. Callers fill it through the plain setters and
 * read it back through the getters, and no method checks or links the fields. Lombok's @Data adds
 * equals and hashCode over all fields, since the other accessors and toString are written out.
 */
package com.evlaro.android.bean.share;

import java.io.Serializable;

import lombok.Data;

@Data
public class ShareModel implements Serializable {
    /**
     * Title, text, url, imageUrl and extras start as empty strings, so their getters return ""
     * rather than null until a setter changes them.
     */
    private String title = "";
    private String text = "";
    private String url = "";
    private String imageUrl = "";
    private String extras = "";
    /**
     * Starts at 0 when never set.
     */
    private int shareType;
    /**
     * This field and the string fields below have no default and stay null until set.
     */
    private String pageType;
    private String questionnaireUid;
    private String companyId;
    private String shareClassType;
    private String resumeId;
    private String candidateName;

    public void setCandidateName(String candidateName) {
        this.candidateName = candidateName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setQuestionnaireUid(String questionnaireUid) {
        this.questionnaireUid = questionnaireUid;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public void setShareClassType(String shareClassType) {
        this.shareClassType = shareClassType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * No setter checks its argument, so passing null here replaces the "" default.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Reads each field through its getter in declaration order. A null field prints as null
        // and an empty one prints as nothing, as in title=, text=.
        return "ShareModel(title=" + getTitle() + ", text=" + getText() + ", url=" + getUrl() + ", imageUrl=" + getImageUrl() + ", extras=" + getExtras() + ", shareType=" + getShareType() + ", pageType=" + getPageType() + ", questionnaireUid=" + getQuestionnaireUid() + ", companyId=" + getCompanyId() + ", shareClassType=" + getShareClassType() + ", resumeId=" + getResumeId() + ", candidateName=" + getCandidateName() + ")";
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getExtras() {
        return extras;
    }

    public int getShareType() {
        return shareType;
    }

    public String getPageType() {
        return pageType;
    }

    public String getQuestionnaireUid() {
        return questionnaireUid;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getShareClassType() {
        return shareClassType;
    }

    public String getResumeId() {
        return resumeId;
    }

    /**
     * Returns null when setCandidateName was never called.
     */
    public String getCandidateName() {
        return candidateName;
    }
}
