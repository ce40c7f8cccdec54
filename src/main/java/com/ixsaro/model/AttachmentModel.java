package com.ixsaro.model;

import java.io.Serializable;

/**
 * An uploaded file, as the upload endpoint describes it (data.attachmentInfo); url is pathName +
 * fileName, relative to the server's /upload/.
 */
public class AttachmentModel implements Serializable {
    private String originalName;
    private String fileName;
    private String pathName;
    private String fileType;
    private String url;
    private String realPath;
    private String createUserName;
    private String createDate;

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
