/*
 * The two styles that CommonDialog.applyStyle maps to an icon, a title bar and a title text.
 */
package com.draneza.joydraw.ui.custom;

/**
 * 对话框的样式属性
 */
public enum DialogStyle {
    RED, YELLOW
}
