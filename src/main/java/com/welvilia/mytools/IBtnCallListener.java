package com.welvilia.mytools;

/**
 * Main_FA 与其 Fragment 之间的回调接口
 */
public interface IBtnCallListener {
}
