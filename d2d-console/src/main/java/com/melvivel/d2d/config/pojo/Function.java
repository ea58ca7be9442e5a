/*
 * Mutable bean for one Function entry. It holds four int properties and nine String properties,
 * with no checks in any setter.
 */
package com.melvivel.d2d.config.pojo;

public class Function {
	/**
	 * The int fields default to 0 when never set, so an unset functionId or parentId cannot be
	 * told apart from an explicit 0.
	 */
	private int functionId;
	private int parentId;
	private int sort;
	/**
	 * open is an int, not a boolean, so whatever numeric code the callers use is stored as is.
	 */
	private int open;
	/**
	 * Each String property stays null until it is set.
	 */
	private String name;
	private String url;
	private String uri;
	private String title;
	private String target;
	private String icon;
	private String iconOpen;
	private String titleStyle;
	private String description;

	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getOpen() {
		return open;
	}

	public void setOpen(int open) {
		this.open = open;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIconOpen() {
		return iconOpen;
	}

	public void setIconOpen(String iconOpen) {
		this.iconOpen = iconOpen;
	}

	public String getTitleStyle() {
		return titleStyle;
	}

	public void setTitleStyle(String titleStyle) {
		this.titleStyle = titleStyle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
