package com.welvilia.util;

/**
 * 选中的图片
 */
public class ImageItem {
}
