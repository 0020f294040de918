/*
 * Holds the layout and view ids that TitlebarView reads when it builds itself: the layout to
 * inflate, the root view id, the ids of the left button, right button and title text, and a title
 * height.
 */
package com.dratania.ofa.ui;

public class TitlebarConfig
{
	private Integer layoutRes;
	private Integer leftBtnId;
	private Integer rightBtnId;
	private Integer titleTextId;
	private Integer titleHeight;
	/**
	 * Package-private with no getter; TitlebarView reads it directly.
	 */
	Integer rootId;

	public Integer getLayoutRes()
	{
		return layoutRes;
	}

	public Integer getTitleHeight() {
		return titleHeight;
	}

	public Integer getLeftBtnId()
	{
		return leftBtnId;
	}

	public Integer getRightBtnId()
	{
		return rightBtnId;
	}

	public Integer getTitleTextId()
	{
		return titleTextId;
	}

	public void setLayoutRes(Integer layoutRes) { this.layoutRes = layoutRes; }

	public void setRootId(Integer rootId) { this.rootId = rootId; }

	public void setLeftBtnId(Integer leftBtnId) { this.leftBtnId = leftBtnId; }

	public void setRightBtnId(Integer rightBtnId) { this.rightBtnId = rightBtnId; }

	public void setTitleTextId(Integer titleTextId) { this.titleTextId = titleTextId; }

	public void setTitleHeight(Integer titleHeight) { this.titleHeight = titleHeight; }

}
