/*
 * Carries the app version details that CommBiz.getVesion reads from data.versionData: document and
 * detail ids, names, internal version, description, original file name, file size and URL. Fields
 * use snake_case names with matching accessors that do no checks.
 */
package com.fenlarix.qz.client.login.model;

public class VersionEntity {

	/**
	 * 版本文档ID document_id, 版本文档名 document_name, 版本名 version_name,
	 * 内部版本 inner_version, 版本说明 version_desc, 明细ID detail_id,
	 * 原始文件名 original_name, 文件大小 file_size, 访问路径 url_name
	 */

	private int document_id;
	private String document_name;
	private String version_name;
	/**
	 * Kept as a String; nothing in this class parses or compares it.
	 */
	private String inner_version;
	private String version_desc;
	private int detail_id;
	private String original_name;
	/**
	 * Stored as a long, and both setFile_size overloads write to it.
	 */
	private long file_size;
	private String url_name;

	public void setDocument_id(int document_id) {
		this.document_id = document_id;
	}

	public int getDocument_id() {
		return document_id;
	}

	public void setDocument_name(String document_name) {
		this.document_name = document_name;
	}

	public String getDocument_name() {
		return document_name;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setVersion_desc(String version_desc) {
		this.version_desc = version_desc;
	}

	public String getVersion_desc() {
		return version_desc;
	}

	public void setInner_version(String inner_version) {
		this.inner_version = inner_version;
	}

	public String getInner_version() {
		return inner_version;
	}

	public void setDetail_id(int detail_id) {
		this.detail_id = detail_id;
	}

	public int getDetail_id() {
		return detail_id;
	}

	public void setOriginal_name(String original_name) {
		this.original_name = original_name;
	}

	public String getOriginal_name() {
		return original_name;
	}

	/**
	 * The int overload widens its argument to long, so 2048 is stored as 2048L; the long overload
	 * stores larger sizes unchanged.
	 */
	public void setFile_size(int file_size) {
		this.file_size = file_size;
	}

	public long getFile_size() {
		return file_size;
	}

	public void setFile_size(long file_size) {
		this.file_size = file_size;
	}

	public void setUrl_name(String url_name) {
		this.url_name = url_name;
	}

	public String getUrl_name() {
		return url_name;
	}

}
